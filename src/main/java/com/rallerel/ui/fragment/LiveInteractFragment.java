/*
 * Runs the live-room chat panel. initChat joins a fixed chat room and shows the join result on the
 * loading view. On its first call for a view it also registers a message listener, a keyboard
 * layout watcher and a send action. Incoming messages for this room and messages the user sends
 * are both appended to the list adapter. Each layout change re-pads the root view so the input bar
 * sits above the soft keyboard. onDestroyView removes the message listener and clears chatInited,
 * while the room itself is left only in onDestroy.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.activity.LiveActivity;
import com.rallerel.ui.adapter.LiveInteractAdapter;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class LiveInteractFragment extends NoPreloadBaseListFragment {

    @BindView(R.id.vRoot)
    View vRoot;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.vLoading)
    LoadingView vLoading;

    private LiveInteractAdapter interactAdapter;
    /**
     * Set after the first layout by the post in initChat. The layout watcher compares
     * vBottom.getBottom() against it to tell whether vBottom still reaches the bottom edge, that
     * is, whether no keyboard padding is in place.
     */
    private int rootHeight;    //页面根布局的高度
    /**
     * Keyboard height handled on the last layout pass. A repeat of the same positive value skips
     * the pass.
     */
    private int lastRootHeightDiff;
    private LiveActivity liveActivity;
    private String chatId = "88117437595649";
    /**
     * True once initChat has registered its listeners for the current view; onDestroyView resets
     * it.
     */
    private boolean chatInited;
    private EMMessageListener messageListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LiveActivity; any other activity makes this cast throw
        // ClassCastException.
        liveActivity = (LiveActivity) getActivity();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_live_interact;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Keeps the created adapter in interactAdapter, which the send action appends to.
        return interactAdapter = new LiveInteractAdapter();
    }

    @Override
    public void initUi() {
        vLoading.loading();
        // Tapping the loading view after a failed join calls initChat again. That joins the room
        // again but skips the listeners already registered.
        vLoading.setRefreshListener(v -> {
            initChat();
        });
        initChat();
    }

    @Override
    public void startLoadData() {
        // Hands the base list no data: rows come only from the message listener and the send
        // action.
        completeLoadData(null);
    }

    private void initChat() {
        //加入聊天室
        EMClient.getInstance().chatroomManager().joinChatRoom(chatId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                LogUtils.e("EMChatRoom.onSuccess");
                activity.runOnUiThread(() -> vLoading.success(true));
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.e("EMChatRoom.onError");
                activity.runOnUiThread(() -> vLoading.empty("连接失败，点击重新连接", true));
            }
        });

        // Everything below runs once per view, while the join above repeats on each call.
        if (chatInited) {
            return;
        }
        chatInited = true;

        //消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                LogUtils.e("Live.=================>IM.收到消息：");
                List<EMMessage> roomMessages = new ArrayList<>();
                // The listener is registered on the whole chat manager. Messages from other
                // conversations are dropped here by comparing conversationId with chatId.
                for (EMMessage message : messages) {
                    if (chatId.equals(message.conversationId())) {
                        roomMessages.add(message);
                    }
                }
                activity.runOnUiThread(() -> {
                    adapter.addData(roomMessages);
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                LogUtils.e("Live.=================>IM.收到透传消息：");
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                LogUtils.e("Live.=================>IM.收到已读回执：");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                LogUtils.e("Live.=================>IM.收到已送达回执：");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                LogUtils.e("Live.=================>IM.消息被撤回：");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                LogUtils.e("Live.=================>IM.消息状态变动：");
            }
        });

        //根布局高度获取为0。需要当页面渲染完成之后，再去获取
        vRoot.post(() -> {
            rootHeight = vRoot.getHeight();
        });

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);   //获取状态栏高度
        vRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //判断窗口可见区域大小
            Rect r = new Rect();
            vRoot.getWindowVisibleDisplayFrame(r);
            //获取当前页面窗口的显示高度(即除了状态栏之外的高度)
            int rootDisplayHeight = r.bottom - r.top;
            //获取当前窗口的实际高度
            int rootHeight = vRoot.getRootView().getHeight();
            //计算键盘高度
            int heightDiff = rootHeight - rootDisplayHeight;
            //减去状态栏高度
            heightDiff -= statusBarHeight;
            // Here the local rootHeight is the whole window height, while this.rootHeight is the
            // field set by the post above. Example: window 2000, visible frame 60 to 1200 gives
            // 2000 - 1140 - 60 for the status bar = 800 padding. The pass is skipped when there is
            // no keyboard and vBottom already reaches the recorded height, or when the same
            // positive height was handled last time.
            if (heightDiff == 0 && vBottom.getBottom() == this.rootHeight ||       //高度相同
                    (lastRootHeightDiff > 0 && lastRootHeightDiff == heightDiff)) {
                return;
            }

            // Negative differences are clamped to 0 so they take the no-keyboard branch.
            if (heightDiff < 0) {
                heightDiff = 0;
            }

            //通过高度变化判断键盘的显示隐藏状态
            if (heightDiff > 0 && vBottom.getBottom() == this.rootHeight) {
                //键盘显示，设置底部padding
                vRoot.setPadding(0, 0, 0, heightDiff);
            } else {
                //键盘隐藏
                vRoot.setPadding(0, 0, 0, 0);
            }

            // Recorded after the padding change so an identical next pass returns early. The
            // scroll keeps the newest message in view.
            lastRootHeightDiff = heightDiff;
            scrollToLast();
        });

        //输入框点击发送键发送消息
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            String text = getValue(etInput);
            // Every editor action is consumed by returning true, but only IME_ACTION_SEND with
            // non-empty text sends. The sent message is appended locally and the field cleared
            // before scrolling to it.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!TextUtils.isEmpty(text)) {
                    EMMessage message = ChatUtils.sendTextMessage(chatId, text, true);
                    interactAdapter.addData(message);
                    etInput.setText("");
                    scrollToLast();
                }
            }
            return true;
        });

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Stacking from the end fills the list from the bottom, so short chats sit next to the
        // input bar.
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;
    }

    @Override
    public void onDestroyView() {
        // A recreated view runs initUi again, and initChat then registers its listeners anew.
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        chatInited = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The room is left only when the fragment itself is destroyed, so membership lasts through
        // view recreation.
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatId);
        super.onDestroy();
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }

    private void scrollToLast() {
        recycler.scrollToPosition(adapter.getItemCount() - 1);
    }

    @OnClick(R.id.vQuestion)
    public void vQuestion() {
        // The question button hands off to the host activity's input view.
        liveActivity.showInputView();
    }
}
