/** Stand-in for UMeng push 6.x (served, but its runtime dependencies are not, so it cannot run here): only the members this app calls. */
package com.umeng.message;

public class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
