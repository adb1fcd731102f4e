/*
 * Lists the user's chat conversations from ChatUtils.getAllConversations, with long-press pin and
 * delete. Tapping a row opens its chat, or for rows of type 101 or 102, group notifications or
 * unfollowed messages. When logged in, refresh first fetches unread group-notice counts and saves
 * them through AppUtils, then runs the base refresh; it is called on resume and on login-change or
 * refresh-message events. Each finished load posts a MessageCountEvent with the row count. initUi
 * and startLoadData also fetch up to 100 followed users and store them as JSON under the
 * preference key "is_wei_gz".
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.rallerel.constants.Constants;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.MessageCountEvent;
import com.rallerel.event.RefreshMessageEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.ConversationModel;
import com.rallerel.model.EachUserModel;
import com.rallerel.model.GroupNotifiNumModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.GroupNotificationListActivity;
import com.rallerel.ui.activity.MessageSearchActivity;
import com.rallerel.ui.activity.UnFocusMessageListActivity;
import com.rallerel.ui.adapter.MessageAdapter;
import com.rallerel.ui.dialog.StrListCenterDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageAdapter();
    }

    @Override
    public void initUi() {
        Searchs.setVisibility(View.VISIBLE);
        vEmpty.setEmptyText("暂无消息");
        vLoginTip.setTip(R.drawable.img_m179, "发现社区共行者",
                "这里有全国城乡社区建设的工作者和<br>参与者，通过私信与他们取得联系");
        Searchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MessageSearchActivity.class);
            }
        });


        HttpParam params = new HttpParam();
        params.put("pageSize", 100);
        // The page index comes from the base list; pageSize 100 caps the followed users fetched
        // per request.
        params.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(params), false, model -> {
            if (model.success()) {
                List<EachUserModel> eachUserModels = model.dataToList("list", EachUserModel.class);

                // The stored value is overwritten on each successful response and left as is on
                // failure.
                PreferenceUtils.setString(activity, "is_wei_gz", GsonUtils.parseToJson(eachUserModels));

            }

        });

        //设置长按监听
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            ConversationModel model = (ConversationModel) adapter.getItem(position);
            AppUtils.shake(activity);
            // Rows without a conversation get no dialog, yet the long press is still consumed by
            // returning true.
            if (model.conversation != null) {
                // The pin state is read once here, so the dialog's labels and the toggle both use
                // the state at press time.
                boolean isStickTop = ChatUtils.isStickTop(model.conversation);
                new StrListCenterDialog(activity, StrUtils.getMessageLongClickList(isStickTop), (index, value) -> {
                    switch (index) {
                        case 0:
                            ChatUtils.setStickTop(model.conversation, !isStickTop);
                            // refresh reloads the list so the changed pin state shows.
                            refresh();
                            break;
                        case 1:
                            //删除会话
                            EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
                            // The row is removed from the adapter directly instead of reloading
                            // the list.
                            adapter.remove(position);
                            break;
                        default:
                            break;
                    }
                }).show();
            }
            return true;
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ConversationModel model = (ConversationModel) adapter.getItem(position);
        // Conversation rows open a chat. Rows without one are routed by type, and any other type
        // does nothing.
        if (model.conversation != null) {
            //打开聊天页面
            startActivity(ChatActivity.getIntent(activity, model.conversation.conversationId(), getType(model.conversation.getType())));
        } else if (model.type == 101) {
            //群通知列表
            startActivity(GroupNotificationListActivity.class);
        } else if (model.type == 102) {
            //未关注消息列表
            startActivity(UnFocusMessageListActivity.class);
        }
    }

    private int getType(EMConversation.EMConversationType type) {
        // Only GroupChat maps to the group chat type; every other conversation type, a chat room
        // included, opens as single chat.
        return type == EMConversation.EMConversationType.GroupChat ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE;
    }

    @Override
    public void startLoadData() {
        //主动获取用户关注信息
        HttpParam params = new HttpParam();
        params.put("pageSize", 100);
        params.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(params), false, model -> {
            if (model.success()) {
                List<EachUserModel> eachUserModels = model.dataToList("list", EachUserModel.class);

                PreferenceUtils.setString(activity, "is_wei_gz", GsonUtils.parseToJson(eachUserModels));

            }

        });


        // The conversation list is delivered at once, without waiting for the follow request above
        // to return.
        completeLoadData(ChatUtils.getAllConversations());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void loadGroupNotification() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getGroupNoticeNotRead(param), false, model -> {
            if (model.success()) {
                AppUtils.saveGroupNotificationNumInfo(model.dataToObject(GroupNotifiNumModel.class));
            }
            // Called through MessageListFragment.super so the base refresh runs rather than this
            // override, which would fetch again. It runs whether or not the request succeeded.
            MessageListFragment.super.refresh();
        });
    }

    @Override
    public void refresh() {
        // Logged-out users skip the notice fetch and go straight to the base refresh.
        if (AppUtils.isLogin()) {
            //更新
            loadGroupNotification();
        } else {
            super.refresh();
        }
    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        // The count is adapter.getItemCount(), so it counts rows rather than unread messages.
        EventBus.getDefault().post(new MessageCountEvent(adapter.getItemCount()));
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public boolean isCheckLoginStatus() {
        return true;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof LoginStatusChangeEvent || event instanceof RefreshMessageEvent) {
            //刷新
            refresh();
        }
    }
}
