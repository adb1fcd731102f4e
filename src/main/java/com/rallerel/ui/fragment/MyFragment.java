/*
 * Shows the signed-in user's profile header (name, avatar, creation, follow, fan and visitor
 * counts, and a job line) and sends taps on its rows to other screens. On every resume and on each
 * login status change, loadData refreshes the user from the server, stores it as JSON under the
 * "zy_user" preference, and then calls loadInfo, which renders from AppUtils.getUser(). With no
 * cached user, no request is made and loadInfo draws placeholders straight away. Each click
 * handler first checks AppUtils.isLogin() and sends logged-out users to phone login instead of the
 * chosen screen.
 */
package com.rallerel.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AuthSelectActivity;
import com.rallerel.ui.activity.BadgeListActivity;
import com.rallerel.ui.activity.InfluenceActivity;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.InviteActivity;
import com.rallerel.ui.activity.MyCollectionActivity;
import com.rallerel.ui.activity.MyCommentActivity;
import com.rallerel.ui.activity.MyCreationActivity;
import com.rallerel.ui.activity.MyFansActivity;
import com.rallerel.ui.activity.MyFocusActivity;
import com.rallerel.ui.activity.MyZanActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.SettingActivity;
import com.rallerel.ui.activity.VisitorListActivity;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.dialog.ZanDialog;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

public class MyFragment extends NoPreloadBaseFragment {

