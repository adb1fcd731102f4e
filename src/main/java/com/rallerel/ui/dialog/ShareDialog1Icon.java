/*
 * Builds a bottom-anchored share dialog for one item, like the text share dialog, except that its
 * social targets share a Bitmap passed in at construction instead of title, text and links.
 * Calling show() fetches share info for id and type, stores it in shareModel, caches it as JSON
 * under "share_type_model", and displays the dialog only after a successful parse. onItemClick
 * reads shareModel and dispatches on each entry's type. Row 2 has the complaint entry only for
 * type 2, and for type 2 a favorite or delete entry is added once the data loads.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.content.Intent;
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

public class ShareDialog1Icon extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    /**
     * Null until loadShareData parses a successful response; every item click returns early while
     * it is null.
     */
    private HttpShareModel shareModel;
    private BaseActivity baseActivity;
    private String id;
    /**
     * Drives the shareType request value, the title written into shareModel.name, and which
     * entries row 2 contains.
     */
    private int type;
    private ShareAdapter adapter1;
    private ShareAdapter adapter2;
    /**
     * Image handed to ShareUtils.share1 for every social target; the constructors without a bitmap
     * leave it null, and it is passed on as null.
     */
    private Bitmap bitmap;

    /**
     * The recycler fields are used right after super(context), so they must already be bound; the
     * context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public ShareDialog1Icon(Activity context, String id, int type) {
        super(context);
        this.baseActivity = (BaseActivity) context;
        this.id = id;
        this.type = type;
        LogUtils.e("id=" + id);

        setWidthPercent(-1);
        setGravity(Gravity.BOTTOM);
        initShowAnim();
        adapter1 = new ShareAdapter();
        // getList2() reads type, so type must be assigned before the adapters are filled, as it is
        // above.
        adapter1.setNewData(getList1());
        recycler1.setAdapter(adapter1);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recycler1.setLayoutManager(layoutManager1);
        adapter1.setOnItemClickListener(this);

        adapter2 = new ShareAdapter();
        adapter2.setNewData(getList2());
        recycler2.setAdapter(adapter2);
        LinearLayoutManager layoutManager2=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recycler2.setLayoutManager(layoutManager2);
        adapter2.setOnItemClickListener(this);
    }

    /**
     * Same setup as the other constructor, plus the bitmap that the social share entries will
     * send.
     */
    public ShareDialog1Icon(Activity activity, String id, int type, Bitmap bitmap) {
        super(activity);
        this.baseActivity = (BaseActivity) activity;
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
        LinearLayoutManager layoutManager1=new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recycler1.setLayoutManager(layoutManager1);
        adapter1.setOnItemClickListener(this);

        adapter2 = new ShareAdapter();
        adapter2.setNewData(getList2());
        recycler2.setAdapter(adapter2);
        LinearLayoutManager layoutManager2=new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recycler2.setLayoutManager(layoutManager2);
        adapter2.setOnItemClickListener(this);
    }

    /**
     * With a null id the load stops early and the dialog is never displayed.
     */
    public ShareDialog1Icon(Activity context) {
        this(context, null, 0);
    }


    /**
     * Shows the loading indicator, then requests share info. An empty id, a failed response or
     * null data leaves the dialog hidden.
     */
    private void loadShareData() {
        baseActivity.showLoading();
        if (TextUtils.isEmpty(id)) {
            baseActivity.hideLoading();
        } else {
            HttpParam m = new HttpParam();
            m.put("id", id);
            m.put("shareType", type);
            RxManager.http(RetrofitUtils.getApi().getShareInfo(m), httpModel -> {
                baseActivity.hideLoading();
                if (httpModel.success()) {
                    shareModel = httpModel.dataToObject(HttpShareModel.class);
                    // Example: type 2 with delete false and collection false gives row 2 as copy,
                    // message, complaint, then a favorite entry labelled 收藏. Rebuilding from
                    // getList2() first stops the added entry from piling up.
                    if (type == 2 && shareModel != null) {
                        adapter2.setNewData(getList2());
                        if (!shareModel.delete) {
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_FAVORITE, shareModel.collection ? "取消收藏" : "收藏", R.drawable.img_m17));
                        } else {
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_DELETE, "删除", R.drawable.img_248));
                        }
                    }

                    // Types 1 to 6 and 8 get a title; type 7 and unknown types keep the server's
                    // name. The JSON is written before the dialog is displayed.
                    if (shareModel != null) {
                        if (type == 1) {
                            shareModel.name = "邀请好友";
                        } else if (type == 2) {
                            shareModel.name = "分享资讯";
                        } else if (type == 3) {
                            shareModel.name = "分享栏目";
                        } else if (type == 8) {
                            shareModel.name = "分享排行榜";
                        } else if (type == 4 || type == 5 || type == 6) {
                            shareModel.name = "分享章节";
                        }
                        PreferenceUtils.setString(MyApplication.getContext(), "share_type_model", GsonUtils.parseToJson(shareModel));
                        superShow();
                    }
                }
            });


        }
    }

    @Override
    public void show() {
        // Starts the load; superShow() performs the actual display once the data has arrived.
        loadShareData();
    }

    /**
     * Hides the loading indicator, then displays the dialog through the base show().
     */
    public void superShow() {
        baseActivity.hideLoading();
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }


    /**
     * Row 1 in display order; every type here is a social target that shares the bitmap.
     */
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
     * Example: type 3 gives only copy and message, while type 2 gives copy, message and complaint
     * before the favorite or delete entry is added.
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

    @OnClick(R.id.vCancel)
    public void onViewClicked() {
        dismiss();
    }

    private void share(SHARE_MEDIA media) {
        // Shares only the bitmap; none of the shareModel text or URLs are sent to the social
        // target.
        ShareUtils.share1(activity, media,bitmap);

    }

    /**
     * Each handled click ends with the dismiss() at the end, while the favorite and delete
     * requests report back later and call dismiss() again on success.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (shareModel == null) {
            return;
        }
        ShareModel item = (ShareModel) adapter.getItem(position);
        switch (item.type) {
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
                AppUtils.copy(shareModel.viewUrl);
                ToastUtils.show("复制成功");
                break;
            case Constants.SHARE_TYPE_SECRET:
                Intent intent = ContactsActivity.getIntent(activity, true, true, false);
                // Started for a result with request code 4355, so the reply goes to the host
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 4355);
                break;
            case Constants.SHARE_TYPE_FAVORITE://收藏
                HttpParam m = new HttpParam();
                m.put("id", id);
                // Sends 0 when already collected and 1 otherwise, which toggles the state.
                m.put("status", shareModel.collection ? 0 : 1);
                RxManager.http(RetrofitUtils.getApi().collection(m), httpModel -> {
                    if (httpModel.success()) {
                        activity.runOnUiThread(() -> {
                            //更新界面
                            EventBus.getDefault().post(new CancelCollectEvent(id, !shareModel.collection));
                            ToastUtils.show(shareModel.collection ? "收藏已取消" : "收藏成功");
                            dismiss();
                        });
                    }
                });
                break;
            case Constants.SHARE_TYPE_COMPLAIN://举报 投诉
                // Opens the complaint screen with the value 1 and this item's id.
                activity.startActivity(ComplaintActivity.getIntent(activity, 1, id));
                break;

            case Constants.SHARE_TYPE_DELETE:
                // Deletes the news item by newsId; on success the dialog closes and the host
                // activity finishes through finishDelay().
                baseActivity.showLoading();
                //删除资讯
                HttpParam m2 = new HttpParam();
                m2.put("newsId", id);
                RxManager.http(RetrofitUtils.getApi().deleteNewById(m2), httpModel -> {
                    baseActivity.hideLoading();
                    if (httpModel.success()) {
                        dismiss();
                        ToastUtils.show("删除成功");
                        baseActivity.finishDelay();
                    }
                });
                break;
        }
        dismiss();
    }
}
