/*
 * Adds Hyphenate chat message listening on top of the pull-to-refresh list screen. initView
 * creates a single-thread executor, builds the list through the parent, then registers this
 * activity with the chat manager. onDestroy unregisters the activity and shuts the executor down.
 * Each listener callback here only logs, and subclasses override them to react to received, read,
 * delivered, recalled or changed messages.
 */
package com.rallerel.base;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rallerel.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功  能：带环信的列表界面
 */
public abstract class BaseChatListActivity extends BaseListActivity implements EMMessageListener {

    /**
     * Single worker thread that subclasses can use to run tasks in submission order. It is null
     * until initView creates it and is shut down in onDestroy.
     */
    protected ExecutorService queue;

    @Override
    public void initView() {
        queue = Executors.newSingleThreadExecutor();
        super.initView();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        LogUtils.e("=================>IM.收到消息：");
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        LogUtils.e("=================>IM.收到透传消息：");
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        LogUtils.e("=================>IM.收到已读回执：");
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        LogUtils.e("=================>IM.收到已送达回执：");
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        LogUtils.e("=================>IM.消息被撤回：");
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        LogUtils.e("=================>IM.消息状态变动：");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (queue != null) {
            queue.shutdown();
        }
    }
}
