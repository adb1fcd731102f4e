/*
 * Shows a web page in an AgentWeb view under a title bar with a share button, and turns the page's
 * custom "zhengying" links into native actions. The static getIntent overloads put the title, url
 * and flags into the launch intent. beforeSetContentView reads the flags, and initView reads the
 * title and url, loads the page and installs a WebViewClient that passes each URL it is asked
 * about to doOverrideUrlLoading. That method starts native screens, answers the page through
 * callJs, or returns false so the WebView loads ordinary URLs itself. Back presses step through
 * the web history before closing, and resume and destroy are forwarded to AgentWeb.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.constants.H5;
import com.rallerel.model.NameListModel;
import com.rallerel.model.UserModel;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DeviceInfoModel;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RankingListActivity extends BaseActivity {

    /**
     * Comes from the "isMonthReport" extra and defaults to false. None of the getIntent overloads
     * set it, so a caller must add it itself. When true, initView swaps the title bar for the
     * share nav, and isFitSystemWindows and isSetStatusBar return false.
     */
    private boolean isMonthReport;
    /**
     * Defaults to true when the extra is absent, which matches the red background the
     * three-argument getIntent asks for.
     */
    private boolean isRedBackgroud;

    /**
     * Reads both flags before the content view is set, because the status-bar overrides below
     * depend on isMonthReport.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        isMonthReport = getIntent().getBooleanExtra("isMonthReport",false);
        isRedBackgroud = getIntent().getBooleanExtra("isRedBackgroud",true);
    }

    /**
     * The extra keys written here must match the keys read in beforeSetContentView and initView,
     * or the values fall back to their defaults.
     */
    public static Intent getIntent(Context context, String title, String url, boolean isRedBackgroud, boolean shareable) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isRedBackgroud", isRedBackgroud);
        intent.putExtra("shareable", shareable);
        return intent;
    }

    public static Intent getIntent(Context context, String title, String url, boolean isRedBackgroud) {
        // Same as the full builder with shareable set to false.
        return getIntent(context, title, url, isRedBackgroud,false);
    }

    public static Intent getIntent(Context context, String title, String url) {
        // getIntent(ctx, t, u) gives the same intent as getIntent(ctx, t, u, true, false).
        return getIntent(context, title, url, true);
    }

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Created in initView. onResume, onDestroy and doOverrideUrlLoading use it without a null
     * check; only onBackPressed checks it.
     */
    AgentWeb mAgentWeb;

    /**
     * Holds the id from the latest transpond, topicDiscuss, topicInvite or collect link.
     */
    private String tmpId;
    /**
     * The URL the activity was opened with. The isLogin branch compares the current page's host
     * against this URL's host.
     */
    private String url;

    @Override
    public void initView() {


        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        LogUtils.e("URL=" + url);
            // The share icon is set in every mode. A tap sends logged-out users to phone login;
            // otherwise it opens ShareDialog with the current user's id and the fixed argument 8.
            titleView.setRightImage(R.drawable.img_m9);
            titleView.setRightImageClickListener(v -> {
                if (!AppUtils.isLogin()) {
                    startActivity(PhoneLoginActivity.class);
                } else {
                    new ShareDialog(activity, AppUtils.getUser().id, 8)
                            .show();
                }


            });
        titleView.setTitle(title);
        if (isRedBackgroud) {
            titleView.setRedBackground();
        }
        // Attaches the WebView to layout with a default progress indicator and starts loading url
        // right away.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))//
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Month-report mode hides the title bar, shows vShareNav and sizes vStatus2 to the status
        // bar height, because the overrides below stop the base class from fitting the status bar.
        if(isMonthReport){
            vShareNav.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            StatusBarUtils.setStatusHightView(activity, vStatus2);
        }

        // Returning true from shouldOverrideUrlLoading stops the WebView from loading that URL, so
        // the boolean from doOverrideUrlLoading decides whether the page navigates.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return doOverrideUrlLoading(url);
            }
        });

    }

    private boolean doOverrideUrlLoading(String url) {
        LogUtils.e("shouldOverrideUrlLoading=" + url);
        try {
            if (url.startsWith("zhengying")) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("zhengying")) {
                    // The URI host selects the action. The share, preview and fields hosts read
                    // their query parameters and return true without any further step here.
                    if ("share".equals(uri.getHost())) {
                        //分享
                        String platform = uri.getQueryParameter("platform");
                        String type = uri.getQueryParameter("type");
                        return true;
                    } else if ("preview".equals(uri.getHost())) {
                        //预览
                        String fileurl = uri.getQueryParameter("url");
                        String index = uri.getQueryParameter("index");
                        return true;
                    } else if ("fields".equals(uri.getHost())) {
                        String id = uri.getQueryParameter("id");
                        String name = uri.getQueryParameter("name");
                        return true;
                    } else if ("personDetail".equals(uri.getHost())) {
                        String id = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(id)) {
                            startActivity(PersonDetailActivity.getIntentById(activity, id));
                        }
                        return true;
                    } else if ("comment".equals(uri.getHost())) {
                        // Posting a comment needs a login and a completed profile. When the
                        // profile is incomplete, the TipDialog hides its cancel view and its
                        // confirm button opens InfoUpdateActivity.
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        if (!AppUtils.getUser().perfect) {
                            new TipDialog(activity)
                                    .setContent("\u53d1\u5e03\u5185\u5bb9\u9700\u5b8c\u5584\u4e2a\u4eba\u8d44\u6599")
                                    .hideCancelView()
                                    .setButtonText("", "\u53bb\u5b8c\u5584")
                                    .setOnSelectListener(sure -> {
                                        if (sure) {
                                            startActivity(InfoUpdateActivity.class);
                                        }
                                    }).show();
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String type = uri.getQueryParameter("type");
                        String name = uri.getQueryParameter("name");
                        return true;
                    } else if ("isLogin".equals(uri.getHost())) {
                        // Replies only when the page now shown is on the same host as this.url.
                        // For example, if the activity was opened on host A and the page is still
                        // on host A, the callback runs. If the page is on host B, or either URL is
                        // null, it returns true with no reply. The reply holds the login flag as
                        // text, the user as JSON (or "" when logged out), the stored "user_token"
                        // (or "") and the device pseudo id.
                        String pageUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
                        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
                        if (pageHost == null || this.url == null || !pageHost.equals(Uri.parse(this.url).getHost())) {
                            return true;
                        }
                        UserModel userModel = AppUtils.getUser();
                        Gson gson = new Gson();
                        String json = gson.toJson(userModel);
                        callJs(H5.getJsCallback("userIsLogin",String.valueOf(AppUtils.isLogin()),!AppUtils.isLogin()?"":json,
                                AppUtils.isLogin()?PreferenceUtils.getString(MyApplication.getContext(),"user_token"):"",DeviceInfoModel.getInstance().getUniquePsuedoID()));
                        return true;
                    } else if ("goLogin".equals(uri.getHost())) {
                        // Opens phone login whether or not the user is already logged in.
                        startActivity(PhoneLoginActivity.class);
                        return true;
                    } else if ("transpond".equals(uri.getHost())) {
                        // Forwarding needs a login. Type "2" also passes the forwarded author,
                        // content and user list. Any other type, including a missing one, uses the
                        // short overload.
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String imageUrl = uri.getQueryParameter("imageUrl");
                        String title = uri.getQueryParameter("title");
                        String content = uri.getQueryParameter("content");
                        String forwardContent = uri.getQueryParameter("forwardContent");
                        String forwardUserName = uri.getQueryParameter("forwardUserName");
                        String forwardUserId = uri.getQueryParameter("forwardUserId");
                        String forwardUserList = uri.getQueryParameter("forwardUserList");
                        String type = uri.getQueryParameter("type");
                        LogUtils.e("forwardid"+id);
                        LogUtils.e("forwardimageUrl"+imageUrl);
                        LogUtils.e("forwardtitle"+title);
                        LogUtils.e("forwardcontent"+content);
                        LogUtils.e("forwardContent"+forwardContent);
                        LogUtils.e("forwardUserName"+forwardUserName);
                        LogUtils.e("forwardUserId"+forwardUserId);
                        LogUtils.e("forwardUserList"+forwardUserList);
                        LogUtils.e("forwardtype"+type);
                        List<NameListModel> nameListModels = new ArrayList<>();
                        tmpId = id;
                        if ("2".equals(type)) {
                            // forwardUserList must be a JSON array of objects that Gson maps onto
                            // NameListModel. If parsing fails partway, the error is printed and
                            // the entries read so far are still passed on.
                            if(forwardUserList!=null&&!forwardUserList.isEmpty()){
                                try {
                                    JSONArray jsonArray = new JSONArray(forwardUserList);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String json = jsonArray.get(i).toString();
                                        Gson gson = new Gson();
                                        NameListModel nameListModel = gson.fromJson(json, NameListModel.class);
                                        nameListModels.add(nameListModel);
                                    }
                                    }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            TranspondActivity.startActivity(activity, id, imageUrl, title, content,forwardUserName,forwardContent,forwardUserId,nameListModels);
                        } else {
                            TranspondActivity.startActivity(activity, id, imageUrl, title, content);
                        }
                        return true;
                    } else if ("topicDiscuss".equals(uri.getHost())) {
                        // Needs a login, then opens TopicDiscussActivity with the id and title
                        // from the link.
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String title = uri.getQueryParameter("title");
                        TopicDiscussActivity.startActivity(activity, id, title);
                        tmpId = id;
                        return true;
                    } else if ("topicInvite".equals(uri.getHost())) {
                        // Needs a login, keeps the id in tmpId and opens ContactsActivity for a
                        // result with request code 1.
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        tmpId = id;
                        startActivityForResult(ContactsActivity.getIntent(activity, false, false, false), 1);
                        return true;
                    } else if ("personDetail".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        tmpId = id;
                        startActivityForResult(ContactsActivity.getIntent(activity, false, false, false), 1);
                        return true;
                    } else if ("collect".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        // isCollect defaults to true when the parameter is absent.
                        boolean isCollect = uri.getBooleanQueryParameter("isCollect", true);
                        tmpId = id;
                        return true;
                    }
                    // A zhengying link with an unknown host still returns true, so the WebView
                    // never tries to load the custom scheme.
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }



    /**
     * Runs a script string, such as one built by H5.getJsCallback, in the page through AgentWeb's
     * quickCallJs.
     */
    private void callJs(String js) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(js);
    }

    @BindView(R.id.vShareNav)
    View vShareNav;
    @BindView(R.id.vStatus2)
    View vStatus2;
    @Override
    public boolean isFitSystemWindows() {
        // Month-report pages draw under the status bar instead of being inset from it.
        if(isMonthReport){
            return false;
        }
        return super.isFitSystemWindows();
    }


    @Override
    public boolean isBarDark() {
        return super.isBarDark();
    }

    @Override
    public boolean isSetStatusBar() {
        if(isMonthReport){
            return false;
        }
        return super.isSetStatusBar();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_web;
    }

    @Override
    protected boolean isShowAppFloatView() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AgentWeb destroy call runs after the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onResume() {
        // The web view is resumed before the base class resumes.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and closes the activity only when there
        // is no earlier page.
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
