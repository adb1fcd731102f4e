/*
 * Bottom-anchored share sheet with two horizontal icon rows: the first shares through social
 * platforms, the second holds copy link and private message, plus complain and then favorite or
 * delete for type 2. show() does not display the dialog at once; it first fetches share info for
 * the id and type and stores it as JSON in preferences under "share_type_model". Only after that
 * does it call superShow(). Item clicks do nothing until that fetch has set shareModel, so the
 * request must succeed before any action can run.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.constants.Constants;
import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.model.HttpShareModel;
import com.rallerel.model.ShareModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.ComplaintActivity;
import com.rallerel.ui.activity.ContactsActivity;
import com.rallerel.ui.adapter.ShareAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ShareUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles item clicks for both rows itself, choosing the action by each ShareModel's type constant
 * rather than by which row was tapped.
 */
public class ShareDialogIcon extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Content id sent with the share-info, favorite, delete and complaint requests; when it is
     * empty, show() never displays the dialog.
     */
    private String id;
    private BaseActivity baseActivity;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private ShareAdapter adapter1;
    private ShareAdapter adapter2;
    /**
     * Sent as "shareType"; 2 enables the complain, favorite and delete entries, and the values 1
     * to 6 and 8 choose the title written onto the fetched model.
     */
    private int type;
    /**
     * Server share info; stays null until loadShareData parses a successful response, and while it
     * is null every item click is ignored.
     */
    private HttpShareModel shareModel;
    /**
     * Image handed to ShareUtils.share1 for platform shares; it is null unless the four-argument
     * constructor is used.
     */
    private Bitmap bitmap;

    /**
     * Builds the sheet with no id and type 0, so a later show() finds the id empty and only hides
     * the loading indicator without displaying anything.
     */
    public ShareDialogIcon(Activity context) {
        this(context, null, 0);
    }

    /**
     * Casts the activity to BaseActivity, so passing any other Activity throws ClassCastException
     * here. Both rows are filled before any network call, and the second row is rebuilt later in
     * loadShareData for type 2.
     */
    public ShareDialogIcon(Activity context, String id, int type) {
        super(context);
        baseActivity = (BaseActivity) context;
        this.id = id;
        this.type = type;
        LogUtils.e("id=" + id);
        setWidthPercent(-1);
        setGravity(Gravity.BOTTOM);
        initShowAnim();
        adapter1 = new ShareAdapter();
        adapter1.setNewData(getList1());
        // recycler1 is used right after super returns, so this relies on the views already being
        // bound by the BaseDialog constructor.
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter1.setOnItemClickListener(this);
        adapter2 = new ShareAdapter();
        adapter2.setNewData(getList2());
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter2.setOnItemClickListener(this);
    }
    /**
     * Same setup as the three-argument constructor, but keeps a bitmap that every platform share
     * attaches.
     */
    public ShareDialogIcon(Activity context, String id, int type,Bitmap bitmap) {
        super(context);
        baseActivity = (BaseActivity) context;
        this.id = id;
        this.type = type;
        this.bitmap = bitmap;
        LogUtils.e("id=" + id);
        setWidthPercent(-1);
        setGravity(Gravity.BOTTOM);
        initShowAnim();
        adapter1 = new ShareAdapter();
        adapter1.setNewData(getList1());
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter1.setOnItemClickListener(this);
        adapter2 = new ShareAdapter();
        adapter2.setNewData(getList2());
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter2.setOnItemClickListener(this);
    }
    /**
     * Shows the loading indicator, then requests share info. An empty id, an unsuccessful response
     * or null parsed data each hide it without displaying the dialog; only a parsed model reaches
     * superShow().
     */
    private void loadShareData() {
        baseActivity.showLoading();
        if (TextUtils.isEmpty(id)) {
            baseActivity.hideLoading();
        } else {
            HttpParam param = new HttpParam();
            param.put("id", id);
            param.put("shareType", type);
            RxManager.http(RetrofitUtils.getApi().getShareInfo(param), model -> {
                if (model.success()) {
                    shareModel = model.dataToObject(HttpShareModel.class);
                    // For type 2 the second row is reset to its base entries and one item is
                    // appended from the server flags. When delete is false it is a favorite
                    // toggle, labelled "cancel favorite" if already collected or "favorite"
                    // otherwise. When delete is true it is a delete entry instead. Resetting first
                    // keeps repeated show() calls from appending duplicates.
                    if (type == 2 && shareModel != null) {
                        adapter2.setNewData(getList2());
                        if (!shareModel.delete) {
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_FAVORITE, shareModel.collection ? "取消收藏" : "收藏", R.drawable.img_m17));
                        }else {
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_DELETE, "删除",  R.drawable.img_248));
                        }
                    }
                    if (shareModel != null) {
                        // Overwrites the server's name with a fixed title for each type: 1 invite
                        // friends, 2 share news, 3 share column, 8 share ranking, and 4 to 6 share
                        // chapter. Any other type keeps the server's value.
                        if (type == 1) {
                            shareModel.name = "邀请好友";
                        } else if (type == 2) {
                            shareModel.name = "分享资讯";
                        } else if (type == 3) {
                            shareModel.name = "分享栏目";
                        } else if(type==8){
                            shareModel.name="分享排行榜";
                        }else if (type == 4||type==5||type==6) {
                            shareModel.name = "分享章节";
                        }
                        // Stores the whole model as JSON under "share_type_model" before the
                        // dialog is displayed.
                        PreferenceUtils.setString(MyApplication.getContext(), "share_type_model", GsonUtils.parseToJson(shareModel));
                        superShow();
                    } else {
                        baseActivity.hideLoading();
                    }
                } else {
                    baseActivity.hideLoading();
                }
            });
        }
    }


    /**
     * Replaces the normal show so that displaying always waits on loadShareData; superShow() is
     * the path that displays immediately.
     */
    @Override
    public void show() {
        loadShareData();
    }

    /**
     * Hides the loading indicator started in loadShareData, then displays the dialog through the
     * base show.
     */
    public void superShow() {
        baseActivity.hideLoading();
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    private List<ShareModel> getList1() {
        List<ShareModel> list = new ArrayList<>();
        list.add(new ShareModel(Constants.SHARE_TYPE_WECHAT, "微信好友", R.drawable.img_m10));
        list.add(new ShareModel(Constants.SHARE_TYPE_WECHAT_FRIEND, "朋友圈", R.drawable.img_m11));
        list.add(new ShareModel(Constants.SHARE_TYPE_QQ, "QQ", R.drawable.img_m12));
        list.add(new ShareModel(Constants.SHARE_TYPE_QZONE, "QQ空间", R.drawable.img_m13));
        list.add(new ShareModel(Constants.SHARE_TYPE_SINA, "微博", R.drawable.img_m14));
        return list;
    }

    /**
     * Base entries of the second row; the favorite or delete entry is never part of it and is only
     * appended once share info arrives.
     */
    private List<ShareModel> getList2() {
        List<ShareModel> list = new ArrayList<>();
        list.add(new ShareModel(Constants.SHARE_TYPE_COPY, "复制链接", R.drawable.img_m18));
        list.add(new ShareModel(Constants.SHARE_TYPE_SECRET, "私信和群", R.drawable.img_m19));
        if (type == 2) {
            list.add(new ShareModel(Constants.SHARE_TYPE_COMPLAIN, "投诉", R.drawable.img_m16));
        }
        return list;
    }

    @OnClick({R.id.vCancel})
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Passes the hosting activity, the platform and the optional bitmap to ShareUtils.share1;
     * shareModel itself is not passed.
     */
    private void share(SHARE_MEDIA share_media) {
        ShareUtils.share1(activity, share_media, bitmap);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks before share info loads are dropped, since copy link needs viewUrl and the
        // favorite toggle needs the collection flag.
        if (shareModel != null) {
            ShareModel model = (ShareModel) adapter.getItem(position);
            switch (model.type) {
                case Constants.SHARE_TYPE_WECHAT:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case Constants.SHARE_TYPE_WECHAT_FRIEND:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case Constants.SHARE_TYPE_QQ:
                    share(SHARE_MEDIA.QQ);
                    break;
                case Constants.SHARE_TYPE_QZONE:
                    share(SHARE_MEDIA.QZONE);
                    break;
                case Constants.SHARE_TYPE_SINA:
                    share(SHARE_MEDIA.SINA);
                    break;
                case Constants.SHARE_TYPE_COPY:
                    // Copies the server's viewUrl to the clipboard and confirms with a "copied"
                    // toast.
                    AppUtils.copy(this.shareModel.viewUrl);
                    ToastUtils.show("复制成功");
                    break;
                case Constants.SHARE_TYPE_SECRET:
                    // Opens the contacts picker for a result with request code 4354; the three
                    // flags go unchanged to ContactsActivity.getIntent.
                    activity.startActivityForResult(ContactsActivity.getIntent(activity, true, true, false), 4354);
                    break;
                case Constants.SHARE_TYPE_FAVORITE:
                    HttpParam param = new HttpParam();
                    param.put("id", id);
                    // Sends status 1 to add a favorite when not collected and 0 to remove one when
                    // collected. The flag itself is left unchanged, so the event and toast below
                    // derive the new state from the old value.
                    param.put("status", !shareModel.collection ? 1 : 0);
                    RxManager.http(RetrofitUtils.getApi().collection(param), httpModel -> {
                        if (httpModel.success()) {
                            // The callback's work is posted to the activity's UI thread before
                            // touching views or showing toasts.
                            activity.runOnUiThread(() -> {
                                // Posts the id with the new state, the negation of the old flag;
                                // for example, old collection true gives event false and the
                                // "favorite cancelled" toast.
                                EventBus.getDefault().post(new CancelCollectEvent(id, !shareModel.collection));
                                ToastUtils.show(shareModel.collection ? "收藏已取消" : "收藏成功");
                                dismiss();
                            });
                        }
                    });
                    break;
                case Constants.SHARE_TYPE_COMPLAIN:
                    // Opens the complaint screen with the value 1 and this content id.
                    activity.startActivity(ComplaintActivity.getIntent(activity, 1, id));
                    break;
                case Constants.SHARE_TYPE_DELETE:
                    // Shows loading while the delete request runs; on success the sheet closes, a
                    // "deleted" toast appears and the hosting activity finishes via finishDelay.
                    baseActivity.showLoading();
                    HttpParam param2 = new HttpParam();
                    param2.put("newsId", id);
                    RxManager.http(RetrofitUtils.getApi().deleteNewById(param2), httpModel -> {
                        baseActivity.hideLoading();
                        if (httpModel.success()) {
                            dismiss();
                            ToastUtils.show("删除成功");
                            baseActivity.finishDelay();
                        }
                    });

                    break;
            }
            // Once share info exists, each click closes the sheet straight away, so the favorite
            // and delete requests complete after it has already closed.
            dismiss();
        }
    }
}
