/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * One conversation. All its messages are kept in time order ("the database"); a later part of them
 * is loaded ("in memory") and grows with loadMoreMsgFromDB. The newest message is always loaded.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    public enum EMSearchDirection {
        UP, DOWN
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> stored = new ArrayList<>();
    private final List<EMMessage> loaded = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public synchronized String getExtField() {
        return extField;
    }

    public synchronized void setExtField(String ext) {
        extField = ext;
    }

    /**
     * A copy of the loaded messages, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        loadLast();
        return new ArrayList<>(loaded);
    }

    public synchronized EMMessage getLastMessage() {
        loadLast();
        return loaded.isEmpty() ? null : loaded.get(loaded.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.unread = false;
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            message.unread = false;
        }
    }

    /**
     * Adds a message at its place in time without sending it.
     */
    public synchronized void insertMessage(EMMessage message) {
        int index = stored.size();
        while (index > 0 && stored.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        stored.add(index, message);
        if (loaded.isEmpty() || loaded.get(0).getMsgTime() <= message.getMsgTime()) {
            reload(Collections.singletonList(message));
        }
    }

    /**
     * Messages are kept by reference, so changes are already in place.
     */
    public synchronized boolean updateMessage(EMMessage message) {
        return stored.contains(message);
    }

    /**
     * Loads up to pageSize messages older than startMsgId (the newest ones when it is null or
     * empty) and returns them oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = TextUtils.isEmpty(startMsgId) ? stored.size() : stored.indexOf(find(startMsgId));
        if (end < 0) {
            return new ArrayList<>();
        }
        List<EMMessage> page = new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
        reload(page);
        return page;
    }

    /**
     * Up to maxCount messages of the type (and sender, unless from is null) before the time
     * (UP) or after it (DOWN), oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(EMMessage.Type type, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : stored) {
            boolean inRange = direction == EMSearchDirection.UP ? message.getMsgTime() <= timeStamp : message.getMsgTime() >= timeStamp;
            if (inRange && message.getType() == type && (from == null || from.equals(message.getFrom()))) {
                found.add(message);
            }
        }
        if (found.size() > maxCount) {
            found = direction == EMSearchDirection.UP
                    ? new ArrayList<>(found.subList(found.size() - maxCount, found.size()))
                    : new ArrayList<>(found.subList(0, maxCount));
        }
        return found;
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        stored.remove(message);
        loaded.remove(message);
    }

    public synchronized void clearAllMessages() {
        stored.clear();
        loaded.clear();
    }

    /**
     * Unloads the messages; they stay stored.
     */
    public synchronized void clear() {
        loaded.clear();
    }

    synchronized void appendMessage(EMMessage message) {
        if (!stored.contains(message)) {
            stored.add(message);
            reload(Collections.singletonList(message));
        }
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage message : stored) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    private void loadLast() {
        if (loaded.isEmpty() && !stored.isEmpty()) {
            loaded.add(stored.get(stored.size() - 1));
        }
    }

    /**
     * Makes the loaded list the stored messages that were loaded or are in more, in stored order.
     */
    private void reload(List<EMMessage> more) {
        Set<EMMessage> keep = Collections.newSetFromMap(new IdentityHashMap<>());
        keep.addAll(loaded);
        keep.addAll(more);
        loaded.clear();
        for (EMMessage message : stored) {
            if (keep.contains(message)) {
                loaded.add(message);
            }
        }
    }
}