    /**
     * Views injected by ButterKnife by resource id once the frag_my layout from getLayoutViewId is
     * inflated.
     */
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCreatorNum)
    TextView tvCreatorNum;
    @BindView(R.id.tvFocusNum)
    TextView tvFocusNum;
    @BindView(R.id.tvFanNum)
    TextView tvFanNum;
    @BindView(R.id.tvVisitNum)
    TextView tvVisitNum;
    @BindView(R.id.tvAffectNum)
    TextView tvAffectNum;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Visible only while a user is cached; it opens InfoUpdateActivity, so hiding it for
     * logged-out users removes that entry point.
     */
    @BindView(R.id.ivTopArrow)
    View ivTopArrow;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvworkArea)
    TextView tvworkArea;

    @Override
    protected void initUi() {
        titleView.hideLeftImage();
        titleView.hideLine();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so counts changed on other screens are shown
        // again on return.
        loadData();
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // A login or logout changes which branch loadData takes, so the header is rebuilt at once.
        if (event instanceof LoginStatusChangeEvent) {
            loadData();
        }
    }

    private void loadData() {
        if(AppUtils.getUser()!=null) {
            HttpParam param = new HttpParam();
            // On a failed response loadInfo is not called, and the views keep whatever they showed
            // before.
            RxManager.http(RetrofitUtils.getApi().getOwnInfo(param), false, model -> {
                if (model.success()) {
                    // The preference is written before loadInfo runs, so loadInfo reads after the
                    // fresh data is stored.
                    PreferenceUtils.setString(activity, "zy_user", GsonUtils.parseToJson(model.data));
                    loadInfo();
                }
            });
        }else{
            // No user: skip the request and draw the logged-out placeholders.
            loadInfo();
        }
    }

    /**
     * Fills the header from AppUtils.getUser(): real values for a user, fixed placeholders and
     * zero counts otherwise.
     */
    private void loadInfo(){
        UserModel model = AppUtils.getUser();
        if(model!=null){
            ivTopArrow.setVisibility(View.VISIBLE);

            tvName.setText(model.showUserName);
            GlideUtils.loadHeadIcon(ivIcon, model.headUrl);

            // Each count goes through AppUtils.parseNumber before display.
            tvCreatorNum.setText(AppUtils.parseNumber(model.creationNum));
            tvFocusNum.setText(AppUtils.parseNumber(model.attentionNum));
            tvFanNum.setText(AppUtils.parseNumber(model.fansNum));
            tvVisitNum.setText(AppUtils.parseNumber(model.visitorNum));
            // The job line is built from two fields, work area and job title.
            tvJob.setText(AppUtils.getLocationJob2(model.workArea, model.jobTitle));

            // Pushes the same name and avatar to the chat SDK's profile for the current chat user,
            // keeping chat in step with the header.
            ChatUtils.setNickName(EMClient.getInstance().getCurrentUser(),model.showUserName);
            ChatUtils.setHeadIcon(EMClient.getInstance().getCurrentUser(), model.headUrl);
        }else{
            // Logged-out state: login prompt text, default avatar, empty job line, every count set
            // to "0", and the edit arrow hidden.
            tvName.setText("登录政英，体验更多功能");
            tvJob.setText("");
            ivIcon.setImageResource(R.drawable.img_headicon_default);
            tvCreatorNum.setText(String.valueOf(0));
            tvFocusNum.setText(String.valueOf(0));
            tvFanNum.setText(String.valueOf(0));
            tvVisitNum.setText(String.valueOf(0));
            ivTopArrow.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_my;
    }

    @OnClick({R.id.ivTopArrow, R.id.v1, R.id.v2, R.id.v3,R.id.tvAffectNum,R.id.vHuizhangNum,R.id.v10,R.id.v9,R.id.vVisitor,R.id.vApply})
    public void onViewClicked(View v) {
        // Guard shared by every id in this handler: logged-out taps open PhoneLoginActivity and
        // return before the switch.
        if(!AppUtils.isLogin()){
            startActivity(PhoneLoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.vApply:
                startActivity(AuthSelectActivity.class);
                break;
            case R.id.vHuizhangNum:
                startActivity(BadgeListActivity.class);
                // Badge and influence taps also log an analytics event after starting the screen.
                UMEvent.event(UMEvent.E_177);
                break;
            case R.id.vVisitor:
                startActivity(VisitorListActivity.class);
                break;
            case R.id.tvAffectNum:
                startActivity(InfluenceActivity.class);
                UMEvent.event(UMEvent.E_176);
                break;
            case R.id.v9:
                startActivity(InviteActivity.class);
                break;
            case R.id.v1:
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.v2:
                startActivity(MyCommentActivity.class);
                break;
            case R.id.v3:
                startActivity(MyZanActivity.class);
                break;
            case R.id.v10:
                startActivity(SettingActivity.class);
                break;
            case R.id.ivTopArrow:
                startActivity(InfoUpdateActivity.class);
                break;
        }
    }

    private void showUnFinishDialog(){
        new TipDialog(activity)
                .setContent("此功能暂未开放")
                .show();
    }


    /**
     * Bound to a view by a raw resource id. It opens the user's own detail page, passing the user
     * id as a string, and relies on AppUtils.getUser() being non-null whenever isLogin() is true.
     */
    @OnClick(2131297623)
    public void checkInfo(){
        if(AppUtils.isLogin()){
            startActivity(PersonDetailActivity.getIntentById(activity,String.valueOf(AppUtils.getUser().id)));
        }
        else {
            startActivity(PhoneLoginActivity.class);
        }
    }

    @OnClick({R.id.vFans, R.id.vZanNum, R.id.vFollow, R.id.vCreate})
    public void click(View v) {
        if(!AppUtils.isLogin()){
            startActivity(PhoneLoginActivity.class);
        }else {
            switch (v.getId()) {
                case R.id.vFans:
                    Intent intent = new Intent(activity,MyFansActivity.class);
                    // MyFansActivity receives an extra whose key and value are both "fensi".
                    intent.putExtra("fensi","fensi");
                    startActivity(intent);
                    break;
                case R.id.vZanNum:
                    // Refresh the cached user before showing the like dialog
                    HttpParam param = new HttpParam();
                    // The dialog and the E_178 event happen only after a successful response; a
                    // failed request shows nothing.
                    RxManager.http(RetrofitUtils.getApi().getOwnInfo(param), false, m -> {
                        if (m.success()) {
                            PreferenceUtils.setString(activity, "zy_user", GsonUtils.parseToJson(m.data));
                            new ZanDialog(activity).show();
                            UMEvent.event(UMEvent.E_178);
                        }
                    });
                    break;
                case R.id.vFollow:
                    startActivity(MyFocusActivity.class);
                    break;
                case R.id.vCreate:
                    startActivity(MyCreationActivity.class);
                    break;
            }
        }
    }



}
