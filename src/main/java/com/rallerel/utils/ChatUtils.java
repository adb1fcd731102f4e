/*
 * Wraps the Hyphenate chat SDK for the app: it starts the client, sends messages, builds the
 * conversation list, and keeps per-chat display data. initChat must run first, and only in the
 * main process, before any EMClient call made here. Each send method builds a message and marks it
 * as a group message when asked. It then stamps the message with the sender's profile from
 * preferences (addCommonAttribute) and with push fields (addPushAttribute) before handing it to
 * the SDK. On the receiving side, saveMessageCommonAttribute writes those attributes back into the
 * same preference keys that the send path and list builders read. The list builders read SDK
 * conversations, sort them newest first and split them into pinned, normal and unfollowed groups,
 * using flags kept in each conversation's ext JSON and in preferences.
 */
package com.rallerel.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.rallerel.constants.Constants;
import com.rallerel.app.MyApplication;
import com.rallerel.model.ConversationModel;
import com.rallerel.model.EachUserModel;
import com.rallerel.model.GroupNotifiNumModel;
import com.rallerel.ui.activity.ShowFileActivity;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ChatUtils {

    /**
     * The SDK is set up only when the current process name equals the package name, so init and
     * listener registration happen in the app's main process and not in service processes; a null
     * process name also returns early.
     */
    public static void initChat() {
        EMOptions options = new EMOptions();

        // Group invitations are not accepted automatically; attachments are uploaded with the
        // message and thumbnails are downloaded when messages arrive, as configured by these SDK
        // options.
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);//自动传输消息附件
        options.setAutoDownloadThumbnail(true);//自动下载缩略图

        String processAppName = AppUtils.getProcessName();
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回

        if (processAppName == null || !processAppName.equalsIgnoreCase(MyApplication.getContext().getPackageName())) {
            LogUtils.e("enter the service process!");
            return;
        }
        //初始化
        EMClient.getInstance().init(MyApplication.getContext(), options);
        //添加消息接收的监听器
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            // Each callback of this listener only writes a log line; no message state is changed
            // or stored here.
            @Override
            public void onMessageReceived(List<EMMessage> list) {//收到消息
                LogUtils.e("ChatUtils.=================>IM.收到消息：");
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {//收到透传消息
                LogUtils.e("ChatUtils.=================>IM.收到透传消息：");
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {//收到已读回执
                LogUtils.e("ChatUtils.=================>IM.收到已读回执：");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {//收到已送达回执
                LogUtils.e("ChatUtils.=================>IM.收到已送达回执：");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
                LogUtils.e("=================>IM.消息被撤回：");
                //消息被撤回
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                LogUtils.e("ChatUtils.=================>IM.消息状态变动：");
            }
        });
        //根据资源配置设置SDK调试模式
        EMClient.getInstance().setDebugMode(MyApplication.getContext().getResources().getBoolean(R.bool.debug));
    }

    //===========================================================================================发送
    /**
     * 发送文本消息
     */

    public static EMMessage sendTextMessage(String chatId, String content, boolean isGroup) {
        // Passes a null extra map, so only the common and push attributes are set.
        return sendTextMessage(chatId, content, isGroup, null);
    }

    /**
     * Order matters: the chat type is set first, then the profile attributes, then the push
     * fields, and any extra attributes last. An extra key such as "nick_name" therefore overwrites
     * the value set by addCommonAttribute. The returned object is the one given to sendMessage, so
     * callers can watch its status.
     */
    public static EMMessage sendTextMessage(String chatId, String content, boolean isGroup, HashMap<String, String> extra) {
        EMMessage message = EMMessage.createTxtSendMessage(content, chatId);
        // Without this the message keeps the SDK's default single-chat type, and chatId would be
        // treated as a user id rather than a group id.
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        addCommonAttribute(message, chatId, isGroup);
        addPushAttribute(message, chatId, content, isGroup);
        if (extra != null) {
            for (String key : extra.keySet()) {
                message.setAttribute(key, extra.get(key));
            }
        }

        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * Builds a local text message and inserts it into the conversation without sending it. Its
     * body is the digest of lastMessage, or a single space when lastMessage is null. The
     * "empty_chat_type" attribute tags it with the caller's type.
     */
    public static EMMessage insertEmptyMessage(EMConversation conversation, EMMessage lastMessage, String chatId, int type) {
        // pareseConversationContent prefixes the sender's nickname for group conversations, and it
        // takes that sender from the conversation's current last message.
        EMMessage message = EMMessage.createTxtSendMessage(lastMessage == null ? " " : pareseConversationContent(conversation, lastMessage), chatId);
        message.setAttribute("empty_chat_type", type);
        // Copying lastMessage's timestamp makes the placeholder sort at that message's time
        // position; with no last message it keeps its own creation time.
        if (lastMessage != null) {
            message.setMsgTime(lastMessage.getMsgTime());//强行设置EMessage的发送时间
        }
        conversation.insertMessage(message);
        return message;
    }

    /**
     * Fills "em_apns_ext" with the push title and body. In a single chat the title is my cached
     * nickname and the body is the content as given. In a group the body becomes "myNick：content"
     * and the title becomes the group's cached name. For example, nickname Amy in group Team
     * sending "hi" yields title Team and body "Amy：hi".
     */
    private static void addPushAttribute(EMMessage message, String chatId, String content, boolean isGroup) {
        String myChatId = EMClient.getInstance().getCurrentUser();
        String title = getNickName(myChatId);
        if (isGroup) {
            // The content must be prefixed with my nickname before title is replaced, or the
            // prefix would carry the group name instead.
            content = title + "：" + content;
            title = getNickName(chatId);
        }

        //推送需要的字段
        JSONObject extObject = new JSONObject();
        try {
            extObject.put("em_push_name", title);
            extObject.put("em_push_content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", extObject);
    }

    /**
     * 发送语音消息
     */
    public static EMMessage sendVoiceMessage(String chatId, String path, int length, boolean isGroup) {
        // The push body is the localized voice placeholder string rather than anything taken from
        // the audio.
        EMMessage message = EMMessage.createVoiceSendMessage(path, length, chatId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        addCommonAttribute(message, chatId, isGroup);
        addPushAttribute(message, chatId, MyApplication.getContext().getResources().getString(R.string.voice_prefix), isGroup);
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * 发送图片消息
     */
    public static EMMessage sendImageMessage(String chatId, String path, boolean isOriginal, boolean isGroup) {
        // isOriginal is passed to the SDK as its send-original-image flag; the push body is the
        // localized picture placeholder.
        EMMessage message = EMMessage.createImageSendMessage(path, isOriginal, chatId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        addCommonAttribute(message, chatId, isGroup);
        addPushAttribute(message, chatId, MyApplication.getContext().getResources().getString(R.string.picture), isGroup);
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * 发送视频消息
     */
    public static EMMessage sendVideoMessage(String chatId, String path, boolean isOriginal, boolean isGroup) {
        //生成视频预览图
        EMMessage message = null;
        // getVideoThumb returns "thumbPath#duration", or null when extraction fails. In that case
        // nothing is created or sent and this method returns null, so callers must check for null.
        String result = getVideoThumb(MyApplication.getContext(), path);
        if (!TextUtils.isEmpty(result)) {
            //生成视频视频预览图成功，发送消息
            message = EMMessage.createVideoSendMessage(path, result.split("#")[0], Integer.parseInt(result.split("#")[1]), chatId);
            if (isGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            addCommonAttribute(message, chatId, isGroup);

            addPushAttribute(message, chatId, MyApplication.getContext().getResources().getString(R.string.video), isGroup);
            EMClient.getInstance().chatManager().sendMessage(message);
        }
        return message;
    }

    /**
     * 发送文件消息
     */
    public static EMMessage sendFileMessage(String chatId, String path, boolean isGroup) {
        // Same send sequence as the other types; the push body is the localized file placeholder.
        EMMessage message = EMMessage.createFileSendMessage(path, chatId);
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        addCommonAttribute(message, chatId, isGroup);


        addPushAttribute(message, chatId, MyApplication.getContext().getResources().getString(R.string.file), isGroup);
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * Stamps the sender's cached nickname and avatar so receivers can show them without a lookup.
     * Empty values are left off, so saveMessageCommonAttribute on the receiver reads its ""
     * default for them. For groups it also adds the group's cached name and icon, and my name card
     * in that group. The card falls back to my plain nickname when no group-specific one is
     * stored.
     */
    private static void addCommonAttribute(EMMessage message, String chatId, boolean isGroup) {
        String myChatId = EMClient.getInstance().getCurrentUser();
        String nickName = getNickName(myChatId);
        String headIcon = getHeadIcon(myChatId);
        if (!TextUtils.isEmpty(nickName)) {
            message.setAttribute("nick_name", nickName);
        }
        if (!TextUtils.isEmpty(headIcon)) {
            message.setAttribute("head_icon", headIcon);
        }

        // This is always set, even as false. The list builders read it back from each
        // conversation's last message to decide whether the chat counts as followed.
        message.setAttribute("focus_status", getFocusStatus(chatId));

        if (isGroup) {
            String nickNameGroup = getNickName(chatId);
            String headIconGroup = getHeadIcon(chatId);
            // The lookup uses the key "im_chat_nickname_" + groupId + "_" + myId, the same key
            // that setNickNameInGroup writes.
            String nickNameInGroup = getNickNameInGroup(chatId, myChatId);//我在群里的昵称
            if (TextUtils.isEmpty(nickNameInGroup)) {
                nickNameInGroup = nickName;
            }
            if (!TextUtils.isEmpty(nickNameGroup)) {
                message.setAttribute("nick_name_group", nickNameGroup);
            }
            if (!TextUtils.isEmpty(headIconGroup)) {
                message.setAttribute("head_icon_group", headIconGroup);
            }
            if (!TextUtils.isEmpty(nickNameInGroup)) {
                message.setAttribute("in_group_my_name", nickNameInGroup);
            }
        }
    }

    /**
     * Looks up the group card under "im_chat_nickname_" + groupId + "_" + myId, which is the key
     * setNickNameInGroup writes. When no card is stored it falls back to my plain nickname.
     */
    public static void getMyGroupNickName(String groupId) {
        String myChatId = EMClient.getInstance().getCurrentUser();
        String nickName = getNickName(groupId + "_" + myChatId);
        if (TextUtils.isEmpty(nickName)) {
            nickName = getNickName(myChatId);
        }
    }

    //===========================================================================================聊天列表
    public static List<ConversationModel> getAllConversations() {
        //获取到所有的会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each pair holds the last message time and its conversation; the time is the sort key.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        // The lock on the map is held while copying, so writers that synchronize on the same map
        // cannot change it during iteration.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no loaded messages are skipped, which keeps getLastMessage()
                // non-null for every later step.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        //lastMsgTime的大小排序（由高到低）
        try {
            // A failing sort is only logged, and the list then keeps map iteration order.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ConversationModel> stickTopList = new ArrayList<>();//指定置顶的列表
        List<ConversationModel> list = new ArrayList<>();//正常消息
        List<ConversationModel> unFocusList = new ArrayList<>();//非关注的列表

        for (Pair<Long, EMConversation> pair : sortList) {
            EMConversation conversation = pair.second;
            boolean isFocus = conversation.getLastMessage().getBooleanAttribute("focus_status", false);
            if (isStickTop(conversation)) {
                //置顶的
                stickTopList.add(new ConversationModel(conversation));
            } else {
                if (doesItExist(conversation.conversationId()) || isFocus || conversation.isGroup() || AppUtils.isChatFirstFromMe(conversation.conversationId())) {
                    //(已经关注/加入的群/是我发起的会话) 正常消息
                    list.add(new ConversationModel(conversation));
                } else {
                    //非关注消息
                    unFocusList.add(new ConversationModel(conversation));
                }
            }
        }
        // When group notification info exists, an entry typed 101 is built from it and placed
        // among the normal conversations by time.
        GroupNotifiNumModel groupNumModel = AppUtils.getGroupNotificationNumInfo();
        if (groupNumModel != null) {
            ConversationModel model = new ConversationModel();
            model.type = 101;
            model.content = groupNumModel.groupNotice;
            model.time = groupNumModel.noticeTime;
            model.num = groupNumModel.count;

            // The entry goes before the first conversation whose last message is strictly older.
            // For example, with times [900, 700, 500] and a notice time of 600 it lands at index
            // 2. When nothing is older, index stays at size and the entry is appended. On equal
            // times the entry goes after the conversation.
            int index = list.size();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    //                                                          最后一条会话记录的时间    群通知时间
                    if (list.get(i).conversation.getLastMessage().getMsgTime() < model.time) {
                        index = i;
                        break;
                    }
                }
            }
            list.add(index, model);
        }
        // All unfollowed chats collapse into a single entry typed 102. Its num is the sum of their
        // unread counts; for example, chats with 2, 0 and 5 unread give 7.
        if (!unFocusList.isEmpty()) {
            //把未关注的合并成一条，加入到会话列表中
            ConversationModel model = new ConversationModel();
            model.type = 102;
            // unFocusList keeps the newest-first order of sortList, so index 0 holds the most
            // recent unfollowed message.
            EMMessage message = unFocusList.get(0).conversation.getLastMessage();
            model.content = (EMClient.getInstance().getCurrentUser().equals(message.getFrom()) ? "" : getNickName(message.getFrom()) + "：") + getMessageDigest(MyApplication.getContext(), message);
            model.time = message.getMsgTime();
            int unReadNum = 0;
            for (ConversationModel conversationModel : unFocusList) {
                unReadNum += conversationModel.conversation.getUnreadMsgCount();
            }
            model.num = unReadNum;


            int index = list.size();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    ConversationModel conversationModel = list.get(i);
                    // The entry typed 101 has no conversation, so its time field is compared
                    // instead.
                    if (conversationModel.conversation != null) {
                        if (conversationModel.conversation.getLastMessage().getMsgTime() < message.getMsgTime()) {
                            index = i;
                            break;
                        }
                    } else if (conversationModel.time < message.getMsgTime()) {
                        index = i;
                        break;
                    }
                }
            }
            list.add(index, model);
        }
        // Pinned conversations go to the top in their own newest-first order, ahead of any entries
        // typed 101 or 102.
        list.addAll(0, stickTopList);
        return list;
    }

    /**
     * Returns only single chats whose last message has focus_status false and that AppUtils does
     * not report as started by me, with pinned ones first. Unlike getAllConversations, the
     * "is_wei_gz" list is not consulted here.
     */
    public static List<ConversationModel> getUnFocusConversations() {
        //获取到所有的会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        //lastMsgTime的大小排序（由高到低）
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ConversationModel> stickTopList = new ArrayList<>();//指定置顶的列表
        List<ConversationModel> unFocusList = new ArrayList<>();//非关注的列表

        for (Pair<Long, EMConversation> sortItem : sortList) {
            EMConversation conversation = sortItem.second;
            boolean isFocus = conversation.getLastMessage().getBooleanAttribute("focus_status", false);
            if (!isFocus && !conversation.isGroup() && !AppUtils.isChatFirstFromMe(conversation.conversationId())) {
                if (isStickTop(conversation)) {
                    //置顶的
                    stickTopList.add(new ConversationModel(conversation));
                } else {
                    //非关注消息
                    unFocusList.add(new ConversationModel(conversation));
                }
            }
        }
        unFocusList.addAll(0, stickTopList);
        return unFocusList;
    }

    public static List<ConversationModel> getUnFocusConversation() {
        //获取到所有的会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        //lastMsgTime的大小排序（由高到低）
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored JSON is parsed into user entries; a null parse result leaves listid empty.
        String eachUserJson = PreferenceUtils.getString(MyApplication.getContext(), "is_wei_gz");
        List<EachUserModel> eachUserModels = GsonUtils.parseToList(eachUserJson, EachUserModel.class);
        List<String> listid = new ArrayList();
        List<String> listconversation = new ArrayList();
        if (eachUserModels != null) {
            for (EachUserModel model : eachUserModels) {
                listid.add(model.targetUser.userid);
            }
        }
        List<ConversationModel> unFocusList = new ArrayList<>();//非关注的列表

        for (Pair<Long, EMConversation> pair : sortList) {
            // listconversation is built from sortList in the same order, so index i refers to the
            // same conversation in both lists.
            listconversation.add(pair.second.conversationId());

        }

        for (int i = 0; i < listconversation.size(); i++) {
            //不在关注列表中的会话
            if (!listid.isEmpty() && !listid.contains(listconversation.get(i))) {
                EMConversation conversation = sortList.get(i).second;
                unFocusList.add(new ConversationModel(conversation));
            }

        }
        // With an empty id list the loop above adds nothing, so this branch adds every
        // conversation instead. Exactly one of the two paths fills unFocusList.
        if (listid.size() == 0) {
            for (Pair<Long, EMConversation> pair : sortList) {
                EMConversation conversation = pair.second;
                unFocusList.add(new ConversationModel(conversation));
            }
        }


        return delRepeat(unFocusList);
    }

    /**
     * Keeps the first occurrence of each model and preserves order. Duplicates are judged by
     * ConversationModel.equals through List.contains, which costs quadratic time in the list
     * length.
     */
    public static List<ConversationModel> delRepeat(List<ConversationModel> list) {
        List<ConversationModel> list_new = new ArrayList();
        for (ConversationModel cd : list) {
            if (!list_new.contains(cd))
                list_new.add(cd);
        }
        return list_new;
    }

    /**
     * A variant of getAllConversations in which only membership in the "is_wei_gz" list makes a
     * conversation normal; focus_status, group status and who started the chat are not consulted.
     * The result is passed through delRepeat.
     */
    public static List<ConversationModel> getAllConversations1() {
        //获取到所有的会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        //lastMsgTime的大小排序（由高到低）
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String eachUserJson = PreferenceUtils.getString(MyApplication.getContext(), "is_wei_gz");
        List<EachUserModel> eachUserModels = GsonUtils.parseToList(eachUserJson, EachUserModel.class);
        List<String> listid = new ArrayList();
        if (eachUserModels != null) {
            for (EachUserModel model : eachUserModels) {
                listid.add(model.targetUser.userid);
            }
        }


        List<ConversationModel> stickTopList = new ArrayList<>();//指定置顶的列表
        List<ConversationModel> list = new ArrayList<>();
        List<ConversationModel> unFocusList = new ArrayList<>();//非关注的列表

        for (Pair<Long, EMConversation> sortItem : sortList) {
            EMConversation conversation = sortItem.second;
            // isFocus is read here but does not affect any branch in this method.
            boolean isFocus = conversation.getLastMessage().getBooleanAttribute("focus_status", false);
            if (isStickTop(conversation)) {
                //置顶的
                stickTopList.add(new ConversationModel(conversation));
            } else {
                if (doesItExist(conversation.conversationId())) {
                    //正常消息
                    list.add(new ConversationModel(conversation));
                } else {
                    //非关注消息
                    unFocusList.add(new ConversationModel(conversation));
                }


            }


        }
        GroupNotifiNumModel groupNumModel = AppUtils.getGroupNotificationNumInfo();
        if (groupNumModel != null) {
            ConversationModel model = new ConversationModel();
            model.type = 101;
            model.content = groupNumModel.groupNotice;
            model.time = groupNumModel.noticeTime;
            model.num = groupNumModel.count;

            int index = list.size();
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    //                                                          最后一条会话记录的时间    群通知时间
                    if (list.get(i).conversation.getLastMessage().getMsgTime() < model.time) {
                        index = i;
                        break;
                    }
                }
            }
            list.add(index, model);
        }

        // When the current user's unFollowMsg flag is set, no entry typed 102 is built. Instead a
        // new model for every sorted conversation is appended, including pinned and normal ones
        // already placed, and delRepeat then drops the models that ConversationModel.equals
        // reports as equal.
        boolean unFollowMsg = AppUtils.getUser().unFollowMsg;
        if (unFollowMsg) {
            for (Pair<Long, EMConversation> sortItem : sortList) {
                EMConversation conversation = sortItem.second;
                list.add(new ConversationModel(conversation));
            }
        } else {
            if (!unFocusList.isEmpty()) {
                //把未关注的合并成一条，加入到会话列表中
                ConversationModel model = new ConversationModel();
                model.type = 102;
                EMMessage message = unFocusList.get(0).conversation.getLastMessage();
                model.content = (EMClient.getInstance().getCurrentUser().equals(message.getFrom()) ? "" : getNickName(message.getFrom()) + "：") + getMessageDigest(MyApplication.getContext(), message);
                model.time = message.getMsgTime();
                int unReadNum = 0;
                for (ConversationModel conversationModel : unFocusList) {
                    unReadNum += conversationModel.conversation.getUnreadMsgCount();
                }
                model.num = unReadNum;


                int index = list.size();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        ConversationModel conversationModel = list.get(i);
                        if (conversationModel.conversation != null) {
                            if (conversationModel.conversation.getLastMessage().getMsgTime() < message.getMsgTime()) {
                                index = i;
                                break;
                            }
                        } else if (conversationModel.time < message.getMsgTime()) {
                            index = i;
                            break;
                        }
                    }
                }
                list.add(index, model);
            }
        }


        list.addAll(0, stickTopList);
        return delRepeat(list);
    }

    /**
     * Parses the "is_wei_gz" preference JSON again on every call, so list builders that call this
     * once per conversation repeat the parse for each one. The method returns false when the
     * stored list is missing or unparseable. userid must not be null.
     */
    public static boolean doesItExist(String userid) {
        String eachUserJson = PreferenceUtils.getString(MyApplication.getContext(), "is_wei_gz");
        List<EachUserModel> eachUserModels = GsonUtils.parseToList(eachUserJson, EachUserModel.class);
        List<String> listid = new ArrayList();
        if (eachUserModels != null) {
            for (EachUserModel eachUserModel : eachUserModels) {
                listid.add(eachUserModel.targetUser.userid);
            }
        }
        for (int i = 0; i < listid.size(); i++) {
            if (userid.equals(listid.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否被置顶
     */
    public static boolean isStickTop(EMConversation conversation) {
        // The flag is read from the conversation's ext JSON; a missing ext, a missing key or a
        // parse error all give false.
        return getConversationExtBoolean(conversation, "stickTop");
    }

    public static void setStickTop(EMConversation conversation, boolean isStickTop) {
        setConversationExt(conversation, "stickTop", isStickTop);
    }

    /**
     * No-disturb lives in preferences under "no_disturb_" + id rather than in the conversation
     * ext, so it can be checked without an EMConversation.
     */
    public static boolean isNoDisturb(String id) {
        return PreferenceUtils.getBoolean(MyApplication.getContext(), "no_disturb_" + id, false);
    }

    public static void setNoDisturb(String id, boolean isNoDisturb) {
        PreferenceUtils.setBoolean(MyApplication.getContext(), "no_disturb_" + id, isNoDisturb);
    }

    /**
     * 是否屏蔽当前聊天
     */
    public static boolean isPingbi(EMConversation conversation) {
        return getConversationExtBoolean(conversation, "pingbi");
    }

    public static void setPingbi(EMConversation conversation, boolean isPingbi) {
        setConversationExt(conversation, "pingbi", isPingbi);
    }

    /**
     * True only when the ext JSON holds a non-empty "chatEmpty" value, the message id stored by
     * setEmptyChat.
     */
    public static boolean hasEmptyChat(EMConversation conversation) {
        return !TextUtils.isEmpty(getConversationExtString(conversation, "chatEmpty"));
    }

    public static String getEmptyChatMsgId(EMConversation conversation) {
        return getConversationExtString(conversation, "chatEmpty");
    }

    public static void setEmptyChat(EMConversation conversation, String msgId) {
        setConversationExt(conversation, "chatEmpty", msgId);
    }

    /**
     * 设置会话的扩展属性
     */
    private static void setConversationExt(EMConversation conversation, String key, Object obj) {
        String ext = conversation.getExtField();
        JSONObject json;
        try {
            if (TextUtils.isEmpty(ext)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(ext);
            }
            json.put(key, obj);
            conversation.setExtField(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("setConversationExt失败");
        }
    }

    /**
     * org.json getBoolean also accepts the strings "true" and "false"; any other stored type
     * throws, and that is caught and returned as false.
     */
    public static boolean getConversationExtBoolean(EMConversation conversation, String key) {
        String ext = conversation.getExtField();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject object = new JSONObject(ext);
                if (object.has(key)) {
                    return object.getBoolean(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null when the ext or key is absent or the JSON is invalid. Android's org.json
     * getString turns non-string values into text, so a stored true comes back as "true".
     */
    public static String getConversationExtString(EMConversation conversation, String key) {
        String ext = conversation.getExtField();
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject object = new JSONObject(ext);
                if (object.has(key)) {
                    return object.getString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private static void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first.longValue() > con1.first.longValue()) {
                return 1;
            } else {
                return -1;
            }
        });
    }

    //===========================================================================================消息相关的属性

    /**
     * 会话关注设置
     */
    public static void setFocusStatus(String chatId, boolean isFocus) {
        // Stored per chat under "im_chat_attention_" + chatId; addCommonAttribute copies it into
        // each outgoing message as focus_status.
        PreferenceUtils.setBoolean(MyApplication.getContext(), "im_chat_attention_" + chatId, isFocus);
    }

    public static boolean getFocusStatus(String chatId) {
        return PreferenceUtils.getBoolean(MyApplication.getContext(), "im_chat_attention_" + chatId, false);
    }

    /**
     * 设置昵称
     */
    public static void setNickName(String chatId, String nickName) {
        PreferenceUtils.setString(MyApplication.getContext(), "im_chat_nickname_" + chatId, nickName);
    }

    /**
     * 群里的名片
     */
    public static void setNickNameInGroup(String groupId, String chatId, String nickName) {
        // Shares the "im_chat_nickname_" prefix with setNickName and adds groupId + "_" + chatId,
        // which is the key getNickNameInGroup and addCommonAttribute read.
        PreferenceUtils.setString(MyApplication.getContext(), "im_chat_nickname_" + groupId + "_" + chatId, nickName);
    }

    public static String getNickName(String chatId) {
        return PreferenceUtils.getString(MyApplication.getContext(), "im_chat_nickname_" + chatId);
    }

    public static String getNickNameInGroup(String groupId, String chatId) {
        return PreferenceUtils.getString(MyApplication.getContext(), "im_chat_nickname_" + groupId + "_" + chatId);
    }

    /**
     * The write is skipped only when the nickname stored under "im_chat_nickname_" + headIcon
     * equals headIcon itself; otherwise the icon is saved for chatId.
     */
    public static void setHeadIcon(String chatId, String headIcon) {
        String value = getNickName(headIcon);
        if (TextUtils.isEmpty(value) || !value.equals(headIcon)) {
            PreferenceUtils.setString(MyApplication.getContext(), "im_chat_headIcon_" + chatId, headIcon);
        }
    }

    public static String getHeadIcon(String chatId) {
        return PreferenceUtils.getString(MyApplication.getContext(), "im_chat_headIcon_" + chatId);
    }

    /**
     * The receiving-side mirror of addCommonAttribute. Missing attributes default to "", so a
     * message without them overwrites the cached values with empty strings. For groups the group's
     * name and icon are stored under message.getTo(), the group id. The sender's card is stored
     * under conversationId + "_" + sender, matching getNickNameInGroup.
     */
    public static void saveMessageCommonAttribute(EMMessage message) {
        String nickName = message.getStringAttribute("nick_name", "");
        String headIcon = message.getStringAttribute("head_icon", "");
        setNickName(message.getFrom(), nickName);//保存发送者的昵称
        setHeadIcon(message.getFrom(), headIcon);//发送者头像
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            String nickNameGroup = message.getStringAttribute("nick_name_group", "");
            String headIconGroup = message.getStringAttribute("head_icon_group", "");
            String nickNameInGroup = message.getStringAttribute("in_group_my_name", "");
            setNickName(message.getTo(), nickNameGroup);//保存群组昵称
            setHeadIcon(message.getTo(), headIconGroup);//保存群头像
            setNickNameInGroup(message.conversationId(), message.getFrom(), nickNameInGroup);//发送者在群中的昵称
        }
    }

    /**
     * 获取会话列表上要显示的文字
     */
    public static String getMessageDigest(Context context, EMMessage message) {
        String digest;
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // For received locations the format string is filled with the sender's id, not a
                // cached nickname.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getString(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE: // 语音消息
                digest = getString(context, R.string.voice_prefix);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                // The checks run in order, so a text message flagged as both a voice call and a
                // share shows only the voice-call prefix. A big expression falls back to the
                // dynamic-expression label when its body is empty.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    digest = getString(context, R.string.voice_call) + txtBody.getMessage();
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    digest = getString(context, R.string.video_call) + txtBody.getMessage();
                } else if (!TextUtils.isEmpty(getStringAttribute(message, "share_url"))) {
                    digest = getString(context, R.string.share_url) + txtBody.getMessage();
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    if (!TextUtils.isEmpty(txtBody.getMessage())) {
                        digest = txtBody.getMessage();
                    } else {
                        digest = getString(context, R.string.dynamic_expression);
                    }
                } else {
                    digest = txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                LogUtils.e("error, unknow type");
                return "";
        }

        return digest;
    }

    private static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getChatId(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom
                ? message.getTo() : message.getFrom();
    }

    /**
     * Any value other than the single and group constants maps to ChatRoom.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == Constants.CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                : chatType == Constants.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
    }

    public static void clearMessage() {

    }

    /**
     * Returns null when the SDK throws HyphenateException. The null argument is the SDK's
     * invitation reason.
     */
    public static EMGroup createGroup(String name, String desc, String[] chatIdList, int maxUser, EMGroupManager.EMGroupStyle style) {
        EMGroupOptions option = new EMGroupOptions();
        option.maxUsers = maxUser;
        option.style = style;
        EMGroup group = null;
        try {
            group = EMClient.getInstance().groupManager().createGroup(name, desc, chatIdList, null, option);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return group;
    }

    public static EMGroup createChatGroup(String name, String desc, String[] chatIdList) {
        // Creates a private group whose members may invite others, capped at 500 members.
        return createGroup(name, desc, chatIdList, 500, EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite);
    }

    //工具方法
    public static boolean isCloseEnough(final long time1, final long time2) {
        final long elapsedTime = time1 - time2;
        return Math.abs(elapsedTime) < (1000 * 60);
    }

    /**
     * Returns null instead of throwing when the attribute is missing.
     */
    public static String getStringAttribute(EMMessage message, String key) {
        String value = null;
        try {
            value = message.getStringAttribute(key);
        } catch (HyphenateException e) {
        }

        return value;
    }

    /**
     * Returns 0 when the attribute is missing, which cannot be told apart from a stored 0.
     */
    public static int getIntAttribute(EMMessage message, String key) {
        int value = 0;
        try {
            value = message.getIntAttribute(key);
        } catch (HyphenateException e) {
        }
        return value;
    }

    public static String pareseConversationContent(EMConversation emc, EMMessage message) {
        String content = getMessageDigest(MyApplication.getContext(), message);
        // The sender prefix comes from the conversation's last message, not from the message
        // argument. It is added only in groups when someone other than me sent that last message.
        if (emc.isGroup() && !emc.getLastMessage().getFrom().equals(EMClient.getInstance().getCurrentUser())) {
            content = getNickName(emc.getLastMessage().getFrom()) + "：" + content;
        }
        return content;


    }

    /**
     * A cache hit sets the bitmap at once. Otherwise a placeholder shows while a background task
     * tries, in order, the given thumbnail path, the body's local thumbnail, and, for sent
     * messages only, the full-size local file. Each is decoded scaled to 320 by 320. The result is
     * cached under thumbernailPath whichever file it came from, so later calls hit the cache. If
     * no file exists the placeholder stays.
     */
    public static void showImageView(final EMImageMessageBody imgBody, final ImageView imageView, final String thumbernailPath, String localFullSizePath, final EMMessage message) {
        Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ease_default_image);

            new AsyncTask<Object, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Object... args) {
                    Bitmap bitmap = null;
                    File file = new File(thumbernailPath);
                    if (file.exists()) {
                        bitmap = com.hyphenate.util.ImageUtils.decodeScaleImage(thumbernailPath, 320, 320);
                    } else {
                        if (new File(imgBody.thumbnailLocalPath()).exists()) {
                            bitmap = com.hyphenate.util.ImageUtils.decodeScaleImage(imgBody.thumbnailLocalPath(), 320, 320);
                        } else {
                            if (message.direct() == EMMessage.Direct.SEND) {
                                if (localFullSizePath != null && new File(localFullSizePath).exists()) {
                                    bitmap = com.hyphenate.util.ImageUtils.decodeScaleImage(localFullSizePath, 320, 320);
                                }
                            }
                        }
                    }
                    return bitmap;
                }

                // onPostExecute runs on the UI thread, so the ImageView is updated there rather
                // than in doInBackground.
                protected void onPostExecute(Bitmap image) {
                    if (image != null) {
                        imageView.setImageBitmap(image);
                        EaseImageCache.getInstance().put(thumbernailPath, image);

                    }
                }
            }.execute();
        }
    }

    /**
     * Uses a 160 by 160 decode. When no local thumbnail exists and the message's status is FAIL, a
     * thumbnail download is requested. The view keeps the placeholder, and a later call picks up
     * the file once it exists.
     */
    public static void showVideoThumbView(final String localThumb, final ImageView iv, final EMMessage message) {
        Bitmap bitmap = EaseImageCache.getInstance().get(localThumb);

        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            iv.setImageResource(R.drawable.ease_default_image);
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    if (new File(localThumb).exists()) {
                        return com.hyphenate.util.ImageUtils.decodeScaleImage(localThumb, 160, 160);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    if (result != null) {
                        EaseImageCache.getInstance().put(localThumb, result);
                        iv.setImageBitmap(result);

                    } else {
                        if (message.status() == EMMessage.Status.FAIL) {
                            EMClient.getInstance().chatManager().downloadThumbnail(message);
                        }
                    }
                }
            }.execute();
        }

    }

    /**
     * Failed messages are not opened. A file already on disk is opened directly; otherwise
     * ShowFileActivity is started with the message in the "msg" extra. In both cases a received,
     * unacknowledged single-chat message then gets a read receipt, whose failure is only logged.
     */
    public static void bubbleClickForFile(Context activity, EMMessage message) {
        if (message.status() == EMMessage.Status.FAIL) {
            LogUtils.e("文件下载失败，无法打开");
            return;
        }
        EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message.getBody();
        String filePath = fileMessageBody.getLocalUrl();
        File file = new File(filePath);
        if (file.exists()) {
            LogUtils.e("文件路径：" + filePath);
            EaseCompat.openFile(file, activity);
        } else {
            Intent intent = new Intent(activity, ShowFileActivity.class).putExtra("msg", message);
            activity.startActivity(intent);
        }
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "thumbPath#duration", where thumbPath is the first frame saved by
     * AppUtils.saveBitmap and duration is the retriever's "duration" metadata string. It returns
     * null when the duration is empty or when any step throws. The finally block releases the
     * retriever and recycles the frame after the result string has been built.
     */
    public static String getVideoThumb(Context activity, String path) {
        String result = null;
        FFmpegMediaMetadataRetriever media = null;
        Bitmap bitmap = null;
        try {
            media = new FFmpegMediaMetadataRetriever();
            media.setDataSource(activity, Uri.parse(path));
            String time = media.extractMetadata("duration");//视频时长
            bitmap = media.getFrameAtTime(); //视频第一帧
            // Without a duration no result is built, and sendVideoMessage then sends nothing.
            if (!TextUtils.isEmpty(time)) {
                result = AppUtils.saveBitmap(bitmap) + "#" + time;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (media != null) {
                    media.release();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
