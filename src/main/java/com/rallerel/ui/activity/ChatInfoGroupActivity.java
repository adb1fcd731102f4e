/*
 * Shows a group chat's info page: its header, notice and link rows, a member preview, the user's
 * own nickname, pin and do-not-disturb switches, and a menu to leave, dissolve or report the
 * group. initView wires the switches and the menu and starts loadData, which fetches the group by
 * its code into infoModel and renders it through buildData. An UpdateGroupInfoEvent triggers a
 * reload after a delay. Edits to the notice and the nickname come back through onActivityResult,
 * update the rows at once and are sent to the server. Role checks compare the logged-in user's id
 * with the owner and admin entries in infoModel.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.ExitGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.UpdateGroupInfoEvent;
import com.rallerel.model.ClearMessageEvent;
import com.rallerel.model.InputUpdateModel;
import com.rallerel.model.InputUpdateModel1;
import com.rallerel.model.MemberModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class ChatInfoGroupActivity extends BaseActivity {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.vNoDisturb)
    SettingRowView vNoDisturb;
    @BindView(R.id.vStick)
    SettingRowView vStick;
    @BindView(R.id.tvNickName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.vNotice)
    SettingRowView vNotice;
    @BindView(R.id.vNotice1)
    SettingRowView vNotice1;
    @BindView(R.id.vMemberParent)
    LinearLayout vMemberParent;
    @BindView(R.id.vNickName)
    SettingRowView vNickName;
    @BindView(R.id.vManager)
    View vManager;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * Holds the "chatId" extra. It is used as the conversation id, and loadData sends the same
     * extra as groupCode.
     */
    private String chatId;
    /**
     * Null until the first successful load. The menu checks it, buildData renders it and the role
     * checks read it.
     */
    private SocietyGroupModel infoModel;
    private EMConversation conversation;

    public static Intent getIntent(Context context, String chatId) {
        Intent intent = new Intent(context, ChatInfoGroupActivity.class);
        intent.putExtra("chatId", chatId);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_chat_info_group;
    }

    @Override
    protected void initView() {
        chatId = getIntent().getStringExtra("chatId");
        conversation = EMClient.getInstance().chatManager().getConversation(chatId,
                EMConversation.EMConversationType.Chat, true);

        vNoDisturb.setChecked(ChatUtils.isNoDisturb(chatId));
        vNoDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> ChatUtils.setNoDisturb(chatId, isChecked));

        vStick.setChecked(ChatUtils.isStickTop(conversation));
        vStick.setOnCheckedChangeListener((buttonView, isChecked) -> ChatUtils.setStickTop(conversation, isChecked));

        // The menu opens only once data has loaded. For the creator, index 0 leaves the group and
        // any other index dissolves it. For everyone else, index 0 opens a report screen with type
        // 2 and the group id, and any other index leaves.
        titleView.setRightImageClickListener(v -> {
            if (infoModel != null) {
                new StrListBottomDialog(activity, isCreator() ? StrUtils.getChatGroupMoreList2()
                        : StrUtils.getChatGroupMoreList(), true, (type, value) -> {
                    // Checked again because the dialog callback runs later than the outer check.
                    if (infoModel != null) {
                        if (isCreator()) {
                            if (type == 0) {
                                exitGroup();
                            } else {
                                destoryGroup();
                            }
                        } else {
                            if (type == 0) {
                                startActivity(ComplaintActivity.getIntent(activity, 2, infoModel.groupId));
                            } else {
                                exitGroup();
                            }
                        }
                    }
                }).show();
            }
        });

        loadData();
        vLoading.setRefreshListener(v -> loadData());
    }

    private void loadData() {
        vLoading.loading();
        HttpParam param = new HttpParam();
        param.put("groupCode", getIntent().getStringExtra("chatId"));
        RxManager.http(RetrofitUtils.getApi().getGroupByGroupCode(param), false, model -> {
            if (model.success()) {
                infoModel = model.dataToObject(SocietyGroupModel.class);
                // Only success is told apart here; every other result, fail included, shows the
                // error state.
                buildData();
                vLoading.success();
            } else {
                vLoading.error();
            }
        });
    }

    private void buildData() {
        if (infoModel != null) {
            tvName.setText(infoModel.groupName);
            if (TextUtils.isEmpty(infoModel.groupDes)) {
                tvSign.setVisibility(View.GONE);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText(infoModel.groupDes);
            }
            GlideUtils.loadHeadIcon(ivIcon, infoModel.groupHeadUrl);

            // The owner and admins see an arrow on the notice row, which matches the rule in
            // click() that opens the editor only for them.
            vNotice.setArrowViewVisibility(isAdminRole() ? View.VISIBLE : View.INVISIBLE);
            vNotice.setLeftLabel(infoModel.announcement);
            vNotice1.setArrowViewVisibility(View.INVISIBLE);
            // The title receives spanned.toString(), which keeps only the characters: the label
            // followed by the URL.
            if (!TextUtils.isEmpty(infoModel.groupNoticeUrl)) {
                Spanned spanned = Html.fromHtml("群公告链接：<font size='5' color=" + "'#" + "969696" + "'>"
                        + infoModel.groupNoticeUrl + "</font>");

                vNotice1.setTitle(spanned.toString());
            }


            // The user's name in the group falls back to the account's showUserName when the
            // server returns none. The name is then shown and stored in ChatUtils under the group
            // code and the user's id.
            String name = infoModel.userInGroupName;
            if (TextUtils.isEmpty(name)) {
                name = AppUtils.getUser().showUserName;
            }
            vNickName.setRightLabel(name,0);

            ChatUtils.setNickNameInGroup(infoModel.groupCode, String.valueOf(AppUtils.getUser().id), name);

            // The preview is rebuilt on every load, so a reload does not append duplicate icons.
            vMemberParent.removeAllViews();
            int memberCount = 0;
            if (infoModel.owner != null) {
                vMemberParent.addView(createMemberView(infoModel.owner));
                memberCount++;
                infoModel.owner.deletable = 1;
            }

            // maxNum caps the number of child views, the owner's included, while memberCount still
            // adds every admin and member. For example, an owner, 3 admins and 10 members give 5
            // icons (1 + 3 + 1) and the text 共14人.
            int maxNum = 5;
            if (infoModel.adminGroupList != null && !infoModel.adminGroupList.isEmpty()) {
                for (int i = 0; i < infoModel.adminGroupList.size(); i++) {
                    if (vMemberParent.getChildCount() < maxNum) {
                        vMemberParent.addView(createMemberView(infoModel.adminGroupList.get(i)));
                        // deletable is set to 1 on the owner and on each admin that gets an icon;
                        // plain members are left unchanged.
                        infoModel.adminGroupList.get(i).deletable = 1;
                    }
                }
                memberCount += infoModel.adminGroupList.size();
            }

            if (infoModel.memberList != null) {
                for (int i = 0; i < infoModel.memberList.size(); i++) {
                    if (vMemberParent.getChildCount() < maxNum) {
                        MemberModel model=infoModel.memberList.get(i);
                        vMemberParent.addView(createMemberView(model));
                    }
                }
                memberCount += infoModel.memberList.size();
            }

            tvCount.setText(String.format("共%d人", memberCount));
            // Only the creator sees the management entry.
            vManager.setVisibility(isCreator() ? View.VISIBLE: View.GONE);

            // Caches the group name and avatar in ChatUtils under groupCode.
            ChatUtils.setNickName(infoModel.groupCode, infoModel.groupName);
            ChatUtils.setHeadIcon(infoModel.groupCode, infoModel.groupHeadUrl);
        }
    }

    /**
     * Each icon opens the member's profile by userid.
     */
    private View createMemberView(MemberModel model) {
        View view = View.inflate(activity, R.layout.view_group_member_icon, null);
        ImageView image = view.findViewById(com.rallerel.R.id.image);
        GlideUtils.loadHeadIcon(image, model.headUrl);
        view.setOnClickListener(v -> startActivity(PersonDetailActivity.getIntentById(activity, model.userid)));
        return view;
    }

    /**
     * True when the current user is the owner or appears in adminGroupList. The user id is turned
     * into a String before it is compared. infoModel must already be loaded.
     */
    private boolean isAdminRole() {
        if (infoModel.owner != null && String.valueOf(AppUtils.getUser().id).equals(infoModel.owner.userid)) {
            return true;
        }
        if (infoModel.adminGroupList != null && !infoModel.adminGroupList.isEmpty()) {
            for (MemberModel model:infoModel.adminGroupList) {
                if (model.userid.equals(String.valueOf(AppUtils.getUser().id))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof UpdateGroupInfoEvent) {
            // Reloads after 500 ms through a Handler created on the thread that handles the event.
            new Handler().postDelayed(() -> loadData(), 500);
        }
    }

    @OnClick({R.id.vInfo, R.id.vMember, R.id.vManager, R.id.vNotice, R.id.vNotice1, R.id.vMeetingFile,
                R.id.vNickName})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.vInfo:
                GroupSimpleInfoActivity.startActivity(activity, infoModel);
                break;
            case R.id.vMember:
                AppUtils.groupStartMemberAct(activity, infoModel);
                break;
            case R.id.vManager:
                GroupMangerActivity.startActivity(activity, infoModel);
                break;
            case R.id.vNotice:
                // Only the owner or an admin may open the notice editor. It is started with
                // request code 1, which onActivityResult handles.
                if (isAdminRole()) {
                    TextInputUrlActivity.startActivity(activity, new InputUpdateModel1("社群公告", vNotice.getLeftLabelText(),
                            3, 40, infoModel.groupNoticeUrl), 1);
                }
                break;
            case R.id.vNotice1:
                // The link row opens the web page only when a URL is set.
                if (!TextUtils.isEmpty(infoModel.groupNoticeUrl)) {
                    AppUtils.startTestWebS(activity,"群公告", infoModel.groupNoticeUrl);
                }
                break;
            case R.id.vMeetingFile:
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatId);
                startActivity(MeetingFileActivity.class, bundle);
                break;
            case R.id.vShare:
                new ShareDialog(activity).show();
                break;

            case R.id.vNickName:
                // Request code 2 returns the new nickname to onActivityResult.
                TextInputActivity.startActivity(activity, new InputUpdateModel("群昵称", vNickName.getRightLabel()), 2);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 carries the notice text and an optional URL. The rows and infoModel are updated
        // first, then publishNotice sends both. A result other than RESULT_OK changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String val = data.getStringExtra("text");
            String url = data.getStringExtra("url");
            vNotice.setLeftLabel(val);
            if (!TextUtils.isEmpty(url)) {
                vNotice1.setLeftLabel(url);
                infoModel.groupNoticeUrl=url;
            }
            publishNotice(val, url);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            String val = data.getStringExtra("text");
            vNickName.setRightLabel(val,0);
            updateGroupNickName(val);
        }
    }

    /**
     * After confirmation, asks the server to remove the user from the group. The reply is handled
     * on the UI thread: success posts ExitGroupEvent, shows a toast and closes the page, while
     * failure only shows a toast.
     */
    private void exitGroup() {
        new TipDialog(activity).setContent("是否确认退出该聊")
                .setOnSelectListener(sure->{
                    if (sure) {
                        showLoading();
                        HttpParam param = new HttpParam();
                        param.put("groupId", infoModel.groupId);
                        RxManager.http(RetrofitUtils.getApi().quitGroup(param), model -> {
                            runOnUiThread(() -> {
                                hideLoading();
                                if (model.success()) {
                                    EventBus.getDefault().post(new ExitGroupEvent());
                                    ToastUtils.show("已成功退出群聊");
                                    finishDelay();
                                } else {
                                    ToastUtils.show("退出群聊失败");
                                }
                            });
                        });
                    }
                }).show();
    }

    /**
     * Follows the same flow as exitGroup but calls dissolutionGroup. The menu offers it only to
     * the creator.
     */
    private void destoryGroup() {
        new TipDialog(activity).setContent("是否确认解散该聊")
                .setOnSelectListener(sure->{
                    if (sure) {
                        showLoading();
                        HttpParam param = new HttpParam();
                        param.put("groupId", infoModel.groupId);
                        RxManager.http(RetrofitUtils.getApi().dissolutionGroup(param), model -> {
                            runOnUiThread(() -> {
                                hideLoading();
                                if (model.success()) {
                                    EventBus.getDefault().post(new ExitGroupEvent());
                                    ToastUtils.show("已成功解散群聊");
                                    finishDelay();
                                } else {
                                    ToastUtils.show("解散群聊失败");
                                }
                            });
                        });
                    }
                }).show();
    }

    /**
     * Returns false before the group loads or when it has no owner, so the menu and the manager
     * entry then act as for a plain member.
     */
    private boolean isCreator() {
        if (infoModel == null || infoModel.owner == null) {
            return false;
        }
        return String.valueOf(AppUtils.getUser().id).equals(infoModel.owner.userid);
    }

    /**
     * No reply handler is given, so the rows keep the edited text whatever the server answers.
     * updateGroupNickName below works the same way.
     */
    private void publishNotice(String msg, String url) {
        HttpParam param = new HttpParam();
        param.put("groupId", infoModel.groupId);
        param.put("notice", msg);
        param.put("groupNoticeUrl", url);
        RxManager.http(RetrofitUtils.getApi().updateGroupNotice(param), null);
    }

    private void updateGroupNickName(String name) {
        HttpParam param = new HttpParam();
        param.put("groupId", infoModel.groupId);
        param.put("nickName", name);
        RxManager.http(RetrofitUtils.getApi().updateGroupByMyNickName(param), null);
    }


    /**
     * After confirmation, posts ClearMessageEvent and shows a toast; unlike the one-to-one screen,
     * this page stays open.
     */
    public void submit(View view) {
        new TipDialog(activity).setContent(getResources().getString(R.string.clear_chat_message))
                .setOnSelectListener(sure->{
                    if (sure) {
                        EventBus.getDefault().post(new ClearMessageEvent());
                        ToastUtils.show("聊天记录已清空");
                    }
                }).show();
    }
}
