/*
 * Shows a web page for logged-in users by loading the init config's hyUrl with the saved user
 * token appended, and shows an empty state with a login prompt otherwise. The same setup runs from
 * three entry points: initUi when the view is built, onEvent on a ForwardNewsEvent, and
 * setUserVisibleHint each time the tab becomes visible once a view exists. Each run reapplies the
 * WebView settings, reloads the page, and installs a new WebViewClient and key listener in place
 * of the previous ones. The Back key goes through handler: a key listener posts message 1, and
 * handler steps the WebView back one page.
 */
package com.rallerel.ui.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.just.agentweb.AgentWeb;
import com.rallerel.app.MyApplication;
import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.event.ForwardNewsEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.InitModel;
import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.LoginTipView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

public class CollegeFragment extends NoPreloadBaseFragment {


    @BindView(R.id.layout)
    LinearLayout layout;
    Unbinder unbinder;
    @BindView(R.id.vEmpty)
    EmptyView vEmpty;

    @BindView(R.id.vLoginTip)
    LoginTipView vLoginTip;

    @BindView(R.id.mWeb)
    WebView mWeb;
    @BindView(R.id.titleView)
    TitleView titleView;

    private String url = "http://www.baidu.com";
    private AgentWeb mAgentWeb;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Receives the messages posted by the key listeners below; what == 1 is the only case handled
     * and any other value is ignored.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // canGoBack was checked when the message was posted, not when it is handled
                    // here.
                    mWeb.goBack();
                    break;
            }
        }
    };

    @Override
    protected void initUi() {
        titleView.hideLeftImage();
        titleView.hideLine();
        InitModel initMode = AppUtils.getInitMode();
        String hyUrl = initMode.hyUrl;
        // Login state picks the branch: the configured web page when logged in, and the empty view
        // with the login tip otherwise.
        if (AppUtils.isLogin()) {
            // The token comes from the preferences key "user_token" and is read again on every
            // pass, so a newer token is used on each reload.
            String token = PreferenceUtils.getString(MyApplication.getContext(), "user_token");
            mWeb.setDrawingCacheEnabled(true);
            mWeb.getSettings().setJavaScriptEnabled(true);  // 设置支持javaScript脚本
            mWeb.getSettings().setUseWideViewPort(true);
            mWeb.getSettings().setLoadWithOverviewMode(true);
            mWeb.getSettings().setAllowFileAccess(true); // 允许访问文件
            mWeb.getSettings().setAppCacheEnabled(true);//设置启用或禁用h5缓存功能
            mWeb.getSettings().setDomStorageEnabled(true);//设置启用或禁用Dom缓存功能
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Insecure subresources are never loaded into secure pages. The check is strictly
                // greater than LOLLIPOP, so API 21 itself skips this call.
                mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            //设置缓存路径
            String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
            //使用缓存加快加载
            mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // The cache folder is the app's files directory plus "/webcache", for example
            // <filesDir>/webcache.
            mWeb.getSettings().setAppCachePath(cacheDirPath);
            mWeb.getSettings().setAppCacheEnabled(true);
            //对于图片加载受阻问题
            mWeb.getSettings().setBlockNetworkImage(false);
            // The token is concatenated straight onto hyUrl with no separator, so hyUrl must
            // already end exactly where the token belongs.
            mWeb.loadUrl(hyUrl + token);
            mWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load on any certificate error, so such a page stays
                    // blank instead of loading.
                    handler.cancel();
                }

                //交由WebView内核加载网页
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in this same WebView and returning true keeps navigation
                    // inside the fragment and builds the history that canGoBack and goBack use.
                    view.loadUrl(url);
                    return true;
                }
            });

            mWeb.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Back is intercepted only when there is a previous page; otherwise returning
                    // false leaves the key to the normal Back handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                        // Both the down and the up event are consumed, but only the down event
                        // posts a message, so one press steps back exactly one page.
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            handler.sendEmptyMessage(1);
                        }
                        return true;
                    }
                    return false;
                }
            });

        } else {
            // Makes the empty view and the login tip visible; the WebView is left unconfigured and
            // nothing is loaded.
            vEmpty.setVisibility(View.VISIBLE);
            vLoginTip.setVisibility(View.VISIBLE);
            vEmpty.setEmptyStatusView(R.layout.view_empty_status_attention);
            vLoginTip.setTip(R.drawable.img_m178, "登录政英，体验更多功能", "您关注的用户所发的所有内容<br>都会显示在这里");
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.college_fragment;
    }

    /**
     * Reruns the logged-in setup when a ForwardNewsEvent arrives. If the user is not logged in,
     * nothing changes and the current prompt stays on screen.
     */
    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof ForwardNewsEvent) {
            titleView.hideLeftImage();
            titleView.hideLine();
            InitModel initMode = AppUtils.getInitMode();
            String hyUrl = initMode.hyUrl;
            if (AppUtils.isLogin()) {
                // Hides the prompt that initUi may have shown before the user logged in.
                vEmpty.setVisibility(View.GONE);
                vLoginTip.setVisibility(View.GONE);
                String token = PreferenceUtils.getString(MyApplication.getContext(), "user_token");
                mWeb.setDrawingCacheEnabled(true);
                mWeb.getSettings().setJavaScriptEnabled(true);  // 设置支持javaScript脚本
                mWeb.getSettings().setUseWideViewPort(true);
                mWeb.getSettings().setLoadWithOverviewMode(true);
                mWeb.getSettings().setAllowFileAccess(true); // 允许访问文件
                mWeb.getSettings().setAppCacheEnabled(true);//设置启用或禁用h5缓存功能
                mWeb.getSettings().setDomStorageEnabled(true);//设置启用或禁用Dom缓存功能
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                //设置缓存路径
                String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
                //使用缓存加快加载
                mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                mWeb.getSettings().setAppCachePath(cacheDirPath);
                mWeb.getSettings().setAppCacheEnabled(true);
                //对于图片加载受阻问题
                mWeb.getSettings().setBlockNetworkImage(false);
                // Reloads the page even if it is already showing, which also restarts it from
                // hyUrl and the current token.
                mWeb.loadUrl(hyUrl + token);
                mWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }

                    //交由WebView内核加载网页
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                mWeb.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                handler.sendEmptyMessage(1);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Reloads the page every time the tab becomes visible, so a token saved since initUi is picked
     * up. Before the view exists it does nothing: initUi does the first load once it is there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            InitModel initMode = AppUtils.getInitMode();
            String hyUrl = initMode.hyUrl;
            if (AppUtils.isLogin()) {
                vEmpty.setVisibility(View.GONE);
                vLoginTip.setVisibility(View.GONE);
                String token = PreferenceUtils.getString(MyApplication.getContext(), "user_token");
                mWeb.setDrawingCacheEnabled(true);
                mWeb.getSettings().setJavaScriptEnabled(true);  // 设置支持javaScript脚本
                mWeb.getSettings().setUseWideViewPort(true);
                mWeb.getSettings().setLoadWithOverviewMode(true);
                mWeb.getSettings().setAllowFileAccess(true); // 允许访问文件
                mWeb.getSettings().setAppCacheEnabled(true);//设置启用或禁用h5缓存功能
                mWeb.getSettings().setDomStorageEnabled(true);//设置启用或禁用Dom缓存功能
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                //设置缓存路径
                String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
                //使用缓存加快加载
                mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                mWeb.getSettings().setAppCachePath(cacheDirPath);
                mWeb.getSettings().setAppCacheEnabled(true);
                //对于图片加载受阻问题
                mWeb.getSettings().setBlockNetworkImage(false);
                mWeb.loadUrl(hyUrl + token);
                // This client does not override onReceivedSslError, so SSL errors get the base
                // WebViewClient handling here, unlike the two other setup paths.
                mWeb.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    //交由WebView内核加载网页
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                mWeb.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && mWeb.canGoBack()) {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                handler.sendEmptyMessage(1);
                            }
                            return true;
                        }
                        return false;
                    }
                });

            } else {
                // Shows the prompt again whenever the tab becomes visible while logged out; the
                // prompt's second line differs from the one set in initUi.
                vEmpty.setVisibility(View.VISIBLE);
                vLoginTip.setVisibility(View.VISIBLE);
                vEmpty.setEmptyStatusView(R.layout.view_empty_status_attention);
                vLoginTip.setTip(R.drawable.img_m178, "登录政英，体验更多功能", "党务相关的所有内容都会显<br>示在这里");
            }
        }
    }
}
