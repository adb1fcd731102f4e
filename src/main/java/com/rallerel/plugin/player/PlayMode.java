/*
 * Playback order modes, with LIST as the default and a fixed cycle: LIST, SHUFFLE, SINGLE, LOOP,
 * then back to LIST.
 */
package com.rallerel.plugin.player;

public enum PlayMode {
    SINGLE, LOOP, LIST, SHUFFLE;

    public static PlayMode getDefault() {
        return LIST;
    }

    public static PlayMode switchNextMode(PlayMode nowMode) {
        // A null mode returns LIST instead of throwing in the switch.
        if (nowMode == null) {
            return getDefault();
        }
        switch (nowMode) {
            case LIST:
                return PlayMode.SHUFFLE;
            case SHUFFLE:
                return PlayMode.SINGLE;
            case SINGLE:
                return PlayMode.LOOP;
            case LOOP:
                return PlayMode.LIST;
            default:
                return getDefault();
        }
    }
}
