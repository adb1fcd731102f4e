/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups made on this device and the files shared in groups, in memory. The app's groups are
 * made on its own backend, so shared files are kept by group id whether or not the group was
 * made here.
 */
public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateMemberCanInvite
    }

    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    private final Map<String, List<EMMucSharedFile>> sharedFiles = new HashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    /**
     * Nothing to load: the groups are already in memory.
     */
    public void loadAllGroups() {
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException("User is not logged in");
        }
        EMGroup group = new EMGroup(String.valueOf(System.currentTimeMillis()) + groups.size());
        groups.put(group.getGroupId(), group);
        return group;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Records the file (it stays where it is) and reports on the main thread: FILE_NOT_FOUND when
     * there is no such file, otherwise progress 100, success and onSharedFileAdded.
     */
    public void uploadGroupSharedFile(String groupId, String filePath, EMCallBack callBack) {
        File file = new File(filePath);
        if (!file.isFile()) {
            EMClient.post(() -> callBack.onError(EMError.FILE_NOT_FOUND, "file not found: " + filePath));
            return;
        }
        EMMucSharedFile sharedFile = new EMMucSharedFile(UUID.randomUUID().toString(), file.getName(),
                EMClient.getInstance().getCurrentUser(), file.length(), System.currentTimeMillis());
        synchronized (sharedFiles) {
            List<EMMucSharedFile> files = sharedFiles.get(groupId);
            if (files == null) {
                files = new ArrayList<>();
                sharedFiles.put(groupId, files);
            }
            files.add(0, sharedFile);
        }
        EMClient.post(() -> {
            callBack.onProgress(100, null);
            callBack.onSuccess();
            for (EMGroupChangeListener listener : listeners) {
                listener.onSharedFileAdded(groupId, sharedFile);
            }
        });
    }

    /**
     * Newest first; pageNum starts at 1.
     */
    public List<EMMucSharedFile> fetchGroupSharedFileList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        synchronized (sharedFiles) {
            List<EMMucSharedFile> files = sharedFiles.get(groupId);
            List<EMMucSharedFile> page = new ArrayList<>();
            int start = (pageNum - 1) * pageSize;
            if (files != null && start < files.size()) {
                page.addAll(files.subList(start, Math.min(start + pageSize, files.size())));
            }
            return page;
        }
    }
}
