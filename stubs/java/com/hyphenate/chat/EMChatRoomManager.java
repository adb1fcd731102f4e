/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat rooms joined on this device. Joining always succeeds (on the main thread); no other member
 * is ever present.
 */
public class EMChatRoomManager {
    private final Set<String> joined = ConcurrentHashMap.newKeySet();

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        joined.add(roomId);
        EMClient.post(() -> callback.onSuccess(new EMChatRoom(roomId)));
    }

    public void leaveChatRoom(String roomId) {
        joined.remove(roomId);
    }
}
