/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client for this device. There is no IM server: a login always succeeds and the user
 * name is remembered (also across restarts, in SharedPreferences) until logout. Conversations,
 * groups and the blacklist live in memory. Callbacks run on the main thread, after the call
 * returns, as the real client's come later from its own threads.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private EMOptions options = new EMOptions();
    private SharedPreferences preferences;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        preferences = context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
        currentUser = preferences.getString("current_user", null);
        PathUtil.getInstance().initDirs(context);
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void login(String username, String password, EMCallBack callback) {
        setCurrentUser(username);
        post(() -> {
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        });
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        setCurrentUser(null);
        post(callback::onSuccess);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * A listener added while logged in hears onConnected at once.
     */
    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
        if (isLoggedInBefore()) {
            post(listener::onConnected);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    private void setCurrentUser(String username) {
        currentUser = username;
        if (preferences != null) {
            preferences.edit().putString("current_user", username).apply();
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
