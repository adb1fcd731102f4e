/*
 * Logs connection changes of the Hyphenate chat client and does nothing else.
 */
package com.rallerel.inter;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.NetUtils;
import com.rallerel.app.MyApplication;
import com.rallerel.utils.LogUtils;

public class MyEMConnectionListener implements EMConnectionListener {
    @Override
    public void onConnected() {
        LogUtils.e("Chat:即时通讯已连接...");

    }

    @Override
    public void onDisconnected(int error) {
        // Removal and login on another device are checked first by error code. Only for any other
        // code does network availability decide between an unreachable server and a missing
        // network.
        if (error == EMError.USER_REMOVED) {
            // 显示帐号已经被移除
            LogUtils.e("Chat:帐号已经被移除，error="+error);
        } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
            // 显示帐号在其他设备登录
            LogUtils.e("Chat:帐号在其他设备登录，error="+error);
        } else if (NetUtils.hasNetwork(MyApplication.getContext())) {
            // 连接不到聊天服务器
            LogUtils.e("Chat:连接不到聊天服务器，error="+error);
        } else {
            // 当前网络不可用，请检查网络设置
            LogUtils.e("Chat:当前网络不可用，请检查网络设置，error="+error);
        }
    }
}
