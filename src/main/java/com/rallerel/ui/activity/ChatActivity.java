/*
 * Shows one Hyphenate conversation, single or group as chosen by the chatType extra, as a
 * bottom-stacked list, and sends text, voice, image, video and file messages into it. initUi wires
 * the input view, recorder, emoji grid and touch handlers, and opens the conversation.
 * startLoadData then reads up to one page of messages on queue and hands them to handler, which
 * fills the adapter and scrolls down. Each outgoing message is added to the adapter first and then
 * given a MyEMCallBack, whose success or error redraws that row at its data index plus the header
 * count. A load-more header is added only when the first page is full, and scrolling to it pulls
 * older pages from the database through loadMoreData.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ess.filepicker.model.EssFile;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.constants.Constants;
import com.rallerel.base.BaseChatListActivity;
import com.rallerel.event.ExitGroupEvent;
import com.rallerel.event.ImRecordMaxEvent;
import com.rallerel.event.PingbiEvent;
import com.rallerel.event.RefreshChatEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.ClearMessageEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.ChatAdpater;
import com.rallerel.ui.widgets.ChatInputView;
import com.rallerel.ui.widgets.VoiceRecorderView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.EaseUI;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.KeyboardStatusDetector;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 环信会话界面
 */
public class ChatActivity extends BaseChatListActivity implements
        ChatInputView.OnInputCallBack,
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Page size for the first load, each load-more fetch and the header rule: a first page of 20
     * or more gets the load-more header, and a fetch returning fewer than 20 removes it.
     */
    private final int CHAT_PAGE_SIZE = 20;
    @BindView(R.id.chatInputView)
    ChatInputView chatInputView;
    @BindView(R.id.vEmojiconsLayout)
    FrameLayout vEmojiconsLayout;
    @BindView(R.id.vChatCenter)
    ViewGroup vChatCenter;
    @BindView(R.id.vRecord)
    VoiceRecorderView vRecord;

    private String chatId;
    /**
     * Falls back to Constants.CHATTYPE_SINGLE when the extra is missing;
     * AppUtils.isGroup(chatType) gives the group flag passed to every send helper here.
     */
    private int chatType;
    protected EMConversation conversation;
    /**
     * True after scrollToLast, or when a scroll settles with the last item fully visible; message
     * changes and the keyboard opening only re-scroll while it holds.
     */
    private boolean isScrollToLast;
    /**
     * Optional image path from getIntents; when set, initUi sends it as an image message as soon
     * as the screen opens.
     */
    private String path;
    private ChatAdpater chatAdpater;

    /**
     * Runs when a press-to-speak recording ends: the voice message is added and the list scrolled,
     * and only then is the status callback attached, so send results redraw the row.
     */
    VoiceRecorderView.EaseVoiceRecorderCallback recorderCallback = new VoiceRecorderView.EaseVoiceRecorderCallback() {
        @Override
        public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
            LogUtils.e("voiceFilePath=" + voiceFilePath);
            LogUtils.e("voiceTimeLength=" + voiceTimeLength);
            EMMessage message = ChatUtils.sendVoiceMessage(chatId, voiceFilePath, voiceTimeLength, AppUtils.isGroup(chatType));
            addMessage(message);
            scrollToLast();
            message.setMessageStatusCallback(new MyEMCallBack(message));
        }
    };
    /**
     * Message codes for handler; worker tasks and SDK callbacks post these so the adapter is
     * changed on the handler's thread.
     */
    private static final int TYPE_LOAD_DATA = 101;
    private static final int TYPE_SCROLL_TO_LAST = 102;
    private static final int TYPE_LOAD_MORE_DATA = 103;
    private static final int TYPE_MESSAGE_CHANGED = 104;
    private static final int TYPE_MESSAGE_IMAGE_PREVIEW = 105;
    private static final int TYPE_REFRESH_ITEM = 106;


    /**
     * Created in a field initializer, so it uses the looper of the thread constructing the
     * activity; each case below runs there and may touch the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOAD_DATA:
                    List<EMMessage> list = (List<EMMessage>) msg.obj;
                    completeLoadData(list);
                    // The delay lets the list lay out the new rows before it scrolls to the final
                    // position.
                    handler.sendEmptyMessageDelayed(TYPE_SCROLL_TO_LAST, 100);
                    LogUtils.e("第一次加载" + list.size() + "条数据");
                    break;
                case TYPE_SCROLL_TO_LAST:
                    scrollToLast();
                    break;
                case TYPE_LOAD_MORE_DATA:
                    List<EMMessage> meList = (List<EMMessage>) msg.obj;
                    // A short page means the database has no older messages, so the header that
                    // triggers load-more is dropped; for example, 7 returned out of 20 removes it.
                    if (meList.size() < CHAT_PAGE_SIZE) {
                        adapter.removeAllHeaderView();
                    }
                    if (meList != null && !meList.isEmpty()) {
                        for (EMMessage message : meList) {
                            // Marks each older message with isLoadMore before the batch goes into
                            // the adapter at index 0, above the current first row.
                            message.setAttribute("isLoadMore", true);
                        }
                        adapter.addData(0, meList);
                    }
                    LogUtils.e("加载更多数据" + meList.size() + "条");
                    break;
                case TYPE_MESSAGE_CHANGED:
                    // Maps a data index to an adapter position by adding the header rows: with the
                    // load-more header shown, data index 4 is position 5.
                    adapter.notifyItemChanged(adapter.getData().indexOf(msg.obj) + adapter.getHeaderLayoutCount());
                    if (isScrollToLast) {
                        handler.sendEmptyMessageDelayed(TYPE_SCROLL_TO_LAST, 200);
                    }
                    break;
                case TYPE_MESSAGE_IMAGE_PREVIEW:
                    List<EMMessage> emmList = (List<EMMessage>) msg.obj;
                    List<String> urlList = new ArrayList<>();
                    // Casts every body to EMImageMessageBody, so the list must hold only image
                    // messages, which previewImage asks for by searching EMMessage.Type.IMAGE;
                    // arg1 is the starting index into urlList.
                    for (EMMessage emm : emmList) {
                        EMImageMessageBody body = (EMImageMessageBody) emm.getBody();
                        urlList.add(body.getRemoteUrl());
                    }
                    AppUtils.previewPictures(activity, urlList, PictureExternalPreviewActivity.PREVIEW_TYPE_SAVE, msg.arg1, false);
                    break;
                case TYPE_REFRESH_ITEM:
                    adapter.notifyItemChanged(adapter.getData().indexOf(msg.obj) + adapter.getHeaderLayoutCount());
                    break;
            }
        }
    };

    @Override
    public BaseQuickAdapter getAdapter() {
        // The lambda is the adapter's resend action: it resets the message to CREATE, attaches a
        // fresh MyEMCallBack and hands it to the chat manager again, so the row redraws with the
        // new result.
        chatAdpater = new ChatAdpater(this, AppUtils.isGroup(chatType), message -> {
            message.setStatus(EMMessage.Status.CREATE);
            message.setMessageStatusCallback(new MyEMCallBack(message));
            EMClient.getInstance().chatManager().sendMessage(message);
        });
        return chatAdpater;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Copies the intent extras into fields ahead of the layout setup, so later setup code can
        // read chatId, path and chatType.
        chatId = getIntent().getStringExtra("chatId");
        path = getIntent().getStringExtra("path");
        LogUtils.e("ChatID=" + chatId);
        chatType = getIntent().getIntExtra("chatType", Constants.CHATTYPE_SINGLE);
    }

    /**
     * Intent for opening a chat without an initial image; getIntents is the same but also carries
     * a path extra.
     */
    public static Intent getIntent(Context context, String chatId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatType", chatType);
        return intent;
    }

    public static Intent getIntents(Context context, String chatId, int chatType, String path) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("path", path);
        return intent;
    }

    @Override
    public void initUi() {
        // Text send path: when the list is empty in a single chat, AppUtils.setChatIsFirstFromMe
        // is called before the message is sent.
        chatInputView.setListener(text -> {
            if (adapter.getItemCount() == 0 && chatType == Constants.CHATTYPE_SINGLE) {
                AppUtils.setChatIsFirstFromMe(chatId);
            }
            EMMessage message = ChatUtils.sendTextMessage(chatId, text, AppUtils.isGroup(chatType));
            addMessage(message);
            scrollToLast();
            message.setMessageStatusCallback(new MyEMCallBack(message));
        });
        // Sends the image passed in through getIntents with the third argument true, the same
        // position where onActivityResult passes originalSelected, then scrolls after a delay so
        // the row is laid out first.
        if (!TextUtils.isEmpty(path)) {
            EMMessage message = ChatUtils.sendImageMessage(chatId, path, true, AppUtils.isGroup(chatType));
            addMessage(message);
            message.setMessageStatusCallback(new MyEMCallBack(message));
            handler.sendEmptyMessageDelayed(TYPE_SCROLL_TO_LAST, 200);
        }
        // initConversation must run before startLoadData, loadMoreData and the event handlers,
        // because all of them read conversation.
        initConversation();
        checkScrollLast();
        // When the soft keyboard opens, the emoji grid and the input bottom panel are hidden so
        // only the keyboard uses the bottom area; the list re-scrolls only if it was already at
        // the end.
        new KeyboardStatusDetector()
                .registerActivity(activity)
                .setVisibilityListener(keyboardVisible -> {
                    LogUtils.e("keyboardVisible=" + keyboardVisible);
                    if (keyboardVisible) {
                        if (isScrollToLast) {
                            scrollToLast();
                        }
                        chatInputView.setBottomVisibility(View.GONE);
                        vEmojiconsLayout.setVisibility(View.GONE);
                    }
                });
        // Press-to-speak touches go to the recorder view, which reports each finished clip to
        // recorderCallback.
        chatInputView.setVoiceTouchListener((v, event) -> vRecord.onPressToSpeakBtnTouch(v, event, recorderCallback));
        vRecord.bindTipTextView(chatInputView.getVoiceTipTextView());
        chatInputView.setOnInputCallBack(this);
        titleView.setTitle(ChatUtils.getNickName(chatId));
        // The right title icon opens group info or single-chat info, depending on chatType.
        titleView.setRightImageClickListener(v -> {
            if (AppUtils.isGroup(chatType)) {
                startActivity(ChatInfoGroupActivity.getIntent(activity, chatId));
            } else {
                startActivity(ChatInfoActivity.getIntent(activity, chatId));
            }
        });
        setEmojiconFragment();
        startLoadData();
        handleHideBottomView();
        // Single chats also fetch the other user's profile to cache follow status, nickname and
        // avatar.
        if (chatType == Constants.CHATTYPE_SINGLE) {
            loadOtherPersonInfo();
        }
    }

    private void loadOtherPersonInfo() {
        HttpParam param = new HttpParam();
        param.put("id", chatId);
        RxManager.http(RetrofitUtils.getApi().getOtherInfo(param), false, model -> {
            if (model.success()) {
                UserModel infoModel = model.dataToObject(UserModel.class);
                // Counts as followed when followStatus is 2 or 3; the flag is stored under the
                // returned user id, while the nickname and avatar are stored under chatId.
                ChatUtils.setFocusStatus(String.valueOf(infoModel.id), infoModel.followStatus == 2 || infoModel.followStatus == 3);
                ChatUtils.setNickName(chatId, infoModel.showUserName);
                ChatUtils.setHeadIcon(chatId, infoModel.headUrl);
            }
        });
    }

    /**
     * 点击非输入区域隐藏所有底部View
     */
    private void handleHideBottomView() {
        // Touches on the center area, on the list and on its rows all close the bottom panel and
        // the keyboard; the listeners that return a value return false, so scrolling and other
        // handling still proceed.
        vChatCenter.setOnTouchListener((v, event) -> {
            if (chatInputView.isBottomShowing()) {
                chatInputView.hideBottomView();
                AppUtils.hideSoftInput(chatInputView.getInputTextView());
            }
            return false;
        });
        recycler.setOnTouchListener((v, event) -> {
            if (chatInputView.isBottomShowing()) {
                chatInputView.hideBottomView();
                AppUtils.hideSoftInput(chatInputView.getInputTextView());
            }
            return false;
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (chatInputView.isBottomShowing()) {
                chatInputView.hideBottomView();
                AppUtils.hideSoftInput(chatInputView.getInputTextView());
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (chatInputView.isBottomShowing()) {
                chatInputView.hideBottomView();
                AppUtils.hideSoftInput(chatInputView.getInputTextView());
            }
            return false;
        });
    }

    /**
     * Called from onResume, so names, avatars, the title and the follow flags are refreshed each
     * time the screen comes back.
     */
    private void loadDetail() {
        if (chatType == Constants.CHATTYPE_GROUP) {
            HttpParam param = new HttpParam();
            param.put("groupCode", chatId);
            RxManager.http(RetrofitUtils.getApi().getGroupByGroupCode(param), false, model -> {
                if (model.success()) {
                    SocietyGroupModel infoModel = model.dataToObject(SocietyGroupModel.class);
                    String userInGroupName = infoModel.userInGroupName;
                    // Falls back to the logged-in user's display name when the group has no
                    // in-group name for them, and stores it under the current user's id in this
                    // group.
                    if (TextUtils.isEmpty(userInGroupName)) {
                        userInGroupName = AppUtils.getUser().showUserName;
                    }
                    ChatUtils.setNickNameInGroup(infoModel.groupCode, String.valueOf(AppUtils.getUser().id), userInGroupName);
                    ChatUtils.setNickName(infoModel.groupCode, infoModel.groupName);
                    ChatUtils.setHeadIcon(infoModel.groupCode, infoModel.groupHeadUrl);
                    titleView.setTitle(infoModel.groupName);
                }
            });
            adapter.notifyDataSetChanged();
        }
        else {
            HttpParam param = new HttpParam();
            param.put("id", chatId);
            RxManager.http(RetrofitUtils.getApi().getOtherInfo(param), false, model -> {
                if (model.success()) {
                    UserModel infoModel = model.dataToObject(UserModel.class);
                    titleView.setTitle(infoModel.showUserName);
                    ChatUtils.setNickName(chatId, infoModel.showUserName);
                    ChatUtils.setHeadIcon(chatId, infoModel.headUrl);
                    ChatUtils.setFocusStatus(String.valueOf(infoModel.id), infoModel.followStatus == 2 || infoModel.followStatus == 3);
                    // Writes both follow flags onto the last message and saves it: followStatus 1
                    // sets only focus_status, 2 only focus_status2, and 3 sets both.
                    EMMessage message = conversation.getLastMessage();
                    if (message != null) {
                        message.setAttribute("focus_status", infoModel.followStatus == 1 || infoModel.followStatus == 3);
                        message.setAttribute("focus_status2", infoModel.followStatus == 2 || infoModel.followStatus == 3);
                        conversation.updateMessage(message);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short list at the bottom, next to the input, as a chat
        // expects.
        linearLayoutManager.setStackFromEnd(true);
        return linearLayoutManager;
    }

    /**
     * Puts the emoji grid into vEmojiconsLayout; its clicks and backspace reach this activity
     * through the two emoji listener interfaces it implements.
     */
    private void setEmojiconFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.vEmojiconsLayout, EmojiconsFragment.newInstance(false))
                .commit();
    }

    /**
     * remove a message
     *
     * @param msgId
     */
    public void removeMessage(String msgId, int position) {
        // Removes the message from the conversation by id and from the adapter by position, so the
        // caller must pass a position that matches msgId.
        conversation.removeMessage(msgId);
        adapter.remove(position);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof ImRecordMaxEvent) {
            chatInputView.recordMaxTime();//录音达到最大时间
        } else if (event instanceof ClearMessageEvent) {
            // Clearing leaves a placeholder message whose id is recorded with setEmptyChat, so
            // completeLoadDataFinish can delete it once real messages arrive.
            conversation.clearAllMessages();
            EMMessage emm = ChatUtils.insertEmptyMessage(conversation, null, chatId, Constants.EMPTY_CHAT_TYPE_NONE);
            ChatUtils.setEmptyChat(conversation, emm.getMsgId());
            refresh();
        } else if (event instanceof PingbiEvent) {
            PingbiEvent pingbiEvent = (PingbiEvent) event;
            // The notice is inserted relative to the last non-placeholder message, with its type
            // chosen by isPingbi, and is appended to the end of the list.
            EMMessage message = ChatUtils.insertEmptyMessage(conversation, getLastRealMessage(), chatId, pingbiEvent.isPingbi ? Constants.EMPTY_CHAT_TYPE_PINGBI : Constants.EMPTY_CHAT_TYPE_PINGBI_CANCEL);
            adapter.addData(message);
            scrollToLast();
        } else if (event instanceof ExitGroupEvent) {
            finish();
        } else if (event instanceof RefreshChatEvent) {
            // Redraws the message carried by the event by posting it to handler.
            refreshItem(((RefreshChatEvent) event).message);
        }
    }

    private EMMessage getLastRealMessage() {
        EMMessage item;
        // Walks back from the last data row and returns the first message whose empty_chat_type is
        // 0, that is, not a placeholder; returns null when no such row is found.
        for (int i = adapter.getItemCount() - 1 - adapter.getHeaderLayoutCount(); i >= adapter.getHeaderLayoutCount(); i--) {
            item = (EMMessage) adapter.getItem(i);
            if (item.getIntAttribute("empty_chat_type", 0) == 0) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the notifier while this chat is in front, then reloads the profile and group
        // data.
        EaseUI.getInstance().getNotifier().reset();
        loadDetail();
    }

    @Override
    public void inputBottomSelect(int type) {
        // Types from the input panel: 1 opens the picture and video picker, 2 the camera with
        // request code 188, 4 the file picker with request code 1, and 5 toggles the emoji grid
        // after hiding the keyboard; any other type does nothing.
        switch (type) {
            case 1:
                AppUtils.chatSelectPictureAndVideo(activity);
                break;
            case 2:
                PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(188);
                break;
            case 4:
                AppUtils.filePicker(activity, 1);
                break;
            case 5:
                AppUtils.hideSoftInput(chatInputView.getInputTextView());
                vEmojiconsLayout.setVisibility(vEmojiconsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void completeLoadDataFinish() {
        super.completeLoadDataFinish();
        // After a load, the load-more header is added only on a first page of at least 20 items.
        if (isFirstPage(true) && adapter.getData() != null && adapter.getData().size() >= CHAT_PAGE_SIZE) {
            View view = View.inflate(activity, R.layout.view_chat_header_loadmore, null);
            adapter.addHeaderView(view);
        }
        // Once at least two non-header rows exist, the stored placeholder from a cleared or empty
        // chat is deleted, its id is forgotten and the list is reloaded through refresh().
        if (adapter.getItemCount() - adapter.getHeaderLayoutCount() >= 2 && ChatUtils.hasEmptyChat(conversation)) {
            conversation.removeMessage(ChatUtils.getEmptyChatMsgId(conversation));
            ChatUtils.setEmptyChat(conversation, null);
            refresh();
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(chatInputView.getInputTextView(), emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(chatInputView.getInputTextView());
    }

    private void refreshMessageSendStatus(EMMessage message) {
        // runOnUiThread lets this be called from the SDK callback's thread; the row position is
        // the data index plus the header count.
        runOnUiThread(() -> adapter.notifyItemChanged(adapter.getData().indexOf(message) + adapter.getHeaderLayoutCount()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 comes from the camera in inputBottomSelect; each selected item becomes
        // an image or video message according to isPictureType returning 1 or 2, and a null video
        // message is skipped.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            boolean originalSelected = data.getBooleanExtra("originalSelected", false);
            if (selectList != null && !selectList.isEmpty()) {
                for (LocalMedia media : selectList) {
                    if (PictureMimeType.isPictureType(media.getPictureType()) == 1) {
                        EMMessage message = ChatUtils.sendImageMessage(chatId, media.getPath(), originalSelected, AppUtils.isGroup(chatType));
                        addMessage(message);
                        message.setMessageStatusCallback(new MyEMCallBack(message));
                    }
                    else if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                        EMMessage message = ChatUtils.sendVideoMessage(chatId, media.getPath(), originalSelected, AppUtils.isGroup(chatType));
                        if (message != null) {
                            addMessage(message);
                            message.setMessageStatusCallback(new MyEMCallBack(message));
                        }
                    }
                }
                // One delayed scroll is made after the whole batch rather than one per item.
                handler.sendEmptyMessageDelayed(TYPE_SCROLL_TO_LAST, 200);
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 1) {
            // Request code 1 matches the file picker opened in inputBottomSelect; each file is
            // sent and added to the list in order.
            ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
            for (EssFile file : essFileList) {
                EMMessage message = ChatUtils.sendFileMessage(chatId,file.getAbsolutePath(), AppUtils.isGroup(chatType));
                addMessage(message);
                scrollToLast();
                message.setMessageStatusCallback(new MyEMCallBack(message));
            }
        }
    }

    /**
     * Status callback bound to one outgoing message; both success and error redraw that message's
     * row so its send state is shown.
     */
    class MyEMCallBack implements EMCallBack {

        EMMessage message;

        public MyEMCallBack(EMMessage message) {
            this.message = message;
        }

        @Override
        public void onSuccess() {
            LogUtils.e(">>>>>>>>>>>>>>>EMCallBack.onSuccess");
            refreshMessageSendStatus(message);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            LogUtils.e(">>>>>>>>>>>>>>>EMCallBack.Error.Code="+errorCode+",Message："+errorMessage);
            // Code 201 logs the user out, opens phone login and finishes this screen; code 405
            // shows a size toast; any other code only redraws the row. The UI work runs inside
            // runOnUiThread.
            if (errorCode == 201) {
                runOnUiThread(() -> {
                    ToastUtils.show("用户登录失效，请重新登录");
                    AppUtils.logout();
                    startActivity(PhoneLoginActivity.class);
                    finishDelay();
                });
            }
            else if (errorCode == 405) {
                runOnUiThread(() -> {
                   ToastUtils.show("发送失败，需小于10M");
                });
            }
            refreshMessageSendStatus(message);
        }

        @Override
        public void onProgress(int progress, String status) {
            LogUtils.e(">>>>>>>>>>>>>>>EMCallBack.onProgress");
        }
    }

    public void previewImage(EMMessage message) {
        // Searches up to 200 image messages older than now, then posts them with the tapped
        // message's index in arg1 so the preview opens on it; nothing is posted when the search
        // finds none.
        queue.execute(() -> {
            List<EMMessage> list = conversation.searchMsgFromDB(EMMessage.Type.IMAGE, System.currentTimeMillis(), 200, null, EMConversation.EMSearchDirection.UP);
            if (list != null && !list.isEmpty()) {
                Message msg = Message.obtain();
                msg.what = TYPE_MESSAGE_IMAGE_PREVIEW;
                msg.obj = list;
                msg.arg1 = list.indexOf(message);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 检测是否滑动到最底部，并且检测是否滑动到最头部，如果滑动到最头部则自动加载更多数据
     */
    private void checkScrollLast() {
        // Runs on scroll state changes: reaching position 0 while the header exists starts
        // loadMoreData, and when the list settles, isScrollToLast records whether the last item is
        // fully visible.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                if (firstVisiblePosition == 0 && adapter.getHeaderLayoutCount() > 0) {
                    //滑动到头部
                    loadMoreData();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    //判断是否滑动到最后一个
                    isScrollToLast = lastVisibleItem == totalItemCount - 1;
                }
            }
        });
    }

    protected void initConversation() {
        // The true argument asks the SDK to create the conversation if it does not exist; all its
        // messages are marked read when the screen opens.
        conversation = EMClient
                .getInstance()
                .chatManager()
                .getConversation(chatId, ChatUtils.getConversationType(chatType), true);
        // mark all message as read
        conversation.markAllMessagesAsRead();
    }

    /**
     * Anchors the database fetch on the oldest message in memory, or on an empty id when memory
     * holds none, and posts the page to handler after 500 ms.
     */
    private void loadMoreData() {
        queue.execute(() -> {
            List<EMMessage> list = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), CHAT_PAGE_SIZE);
            Message message = new Message();
            message.what = TYPE_LOAD_MORE_DATA;
            message.obj = list;
            handler.sendMessageDelayed(message, 500);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent for the same chat is handled normally; a different chatId finishes this
        // screen and starts a new one with that intent.
        String chatId = intent.getStringExtra("chatId");
        if (this.chatId.equals(chatId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_chat;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
        for (EMMessage message : messages) {
            String username = ChatUtils.getChatId(message);
            // A received message joins this list only if its chat id, recipient or conversation id
            // equals chatId; it then gets its common attributes saved and is marked read.
            if (username.equals(chatId) || message.getTo().equals(chatId) || message.conversationId().equals(chatId)) {
                ChatUtils.saveMessageCommonAttribute(message);
                addMessage(message);
                conversation.markMessageAsRead(message.getMsgId());
            }
            // The vibrate-and-tone check runs for every received message, whether or not it
            // belongs to this chat, unless its conversation is set to no-disturb.
            boolean isNoDisturb = ChatUtils.isNoDisturb(message.conversationId());
            if (!isNoDisturb) {
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
        }
        handler.sendEmptyMessageDelayed(TYPE_SCROLL_TO_LAST, 200);
    }

    private void refreshItem(EMMessage message) {
        // Goes through handler so the redraw happens on the handler's thread; used for
        // RefreshChatEvent.
        Message msg = new Message();
        msg.what = TYPE_REFRESH_ITEM;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        // SDK message changes are posted to handler, which redraws the row and re-scrolls if the
        // list was at the end.
        super.onMessageChanged(message, change);
        Message msg = new Message();
        msg.what = TYPE_MESSAGE_CHANGED;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * 滑动到底部
     */
    private void scrollToLast() {
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        // Marks the list as being at the end, so later changes keep following new messages.
        isScrollToLast = true;
    }

    /**
     * 添加一条消息
     *
     * @param message
     */
    private void addMessage(EMMessage message) {
        // runOnUiThread lets the send paths, result handlers and the receive callback add rows
        // from any thread.
        runOnUiThread(() -> adapter.addData(message));
    }

    @Override
    public void startLoadData() {
        // Example: 5 messages in memory and 50 in the database load 15 older ones before the first
        // in-memory id and prepend them, giving 20; with 20 or more in memory the database is
        // skipped.
        queue.execute(() -> {
            List<EMMessage> list = new ArrayList<>();
            //从内存中获取
            List<EMMessage> msgs = conversation.getAllMessages();
            LogUtils.e("会话中的消息数量(getAllMessages)=" + msgs.size());
            if (msgs != null) {
                list.addAll(msgs);
            }
            //从数据库中加载数据
            int msgCount = msgs != null ? msgs.size() : 0;
            // Tops up from the database only when it holds more than memory and memory has less
            // than a page.
            if (msgCount < conversation.getAllMsgCount() && msgCount < CHAT_PAGE_SIZE) {
                String msgId = null;
                if (msgs != null && msgs.size() > 0) {
                    msgId = msgs.get(0).getMsgId();
                }
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(msgId, CHAT_PAGE_SIZE - msgCount);
                if (messages != null) {
                    list.addAll(0, messages);
                }
            }
            Message message = new Message();
            message.obj = list;
            message.what = TYPE_LOAD_DATA;
            handler.sendMessage(message);
        });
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
    public void onDetachedFromWindow() {
        // Stops any playback in the adapter when the window detaches.
        super.onDetachedFromWindow();
        chatAdpater.stopPlay();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, releases the recorder and clears the conversation object.
        super.onDestroy();
        vRecord.release();
        conversation.clear();
    }
}
