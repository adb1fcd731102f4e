/*
 * Lets the user clear chat history in four ways: all private chats, the
 * ChatUtils.getUnFocusConversations set, all group chats, or everything. Each entry point opens a
 * TipDialog and runs its clear routine only when the user confirms. Every clear routine follows
 * one pattern: show loading, fetch ConversationModel lists from ChatUtils, delete each wrapped
 * conversation through the EMClient chat manager, hide loading and toast. Only the clear-all
 * routine also calls the server, and it closes the screen only when that call succeeds.
 */
package com.rallerel.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.ConversationModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class ChatRecordManageActivity extends BaseActivity {
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_chat_record_manage;
    }

    @Override
    protected void initView() {

    }

    /**
     * Takes a View in the shape of a click handler but never reads it; clearAllMessage runs only
     * on confirmation, and a cancel does nothing.
     */
    public void submit(View view) {
        new TipDialog(activity)
                .setContent("确认是否清空全部消息")
                .setOnSelectListener(sure -> {
                    if (sure) clearAllMessage();
                })
                .show();
    }

    /**
     * Each of the three bound views gets its own prompt and routine: v1 runs clearUnFocusMessage1,
     * v2 runs clearUnFocusMessage and v3 runs clearGroupMessage. Other ids match no case and are
     * ignored.
     */
    @OnClick({R.id.v1, R.id.v2, R.id.v3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                new TipDialog(activity)
                        .setContent("确认是否清空所以私信")
                        .setOnSelectListener(sure -> {
                            if (sure) clearUnFocusMessage1();
                        })
                        .show();
                break;
            case R.id.v2:
                new TipDialog(activity)
                        .setContent("确认是否清空未关注私信")
                        .setOnSelectListener(sure -> {
                            if (sure) clearUnFocusMessage();
                        })
                        .show();
                break;
            case R.id.v3:
                new TipDialog(activity)
                        .setContent("确认是否清空所有群聊消息")
                        .setOnSelectListener(sure -> {
                            if (sure) clearGroupMessage();
                        })
                        .show();
                break;
        }
    }

    /**
     * Deletes whatever getUnFocusConversations returns, group or not; a null or empty list goes
     * straight to the toast. The deletions run one after another on the calling thread, between
     * showLoading and hideLoading.
     */
    private void clearUnFocusMessage() {
        showLoading();
        List<ConversationModel> list = ChatUtils.getUnFocusConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                // Entries with no wrapped conversation are skipped; the true flag asks the SDK to
                // remove the conversation's stored messages along with it.
                if (model.conversation != null)
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
            }
        }
        hideLoading();
        ToastUtils.show("未关注私信已清空");
    }

    /**
     * Deletes every one-to-one conversation, then reads the same unfollowed-conversation source as
     * clearUnFocusMessage.
     */
    private void clearUnFocusMessage1() {
        showLoading();
        List<ConversationModel> list = ChatUtils.getAllConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                // isGroup() keeps group chats out of this pass, so only one-to-one conversations
                // are deleted here.
                if (model.conversation != null && !model.conversation.isGroup())
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
            }
        }
        list = ChatUtils.getUnFocusConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                if (model.conversation != null)
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
            }
        }
        hideLoading();
        ToastUtils.show("所有私信已清空");
    }

    /**
     * Keeps only conversations whose isGroup() is true, so one-to-one chats survive this routine.
     */
    private void clearGroupMessage() {
        showLoading();
        List<ConversationModel> list = ChatUtils.getAllConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                if (model.conversation != null && model.conversation.isGroup())
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
            }
        }
        hideLoading();
        ToastUtils.show("群聊消息已清空");
    }

    /**
     * Deletes every local conversation of any type, then the getUnFocusConversations set, then
     * asks the server to delete group notices.
     */
    private void clearAllMessage() {
        showLoading();
        List<ConversationModel> list = ChatUtils.getAllConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                if (model.conversation != null) {
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
                }
            }
        }
        list = ChatUtils.getUnFocusConversations();
        if (list != null && !list.isEmpty()) {
            for (ConversationModel model : list) {
                if (model.conversation != null)
                    EMClient.getInstance().chatManager().deleteConversation(model.conversation.conversationId(), true);
            }
        }
        // hideLoading waits for the server reply, so the loading state covers the network call; if
        // the reply is not a success, the local deletions above stay done but no toast shows and
        // the screen stays open.
        RxManager.http(RetrofitUtils.getApi().deleteGroupNotice(new HttpParam()), model -> {
            hideLoading();
            if (model.success()) {
                ToastUtils.show("已清空全部消息");
                finishDelay();
            }
        });
    }
}
