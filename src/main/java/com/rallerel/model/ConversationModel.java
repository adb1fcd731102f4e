/*
 * Wraps a Hyphenate conversation together with a type, preview text, time and count for a
 * conversation list. Two instances are equal when all five fields match.
 */
package com.rallerel.model;

import com.hyphenate.chat.EMConversation;

public class ConversationModel {

    public int type;
    public String content;
    public long time;
    public int num;
    public EMConversation conversation;

    public ConversationModel(EMConversation conversation) {
        this.conversation = conversation;
    }

    public ConversationModel(int type,EMConversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public ConversationModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ConversationModel) {
            ConversationModel that = (ConversationModel) o;
            // Subclass instances also pass the instanceof test. A null content or conversation
            // counts as equal only to another null.
            return type == that.type &&
                    time == that.time &&
                    num == that.num &&
                    (content != null ? content.equals(that.content) : that.content == null) &&
                    (conversation != null ? conversation.equals(that.conversation) : that.conversation == null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals, using multiplier 31. The two 32-bit halves of
        // time are XORed, so a time of 1L<<32 hashes the same as a time of 1.
        int result = type;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + num;
        result = 31 * result + (conversation != null ? conversation.hashCode() : 0);
        return result;
    }
}
