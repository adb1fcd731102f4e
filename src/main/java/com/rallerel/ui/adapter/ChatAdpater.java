/*
 * Binds chat messages to one shared item layout, placing each row on the left or right by message
 * direction and revealing one content block per message type: text or share card, voice, image,
 * video or file. Rows carrying a non-zero "empty_chat_type" attribute can instead show only a
 * notice line about blocking or unblocking. Each bind also attaches click, long-press and resend
 * handlers that call back into ChatActivity, the shared ChatVoicePlayer and the Hyphenate chat
 * manager for downloads and read acks. A single voiceAnimation field is shared by all rows, so
 * only the most recently started voice animation can be stopped. Timestamps are worked out once
 * per message and cached on the message as a "calTime" attribute.
 */
package com.rallerel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.TextFormater;
import com.luck.picture.lib.tools.ScreenUtils;
import com.rallerel.constants.Constants;
import com.rallerel.app.BaseApplication;
import com.rallerel.app.MyApplication;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.VideoPreviewActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.pop.ChatPop;
import com.rallerel.ui.widgets.ChatLoadingView;
import com.rallerel.ui.widgets.HttpTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.ChatVoicePlayer;
import com.rallerel.utils.EaseSmileUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.Date;

// 消息adapter
public class ChatAdpater extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    /**
     * Owning screen; the adapter calls it to remove messages, preview images, show or hide
     * loading, and run callbacks on the UI thread.
     */
    private ChatActivity activity;
    /**
     * May be null; the resend dialog checks it before handing the message back.
     */
    private OnResendListener resendListener;
    /**
     * Shared player, fetched once; voice clicks use it to start, stop and ask which message id is
     * playing.
     */
    private ChatVoicePlayer voicePlayer;
    /**
     * In group chats, received rows show a name line, and the sender's in-group nickname replaces
     * the plain nickname when it is non-empty.
     */
    private boolean isGroup;

    /**
     * Holds only the animation started last, so stopVoicePlayAnimation stops that one whichever
     * row it belongs to.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Both percentages are multiplied by screenWidth and divided by 100 only at the end in
     * buildVoiceWidth, keeping integer precision.
     */
    private static final int VOICE_POP_MAX_WIDTH_PERCENT = 70;    // 发送或者接收的语音消息气泡最大宽度，占屏
    // 幕宽度的百分比
    private static final int VOICE_POP_MIN_WIDTH_PERCENT = 10;    // 发送或者接收的语音消息气泡最小宽度，占屏
    // 幕宽度的百分比
    protected Vibrator vibrator;
    /**
     * Read once in the constructor and used for bubble widths from then on.
     */
    private int screenWidth;    // 屏幕宽度

    public ChatAdpater(ChatActivity activity, boolean isGroup, OnResendListener l) {
        // One layout holds the views for every message type; each bind hides what the row does not
        // need.
        super(R.layout.item_chat);
        this.activity = activity;
        this.isGroup = isGroup;
        this.resendListener = l;
        voicePlayer = ChatVoicePlayer.getInstance(activity);
        screenWidth = ScreenUtils.getScreenWidth(activity);
        // Used only for the short buzz when a bubble is long-pressed.
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Views are recycled, so every visibility, background and listener that some message type
     * changes is set again here before the type-specific part runs.
     */
    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        // This is the layout position at bind time. The delete action in the long-press menu
        // looks the message's data index up on click.
        final int position = helper.getLayoutPosition();

        ImageView ivIconLeft = helper.getView(R.id.ivIconLeft);
        ImageView ivIconRight = helper.getView(R.id.ivIconRight);
        HttpTextView tvContent = helper.getView(R.id.tvContent);
        TextView tvName = helper.getView(R.id.tvName);
        View vName = helper.getView(R.id.vName);
        View vBubbleParent = helper.getView(R.id.vBubbleParent);
        LinearLayout vCenter = helper.getView(R.id.vCenter);
        ChatLoadingView vChatLoading = helper.getView(R.id.vChatLoading);
        TextView tvTime = helper.getView(R.id.tvTime);
        View vConParent = helper.getView(R.id.vConParent);

        LinearLayout vVoiceParent = helper.getView(R.id.vVoiceParent);
        TextView tvVoiceLengthLeft = helper.getView(R.id.tvVoiceLengthLeft);
        TextView tvVoiceLengthRight = helper.getView(R.id.tvVoiceLengthRight);
        ImageView ivVoice = helper.getView(R.id.ivVoice);
        View vVoiceRed = helper.getView(R.id.vVoiceRed);

        View vImageParent = helper.getView(R.id.vImageParent);
        ImageView imageView = helper.getView(com.rallerel.R.id.image);

        View vVideoParent = helper.getView(R.id.vVideoParent);
        ImageView ivVideoCover = helper.getView(R.id.ivVideoCover);
        TextView tvVideoTime = helper.getView(R.id.tvVideoTime);

        View vFile = helper.getView(R.id.vFile);
        TextView tvFileName = helper.getView(R.id.tvFileName);
        TextView tvFileSize = helper.getView(R.id.tvFileSize);

        View vShare = helper.getView(R.id.vShare);
        TextView tvShareName = helper.getView(R.id.tvShareName);
        TextView tvShareTitle = helper.getView(R.id.tvShareTitle);
        TextView tvShareContent = helper.getView(R.id.tvShareContent);
        ImageView ivShareIcon = helper.getView(R.id.ivShareIcon);

        // Hidden first because only share text messages show it, and a recycled row may still have
        // it visible.
        vShare.setVisibility(View.GONE);
        // Zero means an ordinary message; a non-zero value makes this a placeholder row.
        int emptyMessageType = ChatUtils.getIntAttribute(item, "empty_chat_type");
        // Placeholders hide the whole content container. The three known types return early; any
        // other non-zero value falls through and is rendered as a normal message.
        if (emptyMessageType != 0) {
            vConParent.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            // This type hides the time line as well, so the row shows nothing.
            if (emptyMessageType == Constants.EMPTY_CHAT_TYPE_NONE) {
                tvTime.setVisibility(View.GONE);
                return;
            }
            if (emptyMessageType == Constants.EMPTY_CHAT_TYPE_PINGBI) {
                // The notice names the conversation peer taken from the message's recipient id.
                tvTime.setText(String.format("你已屏蔽%s的会话", ChatUtils.getNickName(item.getTo())));
                return;
            }
            if (emptyMessageType == Constants.EMPTY_CHAT_TYPE_PINGBI_CANCEL) {
                tvTime.setText(String.format("你已允许接收%s的会话", ChatUtils.getNickName(item.getTo())));
                return;
            }
        }

        // Shown again because a recycled placeholder row left the container hidden.
        vConParent.setVisibility(View.VISIBLE);
        vName.setVisibility(isGroup && item.direct() == EMMessage.Direct.RECEIVE ? View.VISIBLE : View.GONE);
        // Direction decides which avatar and which spacer views appear: sent rows show the right
        // avatar with the left spacers filling the gap, and received rows the reverse.
        helper.getView(R.id.ivIconLeft).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.GONE : View.VISIBLE);
        helper.getView(R.id.vLeftNameEmpty).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);
        helper.getView(R.id.vLeftContentEmpty).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);
        // The duration label uses the Left view for sent messages and the Right view for received
        // ones.
        tvVoiceLengthLeft.setVisibility(item.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ivIconRight).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);
        helper.getView(R.id.vRightNameEmpty).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.GONE : View.VISIBLE);
        helper.getView(R.id.vRightContentEmpty).setVisibility(item.direct() == EMMessage.Direct.SEND ? View.GONE : View.VISIBLE);
        tvVoiceLengthRight.setVisibility(item.direct() == EMMessage.Direct.SEND ? View.GONE : View.VISIBLE);

        // Reset on every bind; only an unlistened received voice message shows it again below.
        vVoiceRed.setVisibility(View.GONE);

        tvVoiceLengthLeft.setSelected(item.direct() == EMMessage.Direct.SEND);
        tvVoiceLengthLeft.setSelected(item.direct() == EMMessage.Direct.SEND);

        // Both avatars open the profile of the message's sender, since only the avatar on the
        // sender's side is visible.
        ivIconLeft.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext, item.getFrom())));
        ivIconRight.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext, item.getFrom())));
        // The send-status view is only used by outgoing messages; updateMessageStatus sets its
        // state further down.
        vChatLoading.setVisibility(item.direct() == EMMessage.Direct.SEND ? View.VISIBLE : View.GONE);

        // Image and video bubbles get a transparent background so the media is not framed; other
        // types use the left or right bubble art.
        if (item.getType() == EMMessage.Type.IMAGE || item.getType() == EMMessage.Type.VIDEO) {
            vBubbleParent.setBackgroundResource(R.drawable.shape_transparency);
        } else {
            vBubbleParent.setBackgroundResource(item.direct() == EMMessage.Direct.SEND ? R.drawable.img_im_right : R.drawable.img_im_left);
        }
        // Returning true consumes the long press, so no click follows on release.
        vBubbleParent.setOnLongClickListener(v -> {
            // Pattern 0 ms delay then 180 ms on; the repeat index -1 makes it play once.
            vibrator.vibrate(VIBRATION_PATTERN, -1);
            // Menu entries depend on whether the message is voice or text, and the third argument
            // marks received messages. The callback acts on codes 2, 3 and 4 and ignores any other
            // value.
            new ChatPop(mContext, StrUtils.getChatPopList(item.getType() == EMMessage.Type.VOICE, item.getType() == EMMessage.Type.TXT), item.direct() == EMMessage.Direct.RECEIVE, type -> {
                switch (type) {
                    case 2: // 删除
                        // The data index is looked up at click time, so it matches the list even
                        // if rows moved after this bind.
                        activity.removeMessage(item.getMsgId(), getData().indexOf(item));
                        break;
                    case 3: // 切换扬声器
                        // Flips the stored speaker flag; with the default false, the first toggle
                        // stores true.
                        boolean speaker = PreferenceUtils.getBoolean(MyApplication.getContext(), "is_speaker_opened", false);
                        PreferenceUtils.setBoolean(MyApplication.getContext(), "is_speaker_opened", !speaker);
                        break;
                    case 4: // 复制
                        // Copies whatever text the content view shows, converted to a plain
                        // String.
                        AppUtils.copy(tvContent.getText().toString());
                        ToastUtils.show("复制成功");
                        break;
                }
            }).showAsDropDown(v);
            return true;
        });

        // The sender id is used for both directions, so a sent row's right avatar shows the
        // sender's icon as well.
        String chatId = item.getFrom();
        String nickName = ChatUtils.getNickName(chatId);
        if (isGroup) {
            String inGroupName = ChatUtils.getNickNameInGroup(item.conversationId(), chatId);
            if (!TextUtils.isEmpty(inGroupName)) {
                nickName = inGroupName;
            }
        }
        tvName.setText(nickName);

        // Sent rows get white text, right alignment and their send-status state; received rows get
        // dark grey text and left alignment.
        if (item.direct() == EMMessage.Direct.SEND) {
            GlideUtils.loadHeadIcon(ivIconRight, ChatUtils.getHeadIcon(chatId));
            tvContent.setTextColor(Color.WHITE);
            vCenter.setGravity(Gravity.RIGHT);
            updateMessageStatus(item, vChatLoading);
        } else {
            GlideUtils.loadHeadIcon(ivIconLeft, ChatUtils.getHeadIcon(chatId));
            tvContent.setTextColor(Color.parseColor("#333333"));
            vCenter.setGravity(Gravity.LEFT);
        }

        // Uses the layout position captured at bind time to find the neighbour row for the time
        // check.
        calculateTimeShow(item, position, tvTime);

        // All content blocks are hidden before the switch so only the block for this message's
        // type becomes visible.
        tvContent.setVisibility(View.GONE);
        vVoiceParent.setVisibility(View.GONE);
        vImageParent.setVisibility(View.GONE);
        vVideoParent.setVisibility(View.GONE);
        vFile.setVisibility(View.GONE);

        // 根据消息不同类型设置，显示不同view
        switch (item.getType()) {
            case TXT:
                final EMTextMessageBody txtBody = (EMTextMessageBody) item.getBody();
                String shareTitle = ChatUtils.getStringAttribute(item, "share_title");
                // A non-empty share_title turns the text message into a share card; the message
                // body becomes the card's description.
                if (!TextUtils.isEmpty(shareTitle)) {
                    vBubbleParent.setMinimumWidth(screenWidth / 10 * 100);
                    vShare.setVisibility(View.VISIBLE);
                    tvShareName.setText(ChatUtils.getStringAttribute(item, "share_name"));
                    tvShareTitle.setText(shareTitle);
                    tvShareContent.setText(txtBody.getMessage());
                    GlideUtils.loadImage(ivShareIcon, ChatUtils.getStringAttribute(item, "share_image"));
                    // The white card background replaces the bubble chosen earlier.
                    vBubbleParent.setBackgroundResource(R.drawable.shape_white_corner_small);
                } else {
                    // 获取聊天内容,并设置表情
                    Spannable span = EaseSmileUtils.getSmiledText(activity, txtBody.getMessage());
                    tvContent.setUrlText(span);
                    tvContent.setVisibility(View.VISIBLE);
                }
                break;
            case VOICE:
                final EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) item.getBody();
                // Bubble width grows with the duration; the labels show it with a trailing quote
                // mark, for example 12".
                buildVoiceWidth(vVoiceParent, voiceBody.getLength());
                tvVoiceLengthLeft.setText(voiceBody.getLength() + "\"");
                tvVoiceLengthRight.setText(voiceBody.getLength() + "\"");
                vVoiceParent.setVisibility(View.VISIBLE);
                if (item.direct() == EMMessage.Direct.RECEIVE) {
                    // While idle the icon shows a still frame; startVoicePlayAnimation swaps in
                    // the animated drawable.
                    ivVoice.setImageResource(R.drawable.ease_chatfrom_voice_playing_f3);
                } else {
                    ivVoice.setImageResource(R.drawable.ease_chatto_voice_playing_f3);
                }

                vVoiceParent.setGravity(item.direct() == EMMessage.Direct.RECEIVE ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                // The red dot marks a received voice message that has not been listened to yet.
                if (item.direct() == EMMessage.Direct.RECEIVE) {
                    //作为小红点视图来用，孤悬于界面左上，表示是否已读
                    if (!item.isListened()) {
                        // 如果是接收的消息
                        vVoiceRed.setVisibility(View.VISIBLE);
                    }
                }

                ChatVoicePlayer voicePlayer = ChatVoicePlayer.getInstance(activity);
                // If this row is rebound while its own message is playing, the animation starts
                // again on the new icon view.
                if (voicePlayer.isPlaying() && item.getMsgId().equals(voicePlayer.getCurrentPlayingId())) {
                    startVoicePlayAnimation(item, ivVoice);
                }
                break;
            case IMAGE:
                vImageParent.setVisibility(View.VISIBLE);
                final EMImageMessageBody imgBody = (EMImageMessageBody) item.getBody();
                final String filePath = imgBody.getLocalUrl();
                // The thumbnail path is built from the file name of the local image path.
                String thumbPath = getThumbnailImagePath(imgBody.getLocalUrl());
                ChatUtils.showImageView(imgBody, imageView, thumbPath, filePath, item);
                break;
            case VIDEO:
                vVideoParent.setVisibility(View.VISIBLE);
                EMVideoMessageBody videoBody = (EMVideoMessageBody) item.getBody();
                String videoThumb = videoBody.getLocalThumb();
                ChatUtils.showVideoThumbView(videoThumb, ivVideoCover, item);
                // The body's duration is formatted as a clock string for the cover overlay.
                tvVideoTime.setText(DateUtils.toTime(videoBody.getDuration()));
                break;
            case FILE:
                vFile.setVisibility(View.VISIBLE);
                final EMNormalFileMessageBody fileBody = (EMNormalFileMessageBody) item.getBody();
                tvFileName.setText(fileBody.getFileName());
                tvFileSize.setText(TextFormater.getDataSize(fileBody.getFileSize()));
                // File bubbles use the white background for both directions.
                vBubbleParent.setBackgroundResource(R.drawable.img_im_right_white);
                break;
        }

        // Only sent rows get a resend handler; it asks for confirmation and calls the listener
        // only on "sure".
        if (item.direct() == EMMessage.Direct.SEND) {
            ChatLoadingView.OnResendClickListener resendClickListener = () -> {
                new TipDialog(activity).setContent("确认重发该信息？").setOnSelectListener(sure -> {
                    if (sure && resendListener != null) {
                        resendListener.send(item);
                    }
                }).show();
            };
            vChatLoading.setOnResendClickListener(resendClickListener);
        }

        // Taps are dispatched by message type; other types do nothing.
        vBubbleParent.setOnClickListener(v -> {
            switch (item.getType()) {
                // 根据消息type进行点击
                case IMAGE: // 图片
                    bubbleClickForImage(item);
                    break;
                case VOICE: // 语音
                    // Voice taps toggle playback, and the red dot on a received message is hidden
                    // at once, before the listened flag is refreshed by a rebind.
                    bubbleClickForVoice(item, helper);
                    if (item.direct() == EMMessage.Direct.RECEIVE) {
                        vVoiceRed.setVisibility(View.INVISIBLE);
                    }
                    break;
                case VIDEO: // 视频
                    bubbleClickForVideo(item);
                    break;
                case TXT:
                    String shareTitle12 = ChatUtils.getStringAttribute(item, "share_title");
                    if (!TextUtils.isEmpty(shareTitle12)) {
                        String url = ChatUtils.getStringAttribute(item, "share_url");
                        String name = ChatUtils.getStringAttribute(item, "share_name");
                        // A share named "分享栏目" opens the course list with the id parsed from the
                        // URL. Any other share opens the web page only for an http or https URL;
                        // otherwise the tap does nothing.
                        if ("分享栏目".equals(name)) {
                            mContext.startActivity(CourseListActivity.getIntent(activity, AppUtils.getUrlId(url)));
                        } else if (isWebUrl(url)) {
                            mContext.startActivity(WebActivity.getIntent(activity, "详情", url, true, true));
                        }
                    }
                    break;
                case FILE: // 文件
                    ChatUtils.bubbleClickForFile(mContext, item);
                    break;
                default:
                    break;
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Maps the message's send status to the matching state of the loading view; any other status
     * leaves the view unchanged.
     */
    private void updateMessageStatus(EMMessage message, ChatLoadingView chatLoadingView) {
        switch (message.status()) {
            case CREATE:
                chatLoadingView.onMessageCreate();
                break;
            case SUCCESS:
                chatLoadingView.onMessageSuccess();
                break;
            case FAIL:
                chatLoadingView.onMessageError();
                break;
            case INPROGRESS:
                chatLoadingView.onMessageInProgress();
                break;
        }
    }

    /**
     * 循环播放语音动画
     */
    public void startVoicePlayAnimation(EMMessage message, ImageView imageView) {
        // Swaps the still frame for an animated drawable that matches the direction.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            imageView.setImageResource(R.drawable.voice_from_icon);
        } else {
            imageView.setImageResource(R.drawable.voice_to_icon);
        }

        // The cast needs these drawables to be AnimationDrawable. Keeping it in the field lets
        // stopVoicePlayAnimation find it later.
        voiceAnimation = (AnimationDrawable) imageView.getDrawable();
        voiceAnimation.start();
    }

    /**
     * 停止语音动画
     */
    public void stopVoicePlayAnimation(EMMessage message, ImageView imageView) {
        // Stops the last started animation, then puts this row's still frame back.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }

        if (message.direct() == EMMessage.Direct.RECEIVE) {
            imageView.setImageResource(R.drawable.ease_chatfrom_voice_playing_f3);
        } else {
            imageView.setImageResource(R.drawable.ease_chatto_voice_playing_f3);
        }
    }

    /**
     * Delay 0 ms, then vibrate 180 ms.
     */
    protected static final long[] VIBRATION_PATTERN = {
            0, 180
    };


    /**
     * 点击图片
     */
    private void bubbleClickForImage(EMMessage message) {
        // Image preview is handled by the activity.
        activity.previewImage(message);
    }

    /**
     * A message in FAIL status is only logged. Otherwise an existing local file is played, and a
     * missing one is downloaded.
     */
    private void bubbleClickForVideo(EMMessage message) {
        LogUtils.e(">>>>>>>>>>>status=" + message.status());
        if (message.status() == EMMessage.Status.FAIL) {
            LogUtils.e("视频下载失败，无法播放");
        } else {
            EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
            LogUtils.e("video thumbnailStatus:" + videoBody.thumbnailDownloadStatus());

            // Stays null unless the local path is set and the file exists on disk; either
            // direction checks this the same way.
            String url = null;
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                if (videoBody.getLocalUrl() != null && new File(videoBody.getLocalUrl()).exists()) {
                    url = videoBody.getLocalUrl();
                }
            } else {
                if (videoBody.getLocalUrl() != null && new File(videoBody.getLocalUrl()).exists()) {
                    url = videoBody.getLocalUrl();
                }
            }
            if (TextUtils.isEmpty(url)) {
                downloadVideo(message);
            } else {
                // Portrait playback is chosen when the thumbnail is taller than it is wide; for
                // example 720 wide by 1280 high gives true.
                VideoPreviewActivity.startActivity(mContext, url, videoBody.getThumbnailHeight() > videoBody.getThumbnailWidth());
            }
        }
    }

    /**
     * Shows loading and registers a status callback before starting the download. Success and
     * error hide the loading on the UI thread. The video is not opened here, so a later tap finds
     * the local file.
     */
    private void downloadVideo(EMMessage message) {
        activity.showLoading();
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e(">>>>>>>>>>>downloadVideo . onSuccess");
                activity.runOnUiThread(() -> activity.hideLoading());
            }

            @Override
            public void onProgress(int pogress, String status) {
                LogUtils.e(">>>>>>>>>>>downloadVideo . onProgress, pogress=" + pogress + ", status=" + status);
            }

            @Override
            public void onError(int error, String msg) {
                LogUtils.e("downloadVideo . onError ... offline file transfer error:" + msg);
                activity.runOnUiThread(() -> activity.hideLoading());
                // On error, any file left at the local path is deleted so a later tap downloads
                // again.
                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                File file = new File(videoBody.getLocalUrl());
                if (file.exists()) {
                    file.delete();
                }
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    /**
     * 语音消息点击事件
     */
    private void bubbleClickForVoice(EMMessage message, final BaseViewHolder viewHolder) {
        // If something is playing, it is stopped first. When the tapped message is the one that
        // was playing, the tap only stops it, so a second tap on a playing bubble works as pause.
        String msgId = message.getMsgId();
        final ImageView ivVoice = viewHolder.getView(R.id.ivVoice);
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();               // 停止当前的播放
            stopVoicePlayAnimation(message, ivVoice);  // 停止平面动画，替换成图片
            String playingId = voicePlayer.getCurrentPlayingId();
            if (msgId.equals(playingId)) {    // 如果当前播放的是点击的消息id，则只stop，不再播放
                return;
            }
        }

        // Sent voice plays from its local file; if the file is missing, it is downloaded instead.
        if (message.direct() == EMMessage.Direct.SEND) {
            // 发送
            // 判断本地是否存在
            String localPath = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
            File file = new File(localPath);
            if (file.exists() && file.isFile()) {
                playVoice(message, ivVoice);
                // The animation starts only if the player now reports this message as the current
                // one.
                if (msgId.equals(voicePlayer.getCurrentPlayingId())) {
                    startVoicePlayAnimation(message, ivVoice);
                }
            } else {
                asyncDownloadVoice(message);
            }
        } else {    // 接收
            // Received voice with SUCCESS status plays directly when auto-download is on;
            // otherwise the action depends on the attachment's download state. INPROGRESS only
            // shows the "try later" toast, while FAIL shows it and starts a new download.
            String st = BaseApplication.getContext().getResources().getString(R.string.Is_download_voice_click_later);
            // 判断当前消息的状态
            if (message.status() == EMMessage.Status.SUCCESS) {
                if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
                    play(message, ivVoice);
                } else {
                    EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
                    EMLog.i(TAG, "Voice body download status: " + voiceBody.downloadStatus());
                    switch (voiceBody.downloadStatus()) {
                        case PENDING: // 等待下载
                        case FAILED:  // 下载失败
                            // The row is refreshed, then a background download starts;
                            // asyncDownloadVoice refreshes the row again when it ends.
                            notifyItemChanged(getData().indexOf(message));
                            asyncDownloadVoice(message);
                            break;
                        case DOWNLOADING: // 正在下载
                            Toast.makeText(BaseApplication.getContext(), st, Toast.LENGTH_SHORT).show();
                            break;
                        case SUCCESSED:   // 下载成功
                            play(message, ivVoice);
                            break;
                        default:
                            break;
                    }
                }
            } else if (message.status() == EMMessage.Status.INPROGRESS) {
                Toast.makeText(BaseApplication.getContext(), st, Toast.LENGTH_SHORT).show();
            } else if (message.status() == EMMessage.Status.FAIL) {
                Toast.makeText(BaseApplication.getContext(), st, Toast.LENGTH_SHORT).show();
                asyncDownloadVoice(message);
            }
        }
    }

    /**
     * Runs the download off the UI thread, then refreshes the row from onPostExecute on the UI
     * thread, adding the header count to get the layout position.
     */
    private void asyncDownloadVoice(EMMessage message) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                LogUtils.e(">>>>>doInBackground");
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                LogUtils.e(">>>>>onPostExecute");
                notifyItemChanged(getData().indexOf(message) + getHeaderLayoutCount());
            }
        }.execute();
    }

    /**
     * When playback finishes, the completion callback puts back the still frame on the given icon.
     */
    private void playVoice(EMMessage message, ImageView ivVoice) {
        voicePlayer.play(message,
                mp -> {
                    //播放完，停止动画
                    stopVoicePlayAnimation(message, ivVoice);
                });
    }

    /**
     * Plays only if the local file exists. The message is acked and marked listened before
     * playing, and a missing file is only logged.
     */
    private void play(EMMessage message, ImageView ivVoice) {
        String localPath = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        File file = new File(localPath);
        if (file.exists() && file.isFile()) {
            ackMessage(message);
            playVoice(message, ivVoice);
            if (message.getMsgId().equals(voicePlayer.getCurrentPlayingId())) {
                startVoicePlayAnimation(message, ivVoice);
            }
        } else {
            EMLog.e(TAG, "file not exist");
        }
    }

    /**
     * A read ack is sent only for one-to-one chats and only once, while isAcked is false. A failed
     * ack is logged and playback still goes on.
     */
    private void ackMessage(EMMessage message) {
        EMMessage.ChatType chatType = message.getChatType();
        // ack msg read
        if (!message.isAcked() && chatType == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        // Marking it listened keeps the red dot hidden on later binds.
        if (!message.isListened()) {
            // 红点未读变已读
            // 如果是语音类型的消息，则将其标记为已听。其实就是隐藏一个小红点而已
            EMClient.getInstance().chatManager().setVoiceMessageListened(message);
        }
    }

    /**
     * Stops any playback without touching the icon animation.
     */
    public void stopPlay() {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    /**
     * Example with screenWidth 1080: length 12 gives percent 20 and width 21600, which lies
     * between the limits (10800 and 75600), so the minimum width is 216. Length 60 is capped to
     * 756, and length 3 (percent 5) is raised to 108.
     */
    private void buildVoiceWidth(ViewGroup vVoiceParent, int length) {
        int width;
        int percent = length * 100 / 60;    // 语音时长与60s的比例，用以决定呈现的长度
        width = screenWidth * percent;
        if (width > (screenWidth * VOICE_POP_MAX_WIDTH_PERCENT)) {
            width = screenWidth * VOICE_POP_MAX_WIDTH_PERCENT;
        }
        if (width < (screenWidth * VOICE_POP_MIN_WIDTH_PERCENT)) {
            width = screenWidth * VOICE_POP_MIN_WIDTH_PERCENT;
        }
        vVoiceParent.setMinimumWidth(width / 100);
    }

    /**
     * Takes the part after the last slash and prefixes "th" inside the image directory. For
     * example ".../abc.jpg" gives imagePath + "/thabc.jpg"; a path with no slash uses the whole
     * string.
     */
    private String getThumbnailImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1);
        String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbImageName;
        EMLog.d("msg", "thum image path:" + path);
        return path;

    }

    /**
     * check if need to display time
     */
    private void calculateTimeShow(EMMessage message, int position, TextView tvTime) {
        // The cached attribute has three states: null means not worked out yet, "" means the time
        // is hidden, and any other text is shown as is.
        String calTime = ChatUtils.getStringAttribute(message, "calTime");
        if (calTime == null) {
            // Rows marked isLoadMore compare with the following data item; other rows compare with
            // the previous one.
            boolean isLoadMore = message.getBooleanAttribute("isLoadMore", false);
            if (isLoadMore) {
                // The first row of a list with no header always shows its time.
                if (position == 0 && getHeaderLayoutCount() == 0) {
                    String time = DateUtils.getTimestampString(new Date(message.getMsgTime()));
                    message.setAttribute("calTime", time);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(time);
                } else {
                    // The layout position minus the header count gives the data index; the null
                    // check covers a neighbour that is not there.
                    EMMessage exMessage = getItem(position - getHeaderLayoutCount() + 1);
                    // When ChatUtils.isCloseEnough judges the two times close, the time is hidden
                    // and "" is cached.
                    if (exMessage != null && ChatUtils.isCloseEnough(message.getMsgTime(), exMessage.getMsgTime())) {
                        message.setAttribute("calTime", "");
                        tvTime.setVisibility(View.GONE);
                    } else {
                        String time = DateUtils.getTimestampString(new Date(message.getMsgTime()));
                        message.setAttribute("calTime", time);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(time);
                    }
                }
            } else {
                // The first data row, which sits right after any headers, always shows its time.
                if (position == getHeaderLayoutCount()) {
                    String time = DateUtils.getTimestampString(new Date(message.getMsgTime()));
                    message.setAttribute("calTime", time);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(time);
                } else {
                    // Compares with the previous data item; a missing one counts as not close, so
                    // the time is shown.
                    EMMessage exMessage = getItem(position - getHeaderLayoutCount() - 1);
                    if (exMessage != null && ChatUtils.isCloseEnough(message.getMsgTime(), exMessage.getMsgTime())) {
                        message.setAttribute("calTime", "");
                        tvTime.setVisibility(View.GONE);
                    } else {
                        String time = DateUtils.getTimestampString(new Date(message.getMsgTime()));
                        message.setAttribute("calTime", time);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(time);
                    }
                }
            }
        } else {
            // Reuses the cached result so the time does not depend on where the row sits when it
            // is rebound.
            if ("".equals(calTime)) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(calTime);
            }
        }
    }

    /**
     * Called with the message once the user confirms a resend from a sent row.
     */
    public interface OnResendListener {
        void send(EMMessage item);
    }
}
