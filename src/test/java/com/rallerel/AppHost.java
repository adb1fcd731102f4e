package com.rallerel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.rallerel.plugin.player.PlaybackService;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone does for the app under Robolectric: starts the launcher activity of the manifest,
 * answers the permission dialog, binds the app's service, and runs the main looper while replies
 * of the backend (on 127.0.0.1, the base_url setting) come in on background threads.
 */
public final class AppHost {
    private static Object backend;

    private AppHost() {
    }

    /** The backend stand-in (stubs/server) in this JVM, outside Robolectric's sandbox, fresh from its seed. */
    public static synchronized void startBackend() {
        if (backend != null) stopBackend();
        try {
            int port = URI.create(app().getString(R.string.base_url)).getPort();
            Class<?> c = Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader());
            backend = c.getMethod("start", int.class).invoke(null, port);
        } catch (Exception e) {
            throw new AssertionError("backend stand-in did not start", e);
        }
    }

    public static synchronized void stopBackend() {
        call("stop");
        backend = null;
    }

    /** The code the backend's SMS stand-in sent to this mobile. */
    public static String lastSmsCode(String mobile) {
        return (String) call("lastSmsCode", mobile);
    }

    private static Object call(String name, Object... args) {
        try {
            for (Method m : backend.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(backend, args);
            }
            throw new NoSuchMethodException(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The user grants the permissions the start asks for, the phone's storage is mounted, and the
     * system binds the player service.
     */
    public static void prepareDevice() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PlaybackService.class),
                Robolectric.setupService(PlaybackService.class).onBind(null));
    }

    /** Starts the launcher activity that the manifest declares. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> c = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, main).setup().get();
    }

    /** Lets time pass on the main looper until the activity starts another one, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * A tap between frames: ButterKnife lets the next click through only after the main looper has
     * run what the last one posted.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "get code" next to the phone field and reads the SMS the backend sent. */
    public static String smsCode(Activity screen, String mobile) {
        String before = lastSmsCode(mobile);
        click(screen.findViewById(R.id.vSendCode));
        idleUntil(() -> {
            String code = lastSmsCode(mobile);
            return code != null && !code.equals(before);
        });
        return lastSmsCode(mobile);
    }

    /** Asks the backend from the test thread, as the logged-in user, and answers its successful reply. */
    public static HttpModel call(Observable<HttpModel> request) {
        HttpModel model = request.toBlocking().first();
        if (!model.success()) throw new AssertionError(model.msg);
        return model;
    }

    /**
     * Logs in on the login screen: mobile, the SMS code from the backend, login. Waits for the login's
     * own toast: when mobile is logged in already, the saved user says so before the reply lands.
     */
    public static void logIn(String mobile) {
        ShadowToast.reset();
        PhoneLoginActivity login = open(new Intent(app(), PhoneLoginActivity.class), PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) login.findViewById(R.id.etCode)).setText(smsCode(login, mobile));
        click(login.findViewById(R.id.vLogin));
        idleUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()) && mobile.equals(AppUtils.getUser().mobile));
    }

    /**
     * Activities are not destroyed between tests and the sandbox keeps the app's EventBus, so screens of
     * earlier tests would hear this test's events: a test that needs it starts with a bus of its own.
     */
    public static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the replies still in flight land before the test ends: once Robolectric has reset the
     * looper, a late reply would otherwise run at the start of the next test, on screens of this one.
     * At most 2 s: the send-code buttons' timers tick on for a minute.
     */
    public static void quiesce() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 2_000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The row of the list that shows text in one of its TextViews, once it is loaded (lists load after
     * a short delay; the list is laid out on a 1080x1920 screen).
     */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view of that type in the tree, or null. */
    public static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a check box shows its mark: the selected item of its selector_view_check button. */
    public static boolean ticked(View box) {
        StateListDrawable button = (StateListDrawable) ((CompoundButton) box).getButtonDrawable();
        return button.getCurrent() == button.getStateDrawable(0);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The fragments of that type on the screen, nested ones included. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, out);
        return out;
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> out) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) out.add(type.cast(f));
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }
}
