/** Stand-in for UMeng push 6.x (served, but its runtime dependencies are not, so it cannot run here): only the members this app calls. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
