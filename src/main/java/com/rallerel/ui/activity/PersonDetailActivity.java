/*
 * Shows another user's or the signed-in user's profile page: header, follow counts, badges, and
 * four tabbed work lists, inside a collapsing scroll layout from the base class. Start-up binds
 * the views and reads an id or a name from the intent; loadData then fetches the profile, and each
 * success runs buildView, loadBadges and, when the page was opened by name, the visit report. The
 * shared fields infoModel and id are filled by that first response, so click handlers that depend
 * on them check infoModel for null first. Login, profile-update and follow events from elsewhere
 * trigger a delayed reload; follow changes made here are broadcast back through EventBus.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.rallerel.constants.Constants;
import com.rallerel.base.BaseScrollActivity;
import com.rallerel.event.FocusFromDetailEvent;
import com.rallerel.event.FocusFromListEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.PersonXuanEvent;
import com.rallerel.event.PreviewSelectEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.TotalCountEvent;
import com.rallerel.event.UpdateInfoEvent;
import com.rallerel.model.BadgeModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.BaseTopDialog;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.ShareDialog1;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.ui.fragment.OtherCreationListFragment;
import com.rallerel.ui.pop.ListPop1;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ButtonUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class PersonDetailActivity extends BaseScrollActivity {
    /**
     * Taken with tryLock in the follow click path; the click proceeds only when tryLock returns
     * true.
     */
    private ReentrantLock lock;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvAttent)
    DrawableTextView tvAttent;

    @BindView(R.id.vLoading)
    LoadingView vLoading;
    @BindView(R.id.vTop)
    View vTop;

    @BindView(R.id.vTitleBg)
    View vTitleBg;
    @BindView(R.id.vTitleParent)
    View vTitleParent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAttNum1)
    TextView tvAttNum1;
    @BindView(R.id.tvAttNum2)
    TextView tvAttNum2;
    @BindView(R.id.vAttParent)
    View vAttParent;
    @BindView(R.id.vAttedParent)
    View vAttedParent;
    @BindView(R.id.vSelected)
    View vSelected;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.tvAttTip1)
    TextView tvAttTip1;
    @BindView(R.id.tvAttTip2)
    TextView tvAttTip2;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.vStatus12)
    View vStatus12;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.vCon)
    LinearLayout vCon;
    @BindView(R.id.view15)
    View view15;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.constraintLayout10)
    ConstraintLayout constraintLayout10;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.vSearch)
    ConstraintLayout vSearch;
    @BindView(R.id.imageView11)
    ImageView imageView11;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.vBar)
    ConstraintLayout vBar;
    @BindView(R.id.vCancel)
    TextView vCancel;
    @BindView(R.id.vBar1)
    ConstraintLayout vBar1;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvMessage)
    View tvMessage;
    @BindView(R.id.tvDetail)
    DrawableTextView tvDetail;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.vMonthReport)
    ImageView vMonthReport;
    @BindView(R.id.rank_YXL)
    TextView rank_YXL;
    @BindView(R.id.tvUpdateInfo)
    TextView tvUpdateInfo;
    @BindView(R.id.pdText)
    TextView pdText;
    @BindView(R.id.pdXuan)
    TextView pdXuan;

    @BindView(R.id.badge01)
    ImageView badge01;
    @BindView(R.id.badge02)
    ImageView badge02;
    @BindView(R.id.badge03)
    ImageView badge03;
    @BindView(R.id.badge04)
    ImageView badge04;
    @BindView(R.id.badge05)
    ImageView badge05;


    /**
     * Null until the first successful profile response; every click handler that reads it checks
     * for null first.
     */
    private UserModel infoModel;
    /**
     * Starts as the intent extra, may be null when the page was opened by name, and buildView
     * replaces it with the server's id as text.
     */
    private String id;
    private String name;
    private UserModel currentUser;
    /**
     * Index of the filter option last chosen in the drop-down list, passed back to the list as its
     * current selection.
     */
    private int pos = 0;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_person_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before the loading view is used on the next line.
        ButterKnife.bind(this);
        vLoading.loading();

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        currentUser = AppUtils.getUser();
        lock = new ReentrantLock();

        StatusBarUtils.setStatusHightView(activity, vStatus);

        // Retrying from the loading view's error or empty state repeats the same request with the
        // current id or name.
        vLoading.setRefreshListener(v -> loadData());
        loadData();
        // With no id yet this call returns without a request; for name-based opening the visit is
        // reported after the profile loads.
        visitor();

    }

    /**
     * Builds the request from whichever of id and name are non-empty, so an intent built by either
     * factory method works; a failed result shows the server message, other errors a generic error
     * state.
     */
    private void loadData() {
        HttpParam param = new HttpParam();
        if (!TextUtils.isEmpty(id)){
            param.put("id", id);
        }
        if (!TextUtils.isEmpty(name)){
            param.put("name", name);
        }
        RxManager.http(RetrofitUtils.getApi().getOtherInfo(param),false, model -> {
            if (model.success()) {
                // Captured before buildView, because buildView assigns id and would otherwise hide
                // that the page was opened by name.
                boolean idPending = TextUtils.isEmpty(id);
                infoModel = model.dataToObject(UserModel.class);
                buildView();
                loadBadges();
                if (idPending) {
                    visitor();
                }
                // Binds the fade of the title background to the header and makes the cover image
                // zoom on over-scroll, only once data exists to show.
                bindAlphaView(vTop, vTitleBg);
                scrollView.setZoomView(ivBg);
                vLoading.success();
            } else if (model.fail()) {
                vLoading.empty(model.msg);
            } else {
                vLoading.error();
            }
        });

    }

    private void loadBadges() {
        HttpParam params = new HttpParam();
        params.put("userId",id);
        // The badge request runs after buildView, so it uses the server id assigned there.
        RxManager.http(RetrofitUtils.getApi().listUserBadgeById(params),false,model -> {
            if (model.success()){
                Badge(model.dataToList(BadgeModel.class));
                List<BadgeModel> pdBadgeModels = model.dataToList(BadgeModel.class);
            }
        });
    }
    /**
     * Fills the badge slots in order from the list's bright image URLs. A list of size n from one
     * to five makes the first n slots visible; an empty list, a longer one, or null changes no
     * slot. For example, three badges show badge01 to badge03 and leave badge04 and badge05 as
     * they were.
     */
    public void Badge(List<BadgeModel> pdBadgeModels){
        if (pdBadgeModels!=null){
            if (pdBadgeModels.size()==1){
                badge01.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadIcon(badge01,pdBadgeModels.get(0).getBrightImgUrl());
            }else if (pdBadgeModels.size()==2){
                badge01.setVisibility(View.VISIBLE);
                badge02.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadIcon(badge01,pdBadgeModels.get(0).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge02,pdBadgeModels.get(1).getBrightImgUrl());
            }else if (pdBadgeModels.size()==3){
                badge01.setVisibility(View.VISIBLE);
                badge02.setVisibility(View.VISIBLE);
                badge03.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadIcon(badge01,pdBadgeModels.get(0).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge02,pdBadgeModels.get(1).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge03,pdBadgeModels.get(2).getBrightImgUrl());
            }else if (pdBadgeModels.size()==4){
                badge01.setVisibility(View.VISIBLE);
                badge02.setVisibility(View.VISIBLE);
                badge03.setVisibility(View.VISIBLE);
                badge04.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadIcon(badge01,pdBadgeModels.get(0).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge02,pdBadgeModels.get(1).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge03,pdBadgeModels.get(2).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge04,pdBadgeModels.get(3).getBrightImgUrl());
            }else if (pdBadgeModels.size()==5){
                badge01.setVisibility(View.VISIBLE);
                badge02.setVisibility(View.VISIBLE);
                badge03.setVisibility(View.VISIBLE);
                badge04.setVisibility(View.VISIBLE);
                badge05.setVisibility(View.VISIBLE);
                GlideUtils.loadHeadIcon(badge01,pdBadgeModels.get(0).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge02,pdBadgeModels.get(1).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge03,pdBadgeModels.get(2).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge04,pdBadgeModels.get(3).getBrightImgUrl());
                GlideUtils.loadHeadIcon(badge05,pdBadgeModels.get(4).getBrightImgUrl());
            }
        }
    }

    /**
     * Reports a profile visit only when someone is signed in, the id is known, and the id differs
     * from the signed-in user's, so viewing one's own page sends nothing; the response is ignored.
     */
    private void visitor(){
        if (AppUtils.isLogin() && !TextUtils.isEmpty(id) && !String.valueOf(AppUtils.getUser().id).equals(id)) {
            HttpParam param = new HttpParam();
            param.put("userId", id);

            RxManager.http(RetrofitUtils.getApi().vistor(param), false, null);
        }
    }

    /**
     * Copies the loaded profile into the header views and also assigns id and refreshes
     * currentUser, which isCurrentUser, the tab fragments and later clicks depend on.
     */
    public void buildView() {
        id = String.valueOf(infoModel.id);
        currentUser = AppUtils.getUser();

        GlideUtils.loadImage(ivBg, infoModel.coverUrl, R.drawable.img_m224);
        GlideUtils.loadHeadIcon(ivIcon, infoModel.headUrl);
        tvName.setText(infoModel.showUserName);
        tvJob.setText(infoModel.jobTitle);
        // The sign is wrapped in curly quotation marks; an empty sign hides the view below
        // instead.
        tvSign.setText("“" + infoModel.sign + "”");
        tvAddress.setText(AppUtils.getLocationJob2(infoModel.workArea,infoModel.jobTitle));
        if (TextUtils.isEmpty(infoModel.workArea)){
            tvAddress.setVisibility(View.GONE);}
        if (TextUtils.isEmpty(infoModel.sign)){
            tvSign.setVisibility(View.GONE);
        }if (TextUtils.isEmpty(infoModel.jobTitle)){
            tvJob.setVisibility(View.GONE);
        }
        // These checks make the address and sign visible again on a reload, after an earlier load
        // with empty values hid them.
        if (!TextUtils.isEmpty(infoModel.workArea)){
            tvAddress.setVisibility(View.VISIBLE);}
        if (!TextUtils.isEmpty(infoModel.sign)){
            tvSign.setVisibility(View.VISIBLE);
        }
        // The two count slots swap meaning: on one's own page slot 1 shows attentionNum and slot 2
        // fansNum with their own labels, while on another user's page slot 1 shows fansNum and
        // slot 2 attentionNum. The click handler tells the cases apart by these labels.
        if (isCurrentUser()) {
            tvAttNum2.setText(AppUtils.parseNumber(infoModel.fansNum));
            tvAttNum1.setText(AppUtils.parseNumber(infoModel.attentionNum));

            tvAttTip1.setText("我关注的");
            tvAttTip2.setText("关注我的");
            tvUpdateInfo.setVisibility(View.VISIBLE);
            vAttParent.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
        } else {
            tvAttNum1.setText(AppUtils.parseNumber(infoModel.fansNum));
            tvAttNum2.setText(AppUtils.parseNumber(infoModel.attentionNum));
            tvMessage.setVisibility(infoModel.unFollowMsg ? View.VISIBLE : View.GONE);
        }
        // A followStatus of 1 or 3 is shown as followed; every other value shows the follow
        // button.
        dealAttetionStatusView(infoModel.followStatus == 1 || infoModel.followStatus == 3);
        tvTitle.setText(infoModel.showUserName);

        // The base class setup runs here, after id has been replaced with the server id, instead
        // of at the start of initView.
        super.initView();
        //影响力等级
        rank_YXL.setText("    "+infoModel.effectLevel);
        // A null or empty level replaces the text set above, so the view shows "    LV1" instead
        // of the word null or bare spaces.
        if (TextUtils.isEmpty(infoModel.effectLevel)){
            rank_YXL.setText("    LV1");
        }

        // 缓存聊天用户资料
        ChatUtils.setNickName(id, infoModel.showUserName);
        ChatUtils.setHeadIcon(id, infoModel.headUrl);
    }
    /**
     * Uses the label text set in buildView to choose the target, so on one's own page the slots
     * open the signed-in user's lists, and otherwise the lists of this page's id.
     */
    @OnClick({R.id.tvAttNum1, R.id.tvAttNum2, R.id.tvAttTip1, R.id.tvAttTip2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAttTip1:
            case R.id.tvAttNum1:
                if (tvAttTip1.getText().toString().equals("我关注的")) {
                    startActivity(ConcernedActivity.class);
                } else {
                    ListOtherFansActivity.startActivity(activity, id);
                }
                break;

            case R.id.tvAttTip2:
            case R.id.tvAttNum2:
                if (tvAttTip2.getText().toString().equals("关注我的")) {
                    startActivity(MyFansActivity.class);
                } else {
                    listFollowUserActivity.startActivity(activity, id);
                }
                break;
        }
    }

    @Override
    protected void alphaChange(int percent) {
        super.alphaChange(percent);
        // The toolbar title appears only once the header has fully faded in, that is at exactly
        // 100 percent.
        tvTitle.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the id extra is set, so loadData sends only the id and the visit is reported at
     * start-up.
     */
    public static Intent getIntentById(Context context, String id) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Only the name extra is set, so the profile request is made by name and the id comes from the
     * response.
     */
    public static Intent getIntentByName(Context context, String name) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    /**
     * False while currentUser is null, and also before the first load on a page opened by name,
     * because id is still null then.
     */
    private boolean isCurrentUser() {
        return currentUser != null && String.valueOf(currentUser.id).equals(id);
    }

    //////////////////////////////////////////////////////// 作品列表

    @Override
    protected List<String> getTitleList() {
        return StrUtils.getPersonDetailTabTitle();
    }

    @Override
    protected View getStickUnderView() {
        return vTitleParent;
    }

    /**
     * Four tabs of the same fragment type for this user, the first with a null type and the others
     * with the types 5, 4 and 3; id must already hold the server id when this runs.
     */
    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(OtherCreationListFragment.getFragment(id, null));
        list.add(OtherCreationListFragment.getFragment(id, "5"));
        list.add(OtherCreationListFragment.getFragment(id, "4"));
        list.add(OtherCreationListFragment.getFragment(id, "3"));
        return list;
    }




    @Subscribe
    public void onEvent(PreviewSelectEvent event) {

    }

    /**
     * Login changes and profile edits reload the page; a follow change from a list reloads only
     * when it concerns this user. The total count event is checked separately and only updates the
     * tab label.
     */
    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof LoginStatusChangeEvent || event instanceof UpdateInfoEvent) {
            delayRefresh();
        } else if (event instanceof FocusFromListEvent) {
            if (id != null && id.equals(((FocusFromListEvent) event).id)) {
                delayRefresh();
            }
        }if (event instanceof TotalCountEvent){
            pdText.setText("全部("+((TotalCountEvent) event).totalCount+")");
        }
    }

    private void delayRefresh() {
        // The Handler is bound to the looper of the thread that creates it, and loadData runs 500
        // milliseconds later.
        new Handler().postDelayed(() -> loadData(), 500);
    }

    int isFocuss = 5;

    @OnClick({R.id.tvDetail,R.id.vInfoCenter,R.id.tvAttent, R.id.ivIcon, R.id.ivBg, R.id.tvMessage, R.id.vMonthReport,R.id.tvUpdateInfo,R.id.vSelected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the signed-in user's badge list, whichever profile is shown.
            case R.id.tvDetail:
                startActivity(BadgeListActivity.class);
                break;
            case R.id.ivIcon:
                if (infoModel != null) {
                    AppUtils.previewPictures(activity, infoModel.headUrl, PictureExternalPreviewActivity.PREVIEW_TYPE_SAVE);
                }
                break;
            case R.id.ivBg:
                if (infoModel != null) {
                    if (isCurrentUser()) {
                        // Own cover: the first option opens the picker for one image, whose result
                        // arrives in onActivityResult; the second previews the current cover, or a
                        // fixed default image when no cover is set.
                        new StrListBottomDialog(activity, StrUtils.getChangeBackgroudList1(), (position, value) -> {
                            if (position == 0) {
                                AppUtils.pictureSelect(activity, false, 1, null);
                            }
                            if (position == 1) {
                                if (!TextUtils.isEmpty(infoModel.coverUrl)){
                                    AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls(infoModel.coverUrl), 0);
                                }else {
                                    AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls("http://oss-bucket.example/upload/2020-03-02/151ca30cee7c61c7.jpg"), 0);
                                }

                            }
                        }).show();
                    } else {
                        // Other users' covers are previewed only when set, with saving allowed.
                        if (!TextUtils.isEmpty(infoModel.coverUrl)) {
                            AppUtils.previewPictures(activity, infoModel.coverUrl, PictureExternalPreviewActivity.PREVIEW_TYPE_SAVE);
                        }
                    }
                }
                break;
            case R.id.tvAttent:
            case R.id.vSelected:
                // Does nothing until the profile has loaded; a signed-out user is sent to the
                // login page and no request is made.
                if (lock.tryLock()&& infoModel!= null) {
                    if (!AppUtils.isLogin()) {
                        startActivity(PhoneLoginActivity.class);
                        break;
                    }
                    // The constant is passed as-is to the double-click guard; a click within its
                    // window is ignored.
                    if (!ButtonUtils.isFastDoubleClick(-32372544)) {
                        // True when the page currently shows the followed state. Example:
                        // followed, so tvAttent is hidden, true, 1 is sent, and on success the
                        // view switches to the follow button and the event carries false.
                        boolean isFocuss= tvAttent.getVisibility()==View.GONE;
                        HttpUtils.focusUser(String.valueOf(infoModel.id), isFocuss?1:0, model -> {
                            if (model.success()) {
                                dealAttetionStatusView(!isFocuss);
                                EventBus.getDefault().post(new FocusFromDetailEvent(String.valueOf(infoModel.id),!isFocuss));
                            }
                        });
                    }
                }
                break;
            case R.id.tvMessage://私信跳转
                if (infoModel != null) {
                    if (!AppUtils.isLogin()) {
                        startActivity(PhoneLoginActivity.class);
                        break;
                    }
                    ChatUtils.setNickName(String.valueOf(infoModel.id), infoModel.showUserName);
                    ChatUtils.setHeadIcon(String.valueOf(infoModel.id), infoModel.headUrl);
                    // The chat screen gets the user's name, head image and a flag that is true for
                    // followStatus 2 or 3 before it opens.
                    ChatUtils.setFocusStatus(String.valueOf(infoModel.id),infoModel.followStatus==2 || infoModel.followStatus==3);
                    startActivity(ChatActivity.getIntent(activity, String.valueOf(infoModel.id), Constants.CHATTYPE_SINGLE));
                }
                break;
            case R.id.tvUpdateInfo:
                startActivity(InfoUpdateActivity.class);
                break;
            case R.id.vMonthReport:
                startActivity(MonthReportListActivity.class);
                break;
            case R.id.vInfoCenter:
                // The info page opens only for other users; on one's own page this click does
                // nothing.
                if (infoModel != null && !isCurrentUser()) {
                    InfoOtherActivity.startActivity(activity,infoModel);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the cover picker started from the background menu; only the first
                // selected item is used and an empty selection returns without change.
                case 188://图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList==null || selectList.isEmpty()){
                        return;
                    }
                    LocalMedia media = selectList.get(0);
                    String path = media.getPath();
                    // The local file is shown at once, before the upload finishes, and the loading
                    // overlay stays until udpateCover gets a reply or the upload fails.
                    GlideUtils.loadImage(ivBg, path);
                    showLoading();
                    HttpUtils.compressAndUpload(activity, new File(path), model -> {
                        if (model != null) {
                            udpateCover(model.fileUrl);
                        } else {
                            hideLoading();
                            ToastUtils.showHttpError();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Saves the uploaded cover URL to the profile; the overlay is hidden on any reply, and on
     * success the returned user data is stored as JSON under the preference key zy_user.
     */
    private void udpateCover(String imageUrl) {
        HttpParam param = new HttpParam();
        param.put("coverUrl", imageUrl);
        RxManager.http(RetrofitUtils.getApi().updateUserInfo(param), httpModel -> {
            hideLoading();
            if (httpModel.success()) {
                ToastUtils.show("修改成功");
                PreferenceUtils.setString(activity, "zy_user", GsonUtils.parseToJson(httpModel.data));
            }
        });
    }

    /**
     * Shows exactly one of the follow button and the followed group, and always marks the follow
     * area as selected.
     */
    private void dealAttetionStatusView(boolean focus) {
        vAttParent.setSelected(true);
        tvAttent.setVisibility(focus ? View.GONE : View.VISIBLE);
        vAttedParent.setVisibility(focus ? View.VISIBLE : View.GONE);
    }

    ///////////////// 搜索

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.ivMore, R.id.badgeBy, R.id.etInput, R.id.vCancel, R.id.pdXuan, R.id.ivSearch, R.id.ivBack})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.ivMore:
                if (infoModel != null) {
                    if (isCurrentUser()) {
                        // Own page and other users' pages open different share dialogs, each given
                        // this page's id.
                        new ShareDialog(activity, id, 1).show();
                    } else {
                        new ShareDialog1(activity, id, 1).show();
                    }
                }
                break;
                
            case R.id.badgeBy:
                // Own page opens the signed-in user's badge list; other pages pass this page's id
                // to the other badge list.
                if (isCurrentUser()){
                    startActivity(BadgeListActivity.class);
                }else {
                    Intent intent = new Intent(activity,BadgeList1Activity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                break;

            case R.id.etInput:
                startActivity(PersonAllSearchActivityActivity.class);
                break;

            case R.id.vCancel:
                // Returns from the search bar to the normal toolbar by swapping which bar is
                // visible.
                vBar.setVisibility(View.VISIBLE);
                vBar1.setVisibility(View.GONE);
                break;

            case R.id.pdXuan:
                showPublishPop(view);
                break;

            case R.id.ivSearch:
                new BaseTopDialog(activity,id).show();
                break;

            case R.id.ivBack:
                finish();
                break;

                default:break;
        }
    }
    private void showPublishPop(View view) {
        // The list opens at the last chosen index. A choice is applied only when the login check
        // passes; positions 0 and 1 update pos and post a filter event with that index as text,
        // and any other position is ignored.
        new ListPop1(activity, StrUtils.getSchoolPersonList(), pos, position -> {
            if (AppUtils.isLoginIfNotGoActivity(activity)) {
                switch (position) {
                    case 0:
                        pos = 0;
                        EventBus.getDefault().post(new PersonXuanEvent("0"));
                        break;
                    case 1:
                        pos = 1;
                        EventBus.getDefault().post(new PersonXuanEvent("1"));
                        break;
                }
            }
        }).showAsDropDown(view, -DensityUtils.dp2px(activity, 12), -DensityUtils.dp2px(activity, 0));
    }
}
