/*
 * Bottom share sheet whose contents depend on server data. show() does not open the window
 * directly; it first fetches share info for id and type, and only a successful, non-null reply
 * opens it through superShow(). The top row holds social targets passed to ShareUtils. The bottom
 * row holds link copy, private message and, for type 2, complaint plus favourite or delete. Item
 * clicks read the loaded HttpShareModel, and the host must be a BaseActivity whose loading
 * indicator brackets the requests.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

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

public class ShareDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private ShareAdapter adapter1;
    private ShareAdapter adapter2;
    /**
     * Filled by loadShareData(); null until a successful reply, and the click handler reads it.
     */
    private HttpShareModel shareModel;
    private BaseActivity baseActivity;
    private String id;
    private int type;

    public ShareDialog(Activity activity) {
        this(activity, null, 0);
    }

    /**
     * Shows the activity's loading indicator. With an empty id it hides it and returns without
     * showing the dialog; otherwise it requests share info by id and shareType. A failed reply or
     * a null model leaves the dialog closed.
     */
    private void loadShareData() {
        baseActivity.showLoading();
        if (TextUtils.isEmpty(id)) {
            baseActivity.hideLoading();
        } else {

            HttpParam param = new HttpParam();
            param.put("id",id);
            param.put("shareType",type);
            RxManager.http(RetrofitUtils.getApi().getShareInfo(param), model -> {
                baseActivity.hideLoading();
                if (model.success()) {
                    shareModel = model.dataToObject(HttpShareModel.class);
                    // For news (type 2), the second row is rebuilt from getList2() and one action
                    // is appended. It is favourite, labelled as cancel when already collected, or
                    // delete when shareModel.delete is true.
                    if(type==2&&shareModel!=null){
                        adapter2.setNewData(getList2());
                        if(!shareModel.delete){
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_FAVORITE,shareModel.collection?"取消收藏":"收藏", R.drawable.img_m17));
                        }else {
                            adapter2.addData(new ShareModel(Constants.SHARE_TYPE_DELETE,"删除", R.drawable.img_248));
                        }
                    }
                    // The sheet title is fixed per type: 1 invite, 2 news, 3 column, 8 ranking,
                    // 4/5/6 chapter. Any other type keeps the server's name.
                    if (shareModel != null) {
                        if (type == 1) {
                            shareModel.name = "邀请好友";
                        } else if (type == 2) {
                            shareModel.name = "分享资讯";
                        } else if (type == 3) {
                            shareModel.name = "分享栏目";
                        }else if (type == 8) {
                            shareModel.name = "分享排行榜";
                        }else if (type == 4||type==5||type==6) {
                            shareModel.name = "分享章节";
                        }
                        // Saves the model as JSON under share_type_model in preferences before the
                        // sheet opens.
                        PreferenceUtils.setString(MyApplication.getContext(), "share_type_model", GsonUtils.parseToJson(shareModel));
                        superShow();
                    }
                }
            });
        }
    }

    /**
     * @param id       分享ID
     * @param type     1 邀请好友 2 资讯 3 栏目 4/5/6 章节 8 排行榜
     */
    public ShareDialog(Activity activity, String id, int type) {
        super(activity);
        // The cast throws ClassCastException unless the caller passes a BaseActivity.
        this.baseActivity = (BaseActivity) activity;
        this.id = id;
        this.type = type;
        LogUtils.e("id=" + id);
        setWidthPercent(ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);
        initShowAnim();
        adapter1 = new ShareAdapter();
        adapter1.setNewData(getList1());
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter1.setOnItemClickListener(this);

        // Both rows scroll horizontally and use this dialog as click listener. The second row
        // starts without the type-2 extra action until loadShareData() adds it.
        adapter2 = new ShareAdapter();
        adapter2.setNewData(getList2());
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter2.setOnItemClickListener(this);
    }

    /**
     * Opening is delegated to loadShareData(); superShow() is what actually shows the window.
     */
    @Override
    public void show() {
        loadShareData();
    }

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

    private List<ShareModel> getList2() {
        List<ShareModel> list = new ArrayList<>();
        list.add(new ShareModel(Constants.SHARE_TYPE_COPY, "复制链接", R.drawable.img_m18));
        list.add(new ShareModel(Constants.SHARE_TYPE_SECRET, "私信和群", R.drawable.img_m19));
        // The complaint entry exists only for news: type 2 gives three entries, any other type
        // two.
        if(type==2){
            list.add(new ShareModel(Constants.SHARE_TYPE_COMPLAIN, "投诉", R.drawable.img_m16));
        }
        return list;
    }

    @OnClick(R.id.vCancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Needs shareModel loaded; passes title, cotent, image and page URL as given.
     */
    private void share(SHARE_MEDIA m) {
        ShareUtils.share(activity, m, shareModel.title, shareModel.cotent, shareModel.imageUrl, shareModel.viewUrl);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks before share info has loaded are ignored entirely, including the final dismiss.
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
                    AppUtils.copy(shareModel.viewUrl);
                    ToastUtils.show("复制成功");
                    break;
                case Constants.SHARE_TYPE_SECRET:
                    // The picked contacts come back to the host activity's onActivityResult with
                    // request code 0x1101.
                    activity.startActivityForResult(ContactsActivity.getIntent(activity, true, true, false), 0x1101);
                    break;
                case Constants.SHARE_TYPE_FAVORITE:
                    HttpParam param = new HttpParam();
                    param.put("id",id);
                    // status 0 removes the favourite when already collected, 1 adds it; e.g.
                    // collection true sends 0.
                    param.put("status",shareModel.collection?0:1);
                    RxManager.http(RetrofitUtils.getApi().collection(param), httpModel -> {
                        if (httpModel.success()) {
                            // Posts the new state, the inverse of shareModel.collection, and picks
                            // the toast from the old value, so collection true shows the cancelled
                            // message.
                            activity.runOnUiThread(() -> {
                                EventBus.getDefault().post(new CancelCollectEvent(id,!shareModel.collection));
                                    ToastUtils.show(shareModel.collection?"收藏已取消":"收藏成功");
                                    dismiss();
                            });
                        }
                    });
                    break;
                case Constants.SHARE_TYPE_COMPLAIN:
                    activity.startActivity(ComplaintActivity.getIntent(activity,1,id));
                    break;
                case Constants.SHARE_TYPE_DELETE:
                    // Deletes the news item by newsId; on success the host activity is finished
                    // through finishDelay().
                    baseActivity.showLoading();
                    HttpParam param2 = new HttpParam();
                    param2.put("newsId",id);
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
            // Runs for each handled click, so the sheet closes at once while favourite or delete
            // requests finish later; their callbacks then call dismiss() again.
            dismiss();
        }
    }
}
