/*
 * Shows a group's detail page. loadData fetches the group by the id in the "id" extra, and
 * buildData fills in the header, blurred banner, member count and a row of member avatars. The
 * main button either opens the group chat or joins it, depending on whether the user is already in
 * the group. A join request screen is used for members-only groups, and logged-out users go to
 * login first. Events received through onEvent trigger a reload, so the page follows changes made
 * elsewhere.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.constants.Constants;
import com.rallerel.base.BaseActivity;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.UpdateGroupInfoEvent;
import com.rallerel.model.MemberModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.PullZoomNestedScrollView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class GroupInfoActivity extends BaseActivity {

    @BindView(R.id.ivBig)
    ImageView ivBig;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.vImageGroup)
    LinearLayout vImageGroup;
    @BindView(R.id.btCommit)
    Button btCommit;
    @BindView(R.id.tvNum)
    DrawableTextView tvNum;
    @BindView(R.id.view28)
    View view28;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.vStatus2)
    View vStatus2;
    @BindView(R.id.vRoot)
    PullZoomNestedScrollView vRoot;
    @BindView(R.id.vTop)
    View vTop;

    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, GroupInfoActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_group_info;
    }

    @Override
    protected void initView() {
        // Both spacer views are sized to the status bar height because this screen turns off
        // system window fitting and its own status bar handling below.
        StatusBarUtils.setStatusHightView(activity, vStatus);
        StatusBarUtils.setStatusHightView(activity, vStatus2);
        // The blurred banner image is the view that stretches when the scroll view is pulled.
        vRoot.setZoomView(ivBig);
        vLoading.loading();
        loadData();
        // The loading view's retry calls the same fetch, so an error state can recover without
        // leaving the screen.
        vLoading.setRefreshListener(view -> loadData());
        UMEvent.event(UMEvent.E_145);
    }

    private void loadData() {
        HttpParam param = new HttpParam();
        param.put("groupId", getIntent().getStringExtra("id"));
        RxManager.http(RetrofitUtils.getApi().findGroupDetail(param), false, model -> {
            if (model.success()) {
                infoModel = model.dataToObject(SocietyGroupModel.class);
                buildData();
                // The top view is hidden only after data arrives; on failure it stays and the
                // loading view shows an error.
                vTop.setVisibility(View.GONE);
                vLoading.success();
            } else {
                vLoading.error();
            }
        });
    }

    private String userid;
    private SocietyGroupModel infoModel;

    /**
     * Does nothing until a detail has loaded; infoModel stays null before that.
     */
    private void buildData() {
        if (infoModel != null) {
            GlideUtils.loadHeadIcon(ivIcon, infoModel.groupHeadUrl);
            GlideUtils.loadImage(ivBig, infoModel.groupHeadUrl, new BlurTransformation(25, 3));
            tvName.setText(infoModel.groupName);
            tvIntro.setText(infoModel.groupDes);

            // The avatar list is ordered owner, then admins, then members. Owner and admins get
            // deletable = 1; plain members keep their own value.
            List<MemberModel> list = new ArrayList<>();
            int num = 0;
            if (infoModel.owner != null) {
                num++;
                infoModel.owner.deletable = 1;
                list.add(infoModel.owner);
            }
            if (infoModel.adminGroupList != null) {
                num += infoModel.adminGroupList.size();
                for (MemberModel model : infoModel.adminGroupList)
                    model.deletable = 1;
                list.addAll(infoModel.adminGroupList);
            }
            if (infoModel.memberList != null) {
                num += infoModel.memberList.size();
                list.addAll(infoModel.memberList);
            }
            btCommit.setText(infoModel.joinGroup ? "开始聊天" : "加入社群");
            // The count is owner plus admins plus members. For example one owner, 2 admins and 5
            // members gives "共8人".
            tvNum.setText(String.format("共%d人", num));

            buildHeadIconGrid(list);
        }
    }

    /**
     * Avatars are 36dp with a 4dp right margin, 40dp per slot, and are added only while they fit
     * the row. For a 300dp row, 7 fit (280dp) and the eighth (320dp) stops the loop. If the row
     * has not been laid out, its width is 0 and no avatar is added.
     */
    private void buildHeadIconGrid(List<MemberModel> headUrls) {
        vImageGroup.removeAllViews();
        int viewWidth = DensityUtils.dp2px(activity, 36f);
        int rightWidth = DensityUtils.dp2px(activity, 4f);
        for (int i = 0; i < headUrls.size(); i++) {
            if ((viewWidth + rightWidth) * (i + 1) > vImageGroup.getWidth()) {
                break;
            } else {
                RoundedImageView imageView = new RoundedImageView(activity);
                imageView.setOval(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, viewWidth);
                params.rightMargin = rightWidth;
                imageView.setLayoutParams(params);

                GlideUtils.loadHeadIcon(imageView, headUrls.get(i).headUrl);
                int finalI = i;
                // finalI is copied so the lambda gets a fixed index; each avatar opens that
                // member's profile.
                imageView.setOnClickListener(v -> startActivity(PersonDetailActivity.getIntentById(activity,headUrls.get(finalI).userid)));
                vImageGroup.addView(imageView);
            }
        }
    }

    /**
     * Ignored until the detail has loaded, since every branch reads infoModel.
     */
    public void submit(View view) {
        if (infoModel != null)
            if (!AppUtils.isLogin()) {
                startActivity(PhoneLoginActivity.class);
            } else if (!infoModel.joinGroup && infoModel.members_only) {
                // members-only groups need an application first
                GroupApplyActivity.startActivity(activity,infoModel.groupId);
                UMEvent.event(UMEvent.E_143);
            } else {
                // Already a member: the chat screen is given the group's name and icon before
                // opening. A DeleteGroupEvent for this group is posted both here and after a
                // successful join.
                if (infoModel.joinGroup) {
                    ChatUtils.setNickName(infoModel.groupCode,infoModel.groupName);
                    ChatUtils.setHeadIcon(infoModel.groupCode,infoModel.groupHeadUrl);
                    startActivity(ChatActivity.getIntent(activity, infoModel.groupCode, Constants.CHATTYPE_GROUP));
                    EventBus.getDefault().post(new DeleteGroupEvent(infoModel.groupId));
                } else {
                    // The button is disabled while the join request is in flight and enabled again
                    // whatever the result, which stops duplicate joins.
                    btCommit.setEnabled(false);
                    HttpParam param = new HttpParam();
                    param.put("groupId", infoModel.groupId);
                    param.put("memberIds", AppUtils.getUser().id);
                    RxManager.http(RetrofitUtils.getApi().joinGroupMember(param), model -> {
                        if (model.success()) {
                            ChatUtils.setNickName(infoModel.groupCode, infoModel.groupName);
                            ChatUtils.setHeadIcon(infoModel.groupCode, infoModel.groupHeadUrl);
                            startActivity(ChatActivity.getIntent(activity, infoModel.groupCode, Constants.CHATTYPE_GROUP));
                            EventBus.getDefault().post(new DeleteGroupEvent(infoModel.groupId));
                        }
                        btCommit.setEnabled(true);
                    });
                    UMEvent.event(UMEvent.E_144);
                }
            }
    }

    /**
     * These three overrides turn off the base activity's system window fitting and status bar
     * styling, so the banner can draw under the status bar.
     */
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

    @OnClick({R.id.ivBack, R.id.ivMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMore:
                new ShareDialog(activity).show();
                break;
        }
    }
    /**
     * Holds the logged-in user's id while onEvent compares it against the group's members and
     * owner.
     */
    private String id;

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof UpdateGroupInfoEvent){
            //修改了群信息
            if (AppUtils.isLogin() && infoModel != null && infoModel.memberList != null) {
                id = AppUtils.getUser().id;
                for (int i = 0; i < infoModel.memberList.size(); i++) {
                    if (id.equals(infoModel.memberList.get(i).userid) || (infoModel.owner != null && id.equals(infoModel.owner.userid))){
                        btCommit.setText("开始聊天");
                    }else {
                        btCommit.setText("加入社群");
                    }
                }
            }
        }
        loadData();
    }
}
