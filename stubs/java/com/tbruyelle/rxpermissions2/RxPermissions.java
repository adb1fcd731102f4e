/** Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2, not served): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Runtime permission requests as an Observable. This stand-in does not wait for the system
 * dialog: a permission already granted is reported granted; the others are requested through
 * ActivityCompat.requestPermissions and reported denied at once, with
 * shouldShowRequestPermissionRationale as the system reports it. The app's callers then offer to
 * ask again, and a second request after the user granted sees it granted.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per requested permission, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> results = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            for (String permission : permissions) {
                boolean granted = !missing.contains(permission);
                results.add(new Permission(permission, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
            }
            return Observable.fromIterable(results);
        });
    }
}
