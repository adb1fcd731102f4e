/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The blacklist of this device, in memory.
 */
public class EMContactManager {
    private final Set<String> blackList = ConcurrentHashMap.newKeySet();

    EMContactManager() {
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        blackList.add(username);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        blackList.remove(username);
    }
}
