/*
 * Robolectric tests that drive the account screens by typing into fields and tapping views. Each
 * test then checks the stored user, the token preference, the IM login, the latest toast and
 * whether screens finish. Screens are opened through AppHost, and each test waits on a condition
 * with idleUntil before it asserts. Results of sub-screens are passed back by hand with
 * receiveResult. Tests that change a user take a mobile number that no other test uses.
 */
package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.rallerel.model.UserModel;
import com.rallerel.ui.activity.AccountLoginActivity;
import com.rallerel.ui.activity.BindPhoneActivity;
import com.rallerel.ui.activity.CitySelectActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.LogoutAccountActivity;
import com.rallerel.ui.activity.LogoutAccountTipActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.SettingAccountActivity;
import com.rallerel.ui.activity.TextInputActivity;
import com.rallerel.ui.activity.TypeSelectActivity;
import com.rallerel.ui.activity.UpdatePhoneActivity;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs on their screens against the backend
 * stand-in. The backend lives for the whole JVM, so each test that changes a user uses its own mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test, so startBackend is called again each time; the event bus is reset
     * before and after each test.
     */
    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        // Called before the bus is reset, so work still running from this test is settled first.
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /** Phone + SMS code → backend user and token stored, IM logged in, toast, screen closes. */
    @Test
    public void phoneLoginWithSmsCodeStoresTheUserAndLogsIntoIm() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        type(login, R.id.etPhone, "13800000001");
        // The code comes from AppHost for this number, so the login below uses a code the backend
        // accepts.
        type(login, R.id.etCode, AppHost.smsCode(login, "13800000001"));
        TextView send = login.findViewById(R.id.vSendCode);
        // Once a code has been requested, the send button must be disabled.
        assertFalse(send.isEnabled());
        tap(login, R.id.vLogin);
        // Login finishes later, so the test waits until AppUtils reports a user before checking.
        AppHost.idleUntil(AppUtils::isLogin);

        // 李明 is this mobile's nickname at the backend; the profile test relies on this name being
        // taken.
        assertEquals("李明", AppUtils.getUser().nickName);
        assertEquals("13800000001", AppUtils.getUser().mobile);
        assertFalse(PreferenceUtils.getString(login, "user_token").isEmpty());
        // The IM user is the backend user id, which is 10001 for this mobile.
        assertEquals("10001", EMClient.getInstance().getCurrentUser());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    /** Wrong SMS code: the backend's message, nothing stored, the screen stays. */
    @Test
    public void wrongSmsCodeShowsTheBackendMessageAndStoresNothing() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        type(login, R.id.etPhone, "13900000601");
        String code = AppHost.smsCode(login, "13900000601");
        // Always a wrong code: if the real code is 000000, 111111 is typed, otherwise 000000.
        type(login, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.vLogin);
        // Waiting on the backend's message also makes sure the request has finished before the
        // asserts.
        AppHost.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(AppUtils.isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
    }

    /**
     * Reached from phone login; a wrong password shows the backend's message, the right one logs
     * in as the phone login does.
     */
    @Test
    public void accountLoginChecksThePasswordAtTheBackend() {
        PhoneLoginActivity phone = open(PhoneLoginActivity.class);
        tap(phone, R.id.vPwdLogin);
        // Robolectric records started activities without opening them, so the intent is taken and
        // opened by hand.
        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());

        AccountLoginActivity login = AppHost.open(next, AccountLoginActivity.class);
        type(login, R.id.etPhone, "13800000003");
        // 654321 is wrong for this mobile; 123456 below is right, and the same screen must still
        // work after the failure.
        type(login, R.id.etPwd, "654321");
        tap(login, R.id.vLogin);
        AppHost.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.etPwd, "123456");
        tap(login, R.id.vLogin);
        AppHost.idleUntil(AppUtils::isLogin);
        assertEquals("13800000003", AppUtils.getUser().mobile);
        assertEquals("10003", EMClient.getInstance().getCurrentUser());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The screen closes some time after a successful login, so the looper is advanced 800 ms
        // before the check.
        idleFor(800);
        assertTrue(login.isFinishing());
    }

    /**
     * The first QQ sign-in of this device finds no bound user and asks for a phone; binding
     * it logs in; the next QQ sign-in goes straight in as that user.
     */
    @Test
    public void thirdPartyLoginBindsAPhoneOnceThenLogsStraightIn() {
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        tap(login, R.id.vQQ);
        // The dialog asks to open QQ, and confirming it starts the QQ sign-in.
        confirm("“政英”想要打开“QQ”");
        Intent bindIntent = AppHost.nextStarted(login);
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        // The bind screen gets the platform as platformType, which is 2 after the QQ button.
        assertEquals(2, bindIntent.getIntExtra("platformType", 0));

        BindPhoneActivity bind = AppHost.open(bindIntent, BindPhoneActivity.class);
        type(bind, R.id.etPhone, "13900000101");
        type(bind, R.id.etCode, AppHost.smsCode(bind, "13900000101"));
        tap(bind, R.id.vLogin);
        AppHost.idleUntil(AppUtils::isLogin);
        String userId = AppUtils.getUser().id;
        assertEquals("13900000101", AppUtils.getUser().mobile);
        // The IM login uses the same id that the backend gave the newly bound user.
        assertEquals(userId, EMClient.getInstance().getCurrentUser());
        idleFor(800);
        assertTrue(bind.isFinishing());

        // After logout the second QQ sign-in must not ask for a phone again: the same id comes
        // back and no screen is started.
        AppUtils.logout();
        PhoneLoginActivity again = open(PhoneLoginActivity.class);
        tap(again, R.id.vQQ);
        confirm("“政英”想要打开“QQ”");
        AppHost.idleUntil(AppUtils::isLogin);
        assertEquals(userId, AppUtils.getUser().id);
        assertEquals(userId, EMClient.getInstance().getCurrentUser());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Settings → deactivate → confirm: the screen shows the status, settings close, the user is logged out and gone at the backend. */
    @Test
    public void deactivatingTheAccountLogsOutAndClosesSettings() {
        // Logs this mobile in without the login screens, so the test can start from settings.
        AppHost.logIn("13900000201");
        String oldId = AppUtils.getUser().id;
        SettingAccountActivity settings = open(SettingAccountActivity.class);
        tap(settings, R.id.vLogoutAccout);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LogoutAccountActivity.class.getName(), next.getComponent().getClassName());

        LogoutAccountActivity logout = AppHost.open(next, LogoutAccountActivity.class);
        TextView agree = logout.findViewById(R.id.tvAgree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        assertEquals(LogoutAccountTipActivity.class.getName(),
                shadowOf(logout).getNextStartedActivity().getComponent().getClassName());

        tap(logout, R.id.btCommit);
        // Confirming the dialog is what sends the deactivation; the asserts below wait until the
        // user is logged out.
        confirm("是否确认注销账号？");
        AppHost.idleUntil(() -> !AppUtils.isLogin());
        // After success the commit button reads 确定 and the status view is shown, while the
        // settings screen below is closed.
        assertEquals("确定", ((TextView) logout.findViewById(R.id.btCommit)).getText().toString());
        assertTrue(logout.findViewById(R.id.tvLogoutStatus).isShown());
        assertTrue(settings.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        // The token preference is cleared as well as the in-memory user.
        assertTrue(PreferenceUtils.getString(logout, "user_token").isEmpty());

        // the same mobile now comes back as a new user
        AppHost.logIn("13900000201");
        // The backend dropped the old user, so the same mobile now gets a different id.
        assertNotEquals(oldId, AppUtils.getUser().id);
    }

    /** Settings → phone → confirm → code to the old phone → new phone + code → stored mobile changed. */
    @Test
    public void changingTheMobileChecksTheOldOneThenStoresTheNewOne() {
        AppHost.logIn("13900000301");
        SettingAccountActivity settings = open(SettingAccountActivity.class);
        // The phone row shows the current mobile in its right label.
        assertEquals("13900000301", ((SettingRowView) settings.findViewById(R.id.vPhone)).getRightLabel());
        tap(settings, R.id.vPhone);
        confirm("您要修改目前绑定的手机号：13900000301吗？");
        Intent next = shadowOf(settings).getNextStartedActivity();
        UpdatePhoneActivity check = AppHost.open(next, UpdatePhoneActivity.class);
        assertEquals("您目前绑定的手机号为13900000301，更新请先获取验证码", ((TextView) check.findViewById(R.id.tvTip)).getText().toString());
        type(check, R.id.etCode, AppHost.smsCode(check, "13900000301"));
        tap(check, R.id.vSubmit);
        Intent step2 = AppHost.nextStarted(check);
        // The check step starts a second UpdatePhoneActivity of this type; that screen hides the
        // password field and takes the new phone with its own code.
        assertEquals(UpdatePhoneActivity.TYPE_UPDATE_PHONE_INPUT_PWD, step2.getIntExtra("type", 0));

        UpdatePhoneActivity update = AppHost.open(step2, UpdatePhoneActivity.class);
        assertFalse(update.findViewById(R.id.etPwd1).isShown());
        type(update, R.id.etPhone, "13900000302");
        type(update, R.id.etCode, AppHost.smsCode(update, "13900000302"));
        tap(update, R.id.vSubmit);
        AppHost.idleUntil(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000302", AppUtils.getUser().mobile);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The first screen finishes only when the second one returns RESULT_OK, and that result is
        // delivered here by hand.
        shadowOf(check).receiveResult(step2, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());

        // the new number logs in as the same user
        String id = AppUtils.getUser().id;
        AppUtils.logout();
        AppHost.logIn("13900000302");
        // Getting the same id under the new mobile shows that the mobile was changed rather than a
        // new user created.
        assertEquals(id, AppUtils.getUser().id);
    }

    /** A new mobile that belongs to another account is refused and nothing changes. */
    @Test
    public void changingToAMobileOfAnotherAccountIsRefused() {
        // 13900000402 is logged in first only so that it exists as another account; 13900000401 is
        // then the user making the change.
        AppHost.logIn("13900000402");
        AppHost.logIn("13900000401");
        SettingAccountActivity settings = open(SettingAccountActivity.class);
        tap(settings, R.id.vPhone);
        confirm("您要修改目前绑定的手机号：13900000401吗？");
        UpdatePhoneActivity check = AppHost.open(shadowOf(settings).getNextStartedActivity(), UpdatePhoneActivity.class);
        type(check, R.id.etCode, AppHost.smsCode(check, "13900000401"));
        tap(check, R.id.vSubmit);
        UpdatePhoneActivity update = AppHost.open(AppHost.nextStarted(check), UpdatePhoneActivity.class);

        // The new mobile belongs to the other account, so the backend refuses it and the stored
        // mobile stays unchanged.
        type(update, R.id.etPhone, "13900000402");
        type(update, R.id.etCode, AppHost.smsCode(update, "13900000402"));
        tap(update, R.id.vSubmit);
        AppHost.idleUntil(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000401", AppUtils.getUser().mobile);
        assertFalse(update.isFinishing());
    }

    /**
     * Profile update: a name taken by another user is refused with the backend's message and nothing
     * is stored; after a new name the same screen saves, stores the returned user and closes.
     */
    @Test
    public void infoUpdateRefusesATakenNameThenSavesTheProfile() {
        AppHost.logIn("13900000501");
        InfoUpdateActivity info = open(InfoUpdateActivity.class);
        // 李明 is already the nickname of the user of 13800000001, so the first save must be
        // refused.
        enterText(info, R.id.vName, "李明");
        enterText(info, R.id.vOrgan, "市图书馆");
        tap(info, R.id.vJob);
        Intent job = shadowOf(info).getNextStartedActivity();
        assertEquals(TypeSelectActivity.class.getName(), job.getComponent().getClassName());
        // TypeSelectActivity answers "id#name", and the 3 here must come back as jobTitleId.
        shadowOf(info).receiveResult(job, Activity.RESULT_OK, new Intent().putExtra("result", "3#教师"));
        tap(info, R.id.vAddress);
        Intent city = shadowOf(info).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), city.getComponent().getClassName());
        // CitySelectActivity answers a JSON model: adcode 310000 must become districtCountyId, and
        // its name must become workArea.
        shadowOf(info).receiveResult(city, Activity.RESULT_OK,
                new Intent().putExtra("model", "{\"adcode\":\"310000\",\"name\":\"上海市\"}"));

        tap(info, R.id.tv_right);
        AppHost.idleUntil(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save stores nothing, so the nickname of this new user is still null.
        assertNull(AppUtils.getUser().nickName);
        assertFalse(info.isFinishing());

        // Only the name is retyped; the organisation, job and city entered before stay on the
        // screen and are saved with it.
        enterText(info, R.id.vName, "小周");
        tap(info, R.id.tv_right);
        AppHost.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        UserModel user = AppUtils.getUser();
        assertEquals("小周", user.nickName);
        assertEquals("市图书馆", user.organization);
        assertEquals(3, user.jobTitleId);
        assertEquals("上海市", user.workArea);
        assertEquals(310000, user.districtCountyId);
        assertEquals("13900000501", user.mobile);
        // The screen closes after a short delay, so the looper is advanced 400 ms first.
        idleFor(400);
        assertTrue(info.isFinishing());
    }

    /** An expired token (401): LoginInvalidEvent makes HomeActivity log out and open the login screen. */
    @Test
    public void expiredTokenLogsOutAndAsksForLoginAgain() {
        AppHost.logIn("13900000701");
        HomeActivity home = open(HomeActivity.class);
        // Drops the intents started while home opened, so the next one read is the login screen.
        shadowOf(home).clearNextStartedActivities();
        // The changed token is no longer valid at the backend, so the next request answers 401.
        PreferenceUtils.setString(home, "user_token", "expired");

        // Opening settings is what sends a request with that token, and HomeActivity handles the
        // result.
        open(SettingAccountActivity.class);
        AppHost.idleUntil(() -> !AppUtils.isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- what the user does ----

    private static <T extends Activity> T open(Class<T> type) {
        // Explicit intent built on the application context, then opened through AppHost.
        return AppHost.open(new Intent(AppHost.app(), type), type);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Checks the question of the latest TipDialog and taps its confirm button. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question must match exactly, so any change to a dialog text breaks these tests.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        AppHost.click(dialog.findViewById(R.id.tvSure));
    }

    private static void tap(Activity activity, int id) {
        AppHost.click(activity.findViewById(id));
    }

    /** Taps a row that opens TextInputActivity, types there, saves, and the result comes back. */
    private static void enterText(Activity activity, int row, String text) {
        tap(activity, row);
        Intent input = shadowOf(activity).getNextStartedActivity();
        TextInputActivity screen = AppHost.open(input, TextInputActivity.class);
        type(screen, R.id.etInput, text);
        tap(screen, R.id.tv_right);
        assertTrue(screen.isFinishing());
        // The text screen's own result code and intent are passed back, so the row receives
        // exactly what that screen returned.
        shadowOf(activity).receiveResult(input, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock, which runs delayed tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
