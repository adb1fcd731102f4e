/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations of each user on this device, in memory. Sending stores the message in its
 * conversation and "delivers" it to no one: there is no IM server, so no replies, receipts or
 * messages from others arrive and the message listeners are never called.
 */
public class EMChatManager {
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /**
     * The current user's conversations by id. The map is synchronized on itself.
     */
    public Map<String, EMConversation> getAllConversations() {
        String user = String.valueOf(EMClient.getInstance().getCurrentUser());
        synchronized (conversationsByUser) {
            Map<String, EMConversation> conversations = conversationsByUser.get(user);
            if (conversations == null) {
                conversations = Collections.synchronizedMap(new LinkedHashMap<>());
                conversationsByUser.put(user, conversations);
            }
            return conversations;
        }
    }

    /**
     * An existing conversation is returned whatever its type.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /**
     * Nothing to load: the conversations are already in memory.
     */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = getAllConversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    /**
     * Adds the message to its conversation (once, so a resend does not repeat it) and completes
     * the send on the main thread: it fails with USER_NOT_LOGIN without a logged-in user, with
     * FILE_INVALID when a file message's file is missing or empty, with FILE_TOO_LARGE above
     * 10 MB; otherwise it succeeds and a file's remote URL becomes its local path.
     */
    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        getConversation(message.conversationId(), type, true).appendMessage(message);
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMClient.post(() -> {
            int error = 0;
            if (!EMClient.getInstance().isLoggedInBefore()) {
                error = EMError.USER_NOT_LOGIN;
            } else if (message.getBody() instanceof EMFileMessageBody) {
                EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                File file = new File(body.getLocalUrl());
                if (!file.isFile() || file.length() == 0) {
                    error = EMError.FILE_INVALID;
                } else if (file.length() > MAX_FILE_SIZE) {
                    error = EMError.FILE_TOO_LARGE;
                } else {
                    body.remoteUrl = body.getLocalUrl();
                }
            }
            message.setStatus(error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
            EMCallBack callback = message.getMessageStatusCallback();
            if (callback != null) {
                if (error == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(error, "message " + message.getMsgId() + " not sent");
                }
            }
        });
    }

    /**
     * Attachments are files on this device: this reports whether the file is still there.
     */
    public void downloadAttachment(EMMessage message) {
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        boolean found = new File(body.getLocalUrl()).isFile();
        body.downloadStatus = found ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED;
        report(message, found);
    }

    public void downloadThumbnail(EMMessage message) {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        boolean found = new File(body.getLocalThumb()).isFile();
        body.thumbnailDownloadStatus = found ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED;
        report(message, found);
    }

    private void report(EMMessage message, boolean found) {
        EMClient.post(() -> {
            EMCallBack callback = message.getMessageStatusCallback();
            if (callback != null) {
                if (found) {
                    callback.onSuccess();
                } else {
                    callback.onError(EMError.FILE_NOT_FOUND, "file not found");
                }
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException("User is not logged in");
        }
        EMConversation conversation = getAllConversations().get(to);
        EMMessage message = conversation == null ? null : conversation.find(messageId);
        if (message != null) {
            message.acked = true;
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.listened = true;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private List<EMConversation> conversations() {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }
}
