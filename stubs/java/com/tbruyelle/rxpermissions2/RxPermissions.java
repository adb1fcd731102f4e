/** Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2, not served): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Runtime permission requests as an Observable. Permissions already granted are reported at once;
 * the others are asked from the system through a headless fragment, and each is reported when the
 * user has answered, with shouldShowRequestPermissionRationale as the system then reports it.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per requested permission, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions);
                return;
            }
            RequestFragment fragment = (RequestFragment) activity.getFragmentManager().findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.callback = () -> emit(emitter, permissions);
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        emitter.onComplete();
    }

    /** Receives the system's answer to a request. */
    public static class RequestFragment extends Fragment {
        Runnable callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && callback != null) {
                Runnable call = callback;
                callback = null;
                call.run();
            }
        }
    }
}
