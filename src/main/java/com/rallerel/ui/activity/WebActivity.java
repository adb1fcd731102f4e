/*
 * Hosts a web page inside an AgentWeb view and bridges the page to native screens. Links whose
 * scheme is "zhengying" are caught in doOverrideUrlLoading, which dispatches on the URI host to
 * native screens, dialogs, share and collect requests, or JavaScript replies sent through callJs.
 * The field tmpId keeps the id of the last page action, and onEvent and onActivityResult use it to
 * send results from other screens back to the page as JavaScript callbacks. Title, URL, share
 * button and header colour come from the Intent extras built by getIntent, or from a "zhengying"
 * deep-link URI. initView creates mAgentWeb, so it must run before any method that touches the web
 * view.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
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
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.Comment2Event;
import com.rallerel.event.CommentEvent;
import com.rallerel.event.ForwardEvent;
import com.rallerel.event.MoreCommentEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.TopicDiscussSucEvent;
import com.rallerel.event.WebLoginSucEvent;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.HttpShareModel;
import com.rallerel.model.NameListModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.CommentDialog;
import com.rallerel.ui.dialog.CommentDialog2;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DeviceInfoModel;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ShareCallListener;
import com.rallerel.utils.ShareUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Screen that shows one web page and answers the page's custom-scheme requests.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.vStatus2)
    View vStatus2;
    @BindView(R.id.vShareNav)
    View vShareNav;

    /**
     * Starting URL, from the "url" extra or, for a deep-link launch, from the link's own url
     * parameter.
     */
    private String url;
    /**
     * Created in initView; onBackPressed checks it for null, while the other methods assume
     * initView has already run.
     */
    AgentWeb mAgentWeb;
    /**
     * When true, the title bar is hidden, vShareNav is shown, and the status bar overrides below
     * return false.
     */
    private boolean isMonthReport;
    /**
     * Read with a default of true, so the red header is used unless the extra is explicitly false.
     */
    private boolean isRedBackgroud;
    /**
     * Id from the most recent page action; onEvent uses it to filter events, and onActivityResult
     * sends it as "newId" for a topic invite.
     */
    private String tmpId;

    /**
     * Reads the display flags from the launching Intent before the layout is set; this getIntent()
     * is Activity's method, not the static builder below.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        isMonthReport = getIntent().getBooleanExtra("isMonthReport",false);
        isRedBackgroud = getIntent().getBooleanExtra("isRedBackgroud",true);
    }

    /**
     * None of the builders sets "isMonthReport", so that flag stays false unless the caller adds
     * the extra itself.
     */
    public static Intent getIntent(Context context, String title, String url,
                                   boolean redBackground, boolean shareable) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isRedBackgroud",redBackground);
        intent.putExtra("shareable", shareable);
        return intent;
    }
    /**
     * Same as the full builder, with sharing off.
     */
    public static Intent getIntent(Context context, String title, String url,
                                   boolean redBackground) {
        return getIntent(context,title,url,redBackground,false);
    }
    /**
     * Same as above, with the red background on and sharing off.
     */
    public static Intent getIntent(Context context, String title, String url) {
        return getIntent(context,title,url,true);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // For a deep-link launch, the page URL comes from the link's url query parameter via
        // AppUtils.parseHtmlUrl and the title becomes a fixed string; if the Intent carries no
        // data URI, the "url" extra is kept.
        if (getIntent().getScheme() != null && "zhengying".equals(getIntent().getScheme())){
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = AppUtils.parseHtmlUrl(uri.getQueryParameter("url"));
            }
            title = "详情";
        }
        LogUtils.e("URL="+url);
        // The share button reads the id from the web view's current URL rather than the starting
        // one, so after in-page navigation it shares the page now being shown.
        if (getIntent().getBooleanExtra("shareable", false)){
            titleView.setRightImage(R.drawable.img_m9);
            titleView.setRightImageClickListener((v) ->{
                if (!AppUtils.isLogin()) {
                    startActivity(PhoneLoginActivity.class);
                } else {
                    new ShareDialog(activity, AppUtils.getUrlId(mAgentWeb.getWebCreator().getWebView().getUrl()), 2).show();
                }
            });
        }
        titleView.setTitle(title);
        if (isRedBackgroud) {
            titleView.setRedBackground();
        }
        // Builds the web view inside layout at full width and height (-1 is MATCH_PARENT), adds
        // the default progress indicator and starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Month-report mode swaps the title bar for vShareNav and passes vStatus2 to
        // StatusBarUtils.setStatusHightView.
        if (isMonthReport) {
            vShareNav.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            StatusBarUtils.setStatusHightView(activity, vStatus2);
        }

        // Installed after AgentWeb is built and replaces the client on that WebView, so every
        // navigation in the page goes through doOverrideUrlLoading; returning true stops the
        // WebView from loading the URL itself.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return doOverrideUrlLoading(url);
            }
        });
    }

    private boolean doOverrideUrlLoading(String url){
        LogUtils.e("shouldOverrideUrlLoading="+url);
        try {
            if (url.startsWith("zhengying")) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("zhengying")) {
                    if ("share".equals(uri.getHost())) {
                        String platform = uri.getQueryParameter("platform");
                        String type = uri.getQueryParameter("type");
                        htmlShare(platform, type);
                    } else if ("preview".equals(uri.getHost())) {
                        String urls = uri.getQueryParameter("url");
                        String index = uri.getQueryParameter("index");
                        htmlPreview(urls, index);
                    } else if ("fields".equals(uri.getHost())) {
                        String id = uri.getQueryParameter("id");
                        String name = uri.getQueryParameter("name");
                        htmlCheckFieldInfo(id, name);
                    } else if ("personDetail".equals(uri.getHost())) {
                        String id = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(id))
                            startActivity(PersonDetailActivity.getIntentById(activity, id));
                    } else if ("comment".equals(uri.getHost())) {
                        // Comment links need a logged-in user with a completed profile; otherwise
                        // a login screen or a dialog leading to InfoUpdateActivity is shown and
                        // the link is still consumed.
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        if (!AppUtils.getUser().perfect) {
                            new TipDialog(activity)
                                    .setContent("发布内容需完善个人资料")
                                    .hideCancelView()
                                    .setButtonText("", "去完善")
                                    .setOnSelectListener(sure -> {
                                        if (sure) {
                                            startActivity(InfoUpdateActivity.class);
                                        }
                                    })
                                    .show();
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String type = uri.getQueryParameter("type");
                        String name = uri.getQueryParameter("name");
                        // A non-numeric type throws NumberFormatException, which the outer catch
                        // absorbs, and the method returns true; an empty type opens no dialog.
                        if (!TextUtils.isEmpty(type)) htmlComment(id, Integer.parseInt(type), name);
                    } else if ("isLogin".equals(uri.getHost())) {
                        String pageUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
                        // Only a page of the app's own server learns the login state
                        if (pageUrl == null || !AppUtils.isOwnServerPage(pageUrl)) {
                            return true;
                        }
                        // Replies through userIsLogin with the login flag as "true" or "false",
                        // then the user JSON and the stored "user_token" (both empty strings when
                        // logged out), then the device pseudo-ID.
                        UserModel userModel = AppUtils.getUser();
                        Gson gson = new Gson();
                        String data = gson.toJson(userModel);
                        callJs(H5.getJsCallback("userIsLogin",
                                AppUtils.isLogin()+"",
                                AppUtils.isLogin()?data:"",
                                AppUtils.isLogin()?PreferenceUtils.getString(MyApplication.getContext(),
                                        "user_token"):"",
                                DeviceInfoModel.getInstance().getUniquePsuedoID()));
                    } else if ("goLogin".equals(uri.getHost())) {
                        // Opens the login screen without any login check.
                        startActivity(PhoneLoginActivity.class);
                    } else if ("transpond".equals(uri.getHost())) {
                        // Forwarding needs login; when it succeeds, a ForwardEvent carrying the
                        // same id is sent back to the page by onEvent.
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

                        // Stored so onEvent sends transpondCallBack only for the ForwardEvent of
                        // this item.
                        tmpId = id;

                        // Type "2" forwards a post that was itself forwarded, so the earlier
                        // forwarder, their text and the list of users in the chain are passed on
                        // as well; any other type uses the short form.
                        if ("2".equals(type)){

                            if (forwardUserList!=null && forwardUserList!=""){

                                try{
                                    // Each array element is re-serialised and parsed with Gson
                                    // into a NameListModel; if parsing fails midway, the error is
                                    // logged and the elements parsed so far are still passed on.
                                    JSONArray array = new JSONArray(forwardUserList);
                                    for (int i = 0; i < array.length(); i++) {
                                        String json = array.get(i).toString();
                                        Gson gson = new Gson();
                                        NameListModel model = gson.fromJson(json, NameListModel.class);
                                        nameListModels.add(model);
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            TranspondActivity.startActivity(activity,id,imageUrl,title,content,forwardUserName,forwardContent,forwardUserId,nameListModels);
                        }else{
                            TranspondActivity.startActivity(activity,id,imageUrl,title,content);

                        }
                    }else if ("transpondUserContent".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String imageUrl = uri.getQueryParameter("imageUrl");
                        String title = uri.getQueryParameter("title");
                        String content = uri.getQueryParameter("content");
                        tmpId = id;
                        TranspondActivity.startActivity(activity,id,imageUrl,title,content);
                    }else if("commentSecond".equals(uri.getHost())){
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }else{
                            if (!AppUtils.getUser().perfect) {
                                new TipDialog(activity)
                                        .setContent("发布内容需完善个人资料")
                                        .hideCancelView()
                                        .setButtonText("", "去完善")
                                        .setOnSelectListener(sure -> {
                                            if (sure) {
                                                startActivity(InfoUpdateActivity.class);
                                            }
                                        })
                                        .show();
                                return true;
                            }
                            String id = uri.getQueryParameter("id");
                            String type = uri.getQueryParameter("type");
                            String name = uri.getQueryParameter("name");
                            String commentId = uri.getQueryParameter("commentId");
                            if (!TextUtils.isEmpty(type)) htmlComment2(id, Integer.parseInt(type), name,commentId);

                        }


                    }else if ("moreReply".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }else{
                            String id = uri.getQueryParameter("id");
                            String type = uri.getQueryParameter("type");
                            String commentNumber = uri.getQueryParameter("commentNumber");
                            String commentId = uri.getQueryParameter("commentId");
                            String headUrl = uri.getQueryParameter("headUrl");
                            // A missing or unparsable isLike counts as false.
                            boolean isLike = uri.getBooleanQueryParameter("isLike",false);
                            String shareNumber = uri.getQueryParameter("shareNumber");
                            String content = uri.getQueryParameter("content");
                            String createDate = uri.getQueryParameter("createDate");
                            String showUserName = uri.getQueryParameter("showUserName");

                            //点击查看更多跳转
                            Intent intent = new Intent(activity, MoreCommentListActivity.class);
                            intent.putExtra("commentNumber", commentNumber);
                            // Appending "" turns a missing parameter into the text "null", so the
                            // target always receives a non-null string for these three keys.
                            intent.putExtra("commentId",commentId+"");
                            intent.putExtra("id",id+"");
                            intent.putExtra("type",type+"");
                            intent.putExtra("content",content);
                            intent.putExtra("ivZan",shareNumber);
                            intent.putExtra("ivZanisSelected",isLike);
                            intent.putExtra("tvDate",createDate);
                            intent.putExtra("tvName",showUserName);
                            intent.putExtra("ivIcon",headUrl);
                            startActivity(intent);
                        }



                    }else if ("topicDiscuss".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        String title = uri.getQueryParameter("title");
                        TopicDiscussActivity.startActivity(activity,id,title);

                        tmpId = id;

                    }else if ("inviteTopicAnswer".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }

                        String id = uri.getQueryParameter("id");
                        //打开邀请回答及邀请人员搜索页
                        tmpId = id;

                        // Request code 1 brings the chosen contacts back to onActivityResult,
                        // which invites them to topic tmpId.
                        startActivityForResult(ContactsActivity.getIntent(activity, false, false,false), 1);


                    }else if ("personDetail".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }

                        String id = uri.getQueryParameter("id");

                        tmpId = id;

                        startActivityForResult(ContactsActivity.getIntent(activity, false, false,false), 1);
                    }else if ("collect".equals(uri.getHost())) {
                        if (!AppUtils.isLogin()) {
                            startActivity(PhoneLoginActivity.class);
                            return true;
                        }
                        String id = uri.getQueryParameter("id");
                        boolean isCollect = uri.getBooleanQueryParameter("isCollect", true);
                        htmlCollect(id, isCollect);
                        tmpId = id;
                    }
                    // Reached for each exact-scheme link, including hosts that matched no branch,
                    // so the WebView never tries to load the custom scheme.
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Handles the contact picker started with request code 1; other codes and cancelled results
     * only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("list");
            // This braceless if covers the whole try block, so nothing is sent when the "list"
            // extra is empty.
            if (!TextUtils.isEmpty(value))
                try {
                    JSONArray array = new JSONArray(value);
                    StringBuilder sb = new StringBuilder();
                    // Joins the chat ids of the picked contacts with commas; for chat ids 5 and 9,
                    // sb reads "5,9," before the last comma is removed.
                    for (int i = 0; i < array.length(); i++) {
                        ContactsModel contactsModel = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                        sb.append(contactsModel.chatId + ",");

                    }
                    // An empty array leaves sb empty, so the request is sent with ids set to an
                    // empty string.
                    if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                    HttpParam param = new HttpParam();
                    param.put("newId", tmpId);
                    param.put("ids", sb.toString());
                    showLoading();
                    // Loading stays visible until the response arrives; a success toast is shown
                    // only when the server reports success.
                    RxManager.http(RetrofitUtils.getApi().topicInvite(param), model -> {

                            hideLoading();
                            if (model.success()) ToastUtils.show("提交成功");

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Runs a JavaScript call string in the page through AgentWeb; every caller builds the string
     * with H5.getJsCallback.
     */
    private void callJs(String jsFunction) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(jsFunction);
    }

    /**
     * Loads share data for the page's id and sends it to one platform. Example: platform "2" with
     * an empty type sends shareType 2 and shares to WEIXIN_CIRCLE; when the id or platform is
     * missing, only hideLoading runs.
     */
    private void htmlShare(String platform, String s) {
        String id = AppUtils.getUrlId(mAgentWeb.getWebCreator().getWebView().getUrl());
        showLoading();
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(platform)) {
            HttpParam param = new HttpParam();
            param.put("id", id);
            // The parameter is the integer 2 when no type is given and the raw string otherwise.
            param.put("shareType", TextUtils.isEmpty(s) ? 2 : s);
            RxManager.http(RetrofitUtils.getApi().getShareInfo(param), model -> {
                if (model.success()) {
                    HttpShareModel shareModel = model.dataToObject(HttpShareModel.class);
                    SHARE_MEDIA media = null;
                    // Platform codes "1" to "5" map in order to WEIXIN, WEIXIN_CIRCLE, SINA, QQ
                    // and QZONE; any other code stops without sharing.
                    if (String.valueOf(1).equals(platform)) media = SHARE_MEDIA.WEIXIN;
                    else if (String.valueOf(2).equals(platform)) media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    else if (String.valueOf(3).equals(platform)) media = SHARE_MEDIA.SINA;
                    else if (String.valueOf(4).equals(platform)) media = SHARE_MEDIA.QQ;
                    else if (String.valueOf(5).equals(platform)) media = SHARE_MEDIA.QZONE;
                    if (media == null) {
                        hideLoading();
                        return;
                    }
                    // Share data without a title or an image is dropped without telling the page.
                    if (TextUtils.isEmpty(shareModel.title) || TextUtils.isEmpty(shareModel.imageUrl)) {
                        hideLoading();
                        return;
                    }
                    ShareUtils.share(activity, media, shareModel.title, shareModel.cotent,
                            shareModel.imageUrl, shareModel.viewUrl, new ShareCallListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    super.onResult(platform);
                                    // Tells the page that sharing finished, so it can update
                                    // itself.
                                    callJs(H5.getJsCallback("shareBack"));
                                }
                            });
                }
                // Also runs when the server call fails, so the loading view is hidden on every
                // path.
                hideLoading();
            });
        } else hideLoading();
    }

    /**
     * Example: url "a,b,c" with index "7" opens image c at position 2, and index "-1" opens image
     * a; a non-numeric index throws back to doOverrideUrlLoading's catch.
     */
    private void htmlPreview(String url, String index) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(index)) {
            String[] urls = url.split(",");
            List<String> urlList = new ArrayList<>();
            for (String u : urls) urlList.add(u);
            int position = Integer.parseInt(index);
            if (position < 0) position = 0;
            if (position >= urlList.size()) position = urlList.size() - 1;
            AppUtils.previewImageInfoActivity(activity, urlList, position);
        }
    }

    /**
     * Opens the field screen when either value is present, but only id is passed, so a link that
     * has only a name opens the screen with an empty id.
     */
    private void htmlCheckFieldInfo(String id, String name) {
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(name)) {

        } else {
            FieldDetailActivity.startActivity(activity, id);
        }
    }

    /**
     * Remembering id lets onEvent pass only the CommentEvent for this item back as
     * commentCallBack.
     */
    private void htmlComment(String id, int type, String name) {
        tmpId = id;
        CommentDialog dialog = new CommentDialog(activity,id,type,name);//评论弹窗
        dialog.show();
    }


    /**
     * Same as htmlComment, but for replies, which come back as commentSecondCallBack.
     */
    private void htmlComment2(String id, int type, String name,String commentId) {
        tmpId = id;
        CommentDialog2 dialog = new CommentDialog2(activity,id,type,name,commentId);//评论弹窗
        dialog.show();
    }

    /**
     * Sends the favourite state as 1 or 0 and, if the call succeeds, calls collectCallback with
     * that same value; no loading view is shown.
     */
    private void htmlCollect(String id, boolean status) {
        HttpParam param = new HttpParam();
        param.put("id", id);
        param.put("status", status ? 1 : 0);
        RxManager.http(RetrofitUtils.getApi().collection(param), httpModel -> {
            if (httpModel.success()) callJs(H5.getJsCallback("collectCallback", !status ? 0 : 1));
        });
    }

    /**
     * Sends app events back to the page as JavaScript callbacks. Comment, reply, topic and forward
     * events are passed on only when their id equals tmpId; more-reply and login events are passed
     * on unfiltered; cancel-collect events are matched against the id in the web view's current
     * URL.
     */
    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof CommentEvent) {
            if (((CommentEvent)event).id.equals(tmpId)) {
                Gson gson = new Gson();
                String comment = gson.toJson(((CommentEvent)event).commentDOmodel);
                callJs(H5.getJsCallback("commentCallBack", comment));
            }
        }else
            if (event instanceof Comment2Event) {
                if (((Comment2Event)event).id.equals(tmpId)) {
                    Gson gson = new Gson();
                    String comment = gson.toJson(((Comment2Event)event).commentDOmodel);
                    callJs(H5.getJsCallback("commentSecondCallBack", comment));
                }
            }else
                if (event instanceof MoreCommentEvent) {
                    // Passes the comment id, like state and like count so the page can refresh
                    // that comment.
                    callJs(H5.getJsCallback("moreReplyCallBack",((MoreCommentEvent)event).id,((MoreCommentEvent)event).isLike, ((MoreCommentEvent)event).thumbsNumber));
                }else
                    if (event instanceof TopicDiscussSucEvent) {
                        if (((TopicDiscussSucEvent)event).id.equals(tmpId)) {
                            Gson gson = new Gson();
                            String topicDiscussion = gson.toJson(((TopicDiscussSucEvent)event).topicDiscussionBean);
                            callJs(H5.getJsCallback("topicDiscussCallback",topicDiscussion));
                        }
                    }else
                        if (event instanceof ForwardEvent) {
                            if (((ForwardEvent)event).id.equals(tmpId)) {
                                Gson gson = new Gson();
                                String forward = gson.toJson(((ForwardEvent)event).forwardBean);
                                callJs(H5.getJsCallback("transpondCallBack", forward));
                            }
                        }else
                            if (event instanceof WebLoginSucEvent) {
                                // Sent after a login that the page started; it sends the stored
                                // token, the user JSON when logged in, and the device pseudo-ID.
                                UserModel userModel = AppUtils.getUser();
                                Gson gson = new Gson();
                                String data = gson.toJson(userModel);
                                callJs(H5.getJsCallback("tokenCallback",
                                        PreferenceUtils.getString(MyApplication.getContext(),
                                                "user_token"),AppUtils.isLogin()?data:"",
                                        DeviceInfoModel.getInstance().getUniquePsuedoID()));

                            }else
                                if (event instanceof CancelCollectEvent) {
                                    // A cancel-collect event updates the page only when its id
                                    // matches the page now shown; no id, or a different one, is
                                    // ignored.
                                    String id = AppUtils.getUrlId(mAgentWeb.getWebCreator().getWebView().getUrl());
                                    if (!TextUtils.isEmpty(id) && id.equals(((CancelCollectEvent) event).id))
                                        callJs(H5.getJsCallback("collectCallback", ((CancelCollectEvent) event).collection ? 1 : 0));
                                }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_web;
    }

    /**
     * Destroys the web view after the base class has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Resumes the web view first, then the activity.
     */
    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * The Back key steps back through the page's history first and closes the screen only when
     * there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (mAgentWeb == null || !mAgentWeb.getWebCreator().getWebView().canGoBack()){
            super.onBackPressed();
        }else {
            mAgentWeb.getWebCreator().getWebView().goBack();
        }
    }

    /**
     * Month-report mode turns off fitsSystemWindows so the page can extend under the status bar,
     * with vStatus2 standing in for that bar.
     */
    @Override
    public boolean isFitSystemWindows() {
        return isMonthReport?false:super.isFitSystemWindows();
    }

    @Override
    public boolean isBarDark() {
        return super.isBarDark();
    }

    @Override
    public boolean isSetStatusBar() {
        // Month-report mode also skips the base status-bar setup.
        return isMonthReport?false:super.isSetStatusBar();
    }

    /**
     * Keeps the app's floating view visible on this screen.
     */
    @Override
    protected boolean isShowAppFloatView() {
        return true;
    }
}
