/*
 * Shows chat conversations from ChatUtils.getUnFocusConversations as a single list without paging.
 * The list reloads on each resume and on a RefreshMessageEvent. Both initUi and startLoadData
 * request the followed-user list with a page size of 100, and on success store it as JSON under
 * "is_wei_gz" in preferences. startLoadData hands the conversations to completeLoadData in the
 * same call, not inside that request's callback. A long press offers pin/unpin or delete, and a
 * tap opens ChatActivity.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.rallerel.constants.Constants;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.RefreshMessageEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.ConversationModel;
import com.rallerel.model.EachUserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.MessageAdapter;
import com.rallerel.ui.dialog.StrListCenterDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;

import java.util.List;

public class UnFocusMessageListActivity extends BaseListActivity {


    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings in changes made while another screen, such as a chat,
        // was on top.
        refresh();
    }

    @Override
    public void initUi() {
        HttpParam mHttpParam = new HttpParam();
        // With load-more disabled, only the page from getPageIndex is requested, holding at most
        // 100 users.
        mHttpParam.put("pageSize", 100);
        mHttpParam.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(mHttpParam), false, httpModel -> {
            if (httpModel.success()) {
                List<EachUserModel> models = httpModel.dataToList("list", EachUserModel.class);
                PreferenceUtils.setString(activity, "is_wei_gz", GsonUtils.parseToJson(models));
            }
        });
        titleView.setRedBackground();
        titleView.setTitle("未关注人私信");
        vEmpty.setEmptyText("暂无私信");
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            ConversationModel model = (ConversationModel) adapter.getItem(position);
            AppUtils.shake(activity);
            // The dialog opens only for rows with a conversation, but the long press is consumed
            // either way because true is returned.
            if (model.conversation != null) {
                boolean isStickTop = ChatUtils.isStickTop(model.conversation);
                new StrListCenterDialog(activity, StrUtils.getMessageLongClickList(isStickTop), (position1, item) -> {
                    // Option 0 flips the pinned state and reloads so the order updates. Option 1
                    // deletes the conversation in the chat client and drops the row locally
                    // without reloading.
                    switch (position1) {
                        case 0:
                            ChatUtils.setStickTop(model.conversation, !isStickTop);
                            refresh();
                            break;
                        case 1:
                            EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
                            adapter.remove(position);
                            break;
                    }
                }).show();
            }
            return true;
        });
    }

    @Override
    public void startLoadData() {
        HttpParam mHttpParam = new HttpParam();
        mHttpParam.put("pageSize", 100);
        mHttpParam.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(mHttpParam), false, httpModel -> {
            if (httpModel.success()) {
                List<EachUserModel> models = httpModel.dataToList("list", EachUserModel.class);
                PreferenceUtils.setString(activity, "is_wei_gz", GsonUtils.parseToJson(models));
            }
        });
        List<ConversationModel> allConversations = ChatUtils.getUnFocusConversations();
        // The conversations are read right after the follow request is issued rather than after
        // its reply.
        completeLoadData(allConversations);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ConversationModel model = (ConversationModel) adapter.getItem(position);
        if (model.conversation != null) {
            startActivity(ChatActivity.getIntent(activity, model.conversation.conversationId(), getType(model.conversation.getType())));
        }
    }

    private int getType(EMConversation.EMConversationType type) {
        // Every conversation type other than GroupChat is opened as a single chat.
        return type == EMConversation.EMConversationType.GroupChat ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE;
    }

    @Override
    public boolean isLoadMoreEnable() {
        // Returning false disables paging, so the whole list comes from one load.
        return false;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof RefreshMessageEvent) {
            refresh();
        }
    }

}
