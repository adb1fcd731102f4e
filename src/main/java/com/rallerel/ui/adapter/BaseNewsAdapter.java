/*
 * Binds a feed of news items to four row layouts, chosen by each item's own type code, and wires
 * every tap in a row. convert picks the layout-specific binder and commonConvert, which fills the
 * shared parts: author header, follow button, share/comment bar, title, text and the tap that
 * opens the detail page. When a row wraps another post in sourceNewsInfo, most of its media and
 * text come from that inner post. handleArrowClick builds the "more" menu from the inType given at
 * construction and from whether the current user wrote the post. Request results change the bound
 * models in place, refresh or remove rows through updateAttentionStatus and removeNewsItem, and
 * post EventBus events.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.FocusFromListEvent;
import com.rallerel.event.ForwardEvent;
import com.rallerel.event.newsTopEvent;
import com.rallerel.model.BaseTypeModel;
import com.rallerel.model.NameListModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.UserModel;
import com.rallerel.plugin.expandtext.ExpandableTextView;
import com.rallerel.plugin.expandtext.app.LinkType;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.ComplaintActivity;
import com.rallerel.ui.activity.FieldDetailActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.TranspondActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.ui.dialog.StrListCenterDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.AttentionView;
import com.rallerel.ui.widgets.MyImageView;
import com.rallerel.ui.widgets.NinePictureView;
import com.rallerel.ui.widgets.ShareCommentView;
import com.rallerel.ui.widgets.VideoItemView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows start with no data. Each row's layout comes from the getItemType value of its
 * BaseTypeModel, which the overridden getItemViewType at the end of the class returns.
 */
public class BaseNewsAdapter
        extends BaseMultiItemQuickAdapter<BaseTypeModel, BaseViewHolder> {
    /**
     * Both are overwritten by every newType 7 row that is bound, with values from its
     * sourceNewsInfo. They therefore hold the last such row bound, not any row in particular.
     */
    private String showUserName;
    private String newType7content;
    /**
     * Set to the NewsModel of each row whose layout has a user header, so after binding it is the
     * last of those rows.
     */
    private NewsModel newsModeltype;
    /**
     * Built with no Looper argument, so it posts to the thread that constructs the adapter. The
     * progress dialogs in handleArrowClick clear all of its callbacks and messages when they are
     * dismissed.
     */
    private Handler mHandler = new Handler();
    /**
     * Used as the context for dialogs, image previews and the complaint screen. Other screens are
     * started through the base adapter's mContext.
     */
    private Activity activity;
    /**
     * inType is read later, at bind and tap time. 14 controls the top marker in commonConvert, and
     * 11 to 14 pick the menu built in handleArrowClick. Any other value, including the default 0,
     * takes the general menu.
     */
    public BaseNewsAdapter(Activity activity,int inType) {
        super(null);
        this.activity=activity;
        this.inType = inType;
        // The first argument is the item type code that items report, not a list position, so the
        // order of these calls does not matter.
        addItemType(1, R.layout.item_news_pictures);
        addItemType(3, R.layout.item_news_article);
        addItemType(4, R.layout.item_news_topic);
        addItemType(2, R.layout.item_news_video);
    }

    /**
     * Uses inType 0, which leaves topPing alone during binding and gives the general owner,
     * follower or non-follower menus.
     */
    public BaseNewsAdapter(Activity activity) {
        this(activity, 0);
    }


    /**
     * The type is read through the overridden getItemViewType, which removes the header offset
     * from the layout position. Types 1 to 3 run commonConvert before their own binder; type 4
     * runs it after. Any other type binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BaseTypeModel item) {
        int position = helper.getLayoutPosition();
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                commonConvert(helper, item);
                convertPictureType(helper, item);
                break;
            case 2:
                commonConvert(helper, item);
                convertVideoType(helper, item);
                break;
            case 3:
                commonConvert(helper, item);
                convertArticleType(helper, item);
                break;
            case 4:
                // The topic binder only sets visibility and images on tvContent. commonConvert,
                // which runs next, then writes that view's text and link listener.
                convertTopicType(helper, item);
                commonConvert(helper, item);
                break;
        }
    }

    /**
     * Each view is looked up by id and may be null in a layout that lacks it, so each block checks
     * its own view first. An item that is not a NewsModel gets only the vRoot tap, and that tap
     * does nothing for it.
     */
    private void commonConvert(final BaseViewHolder helper,final MultiItemEntity item) {
        ShareCommentView vShareComment = helper.getView(R.id.vShareComment);
        TextView tvLocation = helper.getView(R.id.tvLocation);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvContent2 = helper.getView(R.id.tvContent2);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        View vRoot = helper.getView(R.id.vRoot);
        View vUserInfo = helper.getView(R.id.vUserInfo);
        View topPing = helper.getView(R.id.topPing);
        // The author block runs only for layouts that have a vUserInfo view. Its listeners capture
        // this row's newsModel, so they act on the item bound here, not on the shared field.
        if (vUserInfo != null && item instanceof NewsModel) {
            final NewsModel newsModel = (NewsModel) item;
            newsModeltype = (NewsModel) item;
            ImageView ivArrow = helper.getView(R.id.ivArrow);
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            AttentionView vAttention = helper.getView(R.id.vAttention);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvTime = helper.getView(R.id.tvTime);
            // A reposted row opens its own detailViewUrl. Any other row hands the tap to vRoot,
            // which opens the inner post's page when there is one and the row's own page
            // otherwise.
            vUserInfo.setOnClickListener(v -> {

                if (newsModel.sourceNewsInfo != null) {
                    mContext.startActivity(WebActivity.getIntent(mContext,
                            "详情", AppUtils.parseHtmlUrl(newsModel.detailViewUrl),
                            true, true));
                } else {
                    vRoot.performClick();
                }
            });

            // This first follow-button visibility comes from follow and is hidden again below when
            // the post belongs to the logged-in user.
            vAttention.setVisibility(newsModel.follow ? View.INVISIBLE : View.VISIBLE);
            tvName.setText(newsModel.user.showUserName);
            // Joins the location/job text from AppUtils, four spaces and the push time.
            tvTime.setText(
                    AppUtils.getLocationJob(newsModel.user.address, newsModel.user.jobTitle)
                            + "    " + newsModel.pushTimeStr);
            GlideUtils.loadHeadIcon(ivIcon, newsModel.user.headUrl);
            tvDesc.setText(AppUtils.getNewsType(newsModel));

            // Both branches are needed because row views are reused. Without the white branch, a
            // plain row could keep the #F5F5F5 of a reposted row bound earlier in the same view.
            if (newsModel.sourceNewsInfo != null && newsModel.newType != 6) {
                vRoot.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                vRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


            // The numeric user id is turned into a String so it can be compared with the post
            // author's userid.
            UserModel user = AppUtils.getUser();
            if (user != null && String.valueOf(user.id).equals(newsModel.user.userid)) {
                vAttention.setVisibility(View.INVISIBLE);
            }
            // Layout position minus header count is the data index of this row at bind time. The
            // delete and uncollect callbacks look the item up again when the request returns.
            handleArrowClick(ivArrow, newsModel, vAttention, helper.getLayoutPosition() - getHeaderLayoutCount(), topPing);
            // Only with inType 14 is topPing set here: it shows on the first data row when that
            // item has istop. For other inTypes the marker keeps whatever state the view last had,
            // until the arrow handler changes it.
            if (14 == inType) {
                if (newsModel != null && helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                    if (newsModel.istop) {
                        topPing.setVisibility(View.VISIBLE);
                    } else {
                        topPing.setVisibility(View.GONE);
                    }
                } else {
                    topPing.setVisibility(View.GONE);
                }
            }


            // A logged-out user is sent to the login screen. Otherwise the request passes 1 when
            // the author is already followed and 0 when not, along with the matching analytics
            // event. The loading spinner stops on any answer. Only on success is follow flipped,
            // every row of that author updated, and FocusFromListEvent posted.
            vAttention.setOnClickListener(v -> {
                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    vAttention.setLoadingVisibility(true);
                    UMEvent.event(newsModel.follow ? UMEvent.E_035 : UMEvent.E_034);
                    HttpUtils.focusUser(newsModel.user.userid, newsModel.follow ? 1 : 0, model -> {
                        vAttention.setLoadingVisibility(false);
                        if (model.success()) {
                            newsModel.follow = !newsModel.follow;
                            vAttention.setSelected(newsModel.follow);
                            vAttention.setText(newsModel.follow ? "已关注" : "关注");
                            //更新列表中所有此用户的关注状态
                            updateAttentionStatus(newsModel.user.userid, newsModel.follow);
                            // The success toast shows only when the new state is followed;
                            // unfollowing succeeds without a message.
                            if (newsModel.follow) {
                                ToastUtils.show("关注成功");
                            }
                            EventBus.getDefault().post(new FocusFromListEvent(newsModel.user.userid, newsModel.follow));
                        }
                    });
                }
            });
            // Selected state and label are both set from follow on every bind, so a reused button
            // never shows another row's state.
            vAttention.setSelected(newsModel.follow);
            vAttention.setText(newsModel.follow ? "已关注" : "关注");
            // Tapping the avatar or the name opens the author's profile by userid.
            ivIcon.setOnClickListener(v ->
                    mContext.startActivity(PersonDetailActivity.getIntentById(mContext, newsModel.user.userid)));
            tvName.setOnClickListener(v -> ivIcon.performClick());
        }
        if (item instanceof NewsModel) {
            final NewsModel newsModel = (NewsModel) item;
            // This block reads sourceNewsInfo without a null check, so it relies on every newType
            // 7 item carrying one.
            if (newsModel.newType==7){
                showUserName=newsModel.sourceNewsInfo.user.showUserName;
                newType7content=newsModel.sourceNewsInfo.content;
            }

        }
         // A one-element array so the lambda can change it. A new flag is made on every bind, so
         // the guard covers one bound row only. It is set back to true once the forward request
         // answers.
         final   boolean[] isfale = new boolean[]{true};
        // The bar needs a NewsModel. Its share listener gets 0 for forward, 1 for the repost
        // editor and 2 for the share dialog.
        if (vShareComment != null && item instanceof NewsModel) {
            final NewsModel newsModel = (NewsModel) item;

            // newType 5 rows hide the bar. It is still filled below.
            vShareComment.setVisibility(newsModel.newType == 5 ? View.GONE : View.VISIBLE);

                // The like callback flips isLike on the model, so a later rebind shows the like
                // state the user just set.
                vShareComment.setCommentData(newsModel.newId, 4, newsModel.user.showUserName,newsModel.isLike);
                vShareComment.setOnZanSucCall(() -> newsModel.isLike = !newsModel.isLike);
            vShareComment.setNum(newsModel.shareNumber, newsModel.commentNumber, newsModel.thumbsNumber);
            vShareComment.setDetailUrl(newsModel.detailViewUrl);

            vShareComment.setShareListener(shareType -> {
                switch (shareType) {
                    //转发
                    case 0:
                        //防止重复点击
                        if (isfale[0]) {
                            isfale[0] = false;
                            // A plain row sends only newId. A reposted row also sends content
                            // "//@userName :content" and a namelist that has the reposter first,
                            // then the row's own namelist. Example: userName "A" and content "hi"
                            // give "//@A :hi".
                            HttpParam param = new HttpParam();
                            param.put("newId", newsModel.newId);
                            if (newsModel.sourceNewsInfo != null) {
                                List<NameListModel> nameListModels = new ArrayList<>();
                                NameListModel nameListModel = new NameListModel();
                                nameListModel.setId(newsModel.user.userid);
                                nameListModel.setNickname(newsModel.user.userName);
                                param.put("content", "//@" + newsModel.user.userName + " :" + newsModel.content);
                                nameListModels.add(nameListModel);
                                if (newsModel.namelist != null) {
                                    nameListModels.addAll(newsModel.namelist);
                                }
                                param.put("namelist", nameListModels);
                            }
                            RxManager.http(RetrofitUtils.getApi().forwardNews(param)
                                    , model -> {
                                        if (model.success()) {
                                            // ForwardEvent carries the row's newId.
                                            EventBus.getDefault().post(new ForwardEvent(newsModel.newId));
                                            ToastUtils.show("转发成功");
                                        }
                                        isfale[0] = true;
                                    });
                        }
                        break;
                    case 1:

                        // The cover image is preferred; if it is empty, the raw imageUrls string
                        // is used. This value is used only in the last branch below.
                        String imageUrl = newsModel.coverUrl;
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = newsModel.imageUrls;
                        }
                        //如果是转发过的新闻
                        if (newsModel.sourceNewsInfo != null && newsModel.newType != 6) {
                            String imageUrls = newsModel.sourceNewsInfo.imageUrls;
                            LogUtils.e("newsModel.user.userName"+newsModel.user.userName);
                            TranspondActivity.startActivity(mContext
                                    , newsModel.newId
                                    , imageUrls
                                    , newsModel.sourceNewsInfo.title
                                    , newsModel.sourceNewsInfo.contentNotImg
                                    , newsModel.user.userName
                                    , newsModel.content,newsModel.user.userid,newsModel.namelist);

                        } else {
                            if (newsModel.newType == 6) {
                                TranspondActivity.startActivity(mContext
                                        , newsModel.newId
                                        , newsModel.imageUrls
                                        , newsModel.sourceNewsInfo.title
                                        , newsModel.sourceNewsInfo.contentNotImg
                                        , newsModel.user.userName,newsModel.user.userid);
                            } else {
                                TranspondActivity.startActivity(mContext
                                        , newsModel.newId
                                        , imageUrl
                                        , newsModel.title
                                        , newsModel.contentNotImg
                                        , newsModel.user.userName,newsModel.user.userid);
                            }


                        }
                        break;
                    case 2:
                        //分享
                        new ShareDialog(activity, newsModel.newId, 2).show();
                        break;
                }
            });

        }
        // The location line is hidden when the address is empty, so an empty line takes no space.
        if (tvLocation != null && item instanceof NewsModel) {
            NewsModel newsModel = (NewsModel) item;
            tvLocation.setText(newsModel.address);
            tvLocation.setVisibility(TextUtils.isEmpty(newsModel.address) ? View.GONE : View.VISIBLE);
        }

        // Reposted rows show the inner post's title instead of their own.
        if (tvTitle != null && item instanceof NewsModel) {
            NewsModel model = (NewsModel) item;
            if (model.sourceNewsInfo != null) {
                model = model.sourceNewsInfo;
            }
            tvTitle.setText(model.title);
        }

        // tvContent2 is hidden first on every bind and shown only for a reposted row, other than
        // newType 6, that has its own text. That second view holds the reposter's comment;
        // tvContent holds the post being shown.
        if (tvContent != null && item instanceof NewsModel) {
            NewsModel model = (NewsModel) item;
            final NewsModel newsModels = (NewsModel) item;
            String string = "";
            //内容为空时不做显示处理
            tvContent2.setVisibility(View.GONE);
            if ((model.sourceNewsInfo != null && !TextUtils.isEmpty(model.content))) {
                if (model.newType != 6) {
                    tvContent2.setVisibility(View.VISIBLE);
                    ExpandableTextView tvContentEx2 = (ExpandableTextView) tvContent2;
                    tvContentEx2.setContent(model.content);
                    final NewsModel newsModel = (NewsModel) item;
                    tvContentEx2.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                        @Override
                        public void onLinkClickListener(LinkType type, String content, String selfContent) {
                            // A tapped mention is matched against "@" plus each nickname in
                            // namelist. If several match, the last one wins. With no match, a null
                            // id is passed to the profile screen. When namelist is null the tap
                            // does nothing.
                            if (type.equals(LinkType.MENTION_TYPE)) {
                                String id = null;
                                if (newsModel.namelist != null) {
                                    for (NameListModel model : newsModel.namelist) {
                                        String mention = "@" + model.getNickname();
                                        if (mention.equals(content)) {
                                            id = model.getId();
                                        }

                                    }
                                    mContext.startActivity(PersonDetailActivity.getIntentById(mContext, id));
                                }


                            }
                        }
                    });
                }


            }

            // For newType 6 the outer model is kept, and its text (falling back to content) and
            // detail url are copied into sourceNewsInfo. The vRoot tap below then opens the outer
            // url. For other reposts, model switches to the inner post. Either way the prefix is
            // that model's author, so author "B" gives "B：".
            if (model.sourceNewsInfo != null) {
                if (model.newType == 6) {
                    if (model.sourceNewsInfo != null) {
                        if (TextUtils.isEmpty(model.contentNotImg)) {
                            model.contentNotImg = model.content;
                        }
                        model.sourceNewsInfo.contentNotImg = model.contentNotImg;
                        model.sourceNewsInfo.detailViewUrl = model.detailViewUrl;
                    }
                } else {
                    model = model.sourceNewsInfo;
                }
                string = model.user != null ? model.user.showUserName + "：" : "";
            }


            // newType 7 always takes the prefix from the inner post's author, whatever happened
            // above.
            if (newsModels.newType == 7) {
                string = newsModels.sourceNewsInfo.user.showUserName + "：";

            }

            // The default text is prefix + field tags + contentNotImg rendered from HTML. The
            // later checks call setContent again, and the last one that matches wins. The newType
            // 5 and 6 checks read model, which may be the inner post; the newType 7 check reads
            // the bound item.
            if (tvContent instanceof ExpandableTextView) {
                ExpandableTextView tvContentEx = (ExpandableTextView) tvContent;
                // Tapping the expand control is turned off, while links in the text are still
                // handled by the listener below.
                tvContentEx.setExpandClickable(false);
                tvContentEx.setContent(string + AppUtils.parseFieldsIntoNews(model)
                        + (TextUtils.isEmpty(model.contentNotImg) ? "" : Html.fromHtml(model.contentNotImg)));

                if (5 == model.newType) {
                    // A single space replaces the expand label for this kind of row. The text gets
                    // a "话题描述:" (topic description) label before contentNotImg.
                    tvContentEx.setExpandString(" ");
                    tvContentEx.setContent(string + AppUtils.parseFieldsIntoNews(model)
                            + (TextUtils.isEmpty(model.contentNotImg) ? "" : Html.fromHtml("话题描述:" + model.contentNotImg)));

                }
                if (6 == model.newType) {
                    tvContentEx.setExpandString(" ");
                    // newType 6 shows only its HTML text, with no author prefix or field tags.
                    tvContentEx.setContent("" + (Html.fromHtml(model.contentNotImg)));
                }
                if (((NewsModel) item).newType == 7) {
                    tvContentEx.setExpandString(" ");
                    tvContentEx.setContent(string + (Html.fromHtml(newsModels.sourceNewsInfo.contentNotImg)));
                }

                // The lambda needs an effectively final copy because model may have been
                // reassigned above. Both names point to the same object.
                NewsModel finalModel = model;
                NewsModel finalModel1 = model;

                // A topic link opens the field whose name matches, looked up in this model's
                // fieldList. A SELF link opens the profile of this model's author, which is the
                // inner post's author for most reposts.
                tvContentEx.setLinkClickListener((type, content, selfContent) -> {
                    if (type.equals(LinkType.TOPIC_TYPE)) {
                        FieldDetailActivity.startActivity(mContext, AppUtils.getFieldIdByName(finalModel.fieldList, content));
                    } else if (type.equals(LinkType.SELF)) {
                        mContext.startActivity(PersonDetailActivity.getIntentById(mContext, finalModel1.user.userid));
                    }
                });
            }

        }

        // The tap opens the inner post's page when sourceNewsInfo exists, otherwise the row's own.
        // For newType 6 the inner url was overwritten above with the outer one, so the outer page
        // opens.
        if (vRoot != null) {
            vRoot.setOnClickListener(v -> {
                if (item instanceof NewsModel) {
                    NewsModel model = (NewsModel) item;
                    String detailViewUrl = model.detailViewUrl;
                    if (model.sourceNewsInfo != null) {
                        detailViewUrl = model.sourceNewsInfo.detailViewUrl;
                    }
                    mContext.startActivity(WebActivity.getIntent(mContext,
                            "详情", AppUtils.parseHtmlUrl(detailViewUrl),
                            true, true));
                }
            });
        }
    }

    /**
     * Field initializers run before the constructor body, so declaring this after the constructor
     * still lets the constructor's value stand over the 0.
     */
    private int inType = 0;

    /**
     * Only installs the arrow's tap listener; nothing is shown until the tap. Login is checked on
     * every tap. itemPosition is the data index captured at bind and is read only by the final
     * branch, to show the top marker again.
     */
    private void handleArrowClick(ImageView ivArrow, final NewsModel newsModel,
                                  AttentionView vAttention, final int itemPosition, View topPing) {
        ivArrow.setOnClickListener(v -> {
            if (!AppUtils.isLogin()) {
                mContext.startActivity(new Intent(mContext,
                        PhoneLoginActivity.class));
            } else {

                UserModel users = AppUtils.getUser();
                // inType 11 hides the top marker on each tap and always offers the pin and delete
                // menu, whoever wrote the post. The menu text depends on istop.
                if (11 == inType) {
                    topPing.setVisibility(View.GONE);
                    new StrListBottomDialog(activity,
                            StrUtils.getMyCreaterStrLists(newsModel.istop),
                            (type, value) -> {
                                switch (type) {
                                    case 0:
                                        // The progress dialog can be cancelled by touching
                                        // outside. Its dismiss listener clears mHandler, and the
                                        // request callback below closes it.
                                        MDialogConfig mDialogConfig2 =
                                                new MDialogConfig.Builder()
                                                        .isWindowFullscreen(true)
                                                        .isCanceledOnTouchOutside(true)
                                                        .isCancelable(true)
                                                        .setProgressSize(30)
                                                        .setMinWidthAndHeight(50, 50)
                                                        .setPadding(16, 16, 16, 16)
                                                        .setOnDialogDismissListener(new OnDialogDismissListener() {
                                                            @Override
                                                            public void onDismiss() {
                                                                mHandler.removeCallbacksAndMessages(null);
                                                            }
                                                        })
                                                        .build();
                                        MProgressDialog.showProgress(activity, mDialogConfig2);
                                        HttpParam params = new HttpParam();
                                        params.put("newId", newsModel.newId);
                                        // Type 0 is sent when the item is already on top and 1
                                        // when it is not, so the request is the opposite of the
                                        // current state. istop itself is not changed here.
                                        params.put("type", newsModel.istop ? 0 : 1);
                                        RxManager.http(RetrofitUtils.getApi().newsTop(params)
                                                , model -> {
                                                    if (model.success()) {
                                                        // Only an event is posted on success. Whatever
                                                        // listens to newsTopEvent refreshes the list. The
                                                        // progress dialog closes on any answer.
                                                        EventBus.getDefault().post(new newsTopEvent());
                                                    }
                                                    MProgressDialog.dismissProgress();
                                                });


                                        break;
                                    case 1:
                                        HttpParam param = new HttpParam();
                                        // The delete request uses the key "newsId", while the pin
                                        // and collect requests use "newId" and "id".
                                        param.put("newsId", newsModel.newId);
                                        RxManager.http(RetrofitUtils.getApi().deleteNewById(param)
                                                , model -> {
                                                    if (model.success()) {
                                                        // The item is found again in the current data, since
                                                        // rows may have moved since binding.
                                                        removeNewsItem(newsModel);
                                                    }
                                                });
                                        break;
                                }
                            }).show();
                } else if (12 == inType) {
                    // inType 12 shows a center dialog. Option 0 sends status 0 for the item; on
                    // success it posts CancelCollectEvent, shows "取消收藏" (uncollected) and removes
                    // the row. Option 1 opens the complaint screen.
                    new StrListCenterDialog(activity,
                            StrUtils.getCollectionStrList2(),
                            (type, value) -> {
                                switch (type) {
                                    case 0:
                                        HttpParam param = new HttpParam();
                                        param.put("id", newsModel.newId);
                                        param.put("status", 0);
                                        RxManager.http(RetrofitUtils.getApi().collection(param)
                                                , model -> {
                                                    if (model.success()) {
                                                        EventBus.getDefault().post(new CancelCollectEvent(newsModel.newId));
                                                        ToastUtils.show("取消收藏");
                                                        removeNewsItem(newsModel);
                                                    }
                                                });
                                        break;
                                    case 1:
                                        mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                        UMEvent.event(UMEvent.E_036);
                                        break;
                                }
                            }).show();
                } else if (13 == inType) {
                    // inType 13 offers collect with status 1 and complaint. Success only shows a
                    // toast; the model's isCollect and the row stay as they are.
                    new StrListCenterDialog(activity,
                            StrUtils.getZanStrList(),
                            (type, value) -> {
                                switch (type) {
                                    case 0:
                                        HttpParam param = new HttpParam();
                                        param.put("id", newsModel.newId);
                                        param.put("status", 1);
                                        RxManager.http(RetrofitUtils.getApi().collection(param)
                                                , model -> {
                                                    if (model.success()) {
                                                        ToastUtils.show("收藏成功");
                                                    }
                                                });
                                        break;
                                    case 1:
                                        mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                        UMEvent.event(UMEvent.E_036);
                                        break;
                                }
                            }).show();
                } else if ((users != null) && (14 == inType) && (String.valueOf(users.id).equals(newsModel.user.userid))) {
                    new StrListBottomDialog(activity,
                            StrUtils.getMyCreaterStrLists(newsModel.istop),
                            (type, value) -> {
                                switch (type) {
                                    case 0:
                                        MDialogConfig mDialogConfig2 =
                                                new MDialogConfig.Builder()
                                                        .isWindowFullscreen(true)
                                                        .isCanceledOnTouchOutside(true)
                                                        .isCancelable(true)
                                                        .setProgressSize(30)
                                                        .setMinWidthAndHeight(50, 50)
                                                        .setPadding(16, 16, 16, 16)
                                                        .setOnDialogDismissListener(new OnDialogDismissListener() {
                                                            @Override
                                                            public void onDismiss() {
                                                                mHandler.removeCallbacksAndMessages(null);
                                                            }
                                                        })
                                                        .build();
                                        MProgressDialog.showProgress(activity, mDialogConfig2);
                                        HttpParam params = new HttpParam();
                                        params.put("newId", newsModel.newId);
                                        params.put("type", newsModel.istop ? 0 : 1);
                                        RxManager.http(RetrofitUtils.getApi().newsTop(params)
                                                , model -> {
                                                    if (model.success()) {
                                                        EventBus.getDefault().post(new newsTopEvent());
                                                    }
                                                    MProgressDialog.dismissProgress();
                                                });


                                        break;
                                    case 1:
                                        HttpParam param = new HttpParam();
                                        param.put("newsId", newsModel.newId);
                                        RxManager.http(RetrofitUtils.getApi().deleteNewById(param)
                                                , model -> {
                                                    if (model.success()) {
                                                        removeNewsItem(newsModel);
                                                    }
                                                });
                                        break;
                                }
                            }).show();
                } else {
                    // Shows the top marker again only for the row that was at data index 0 when
                    // bound, and only when istop is set. Any other row has it hidden on tap.
                    if (newsModel != null && itemPosition == 0) {
                        if (newsModel.istop) {
                            topPing.setVisibility(View.VISIBLE);
                        } else {
                            topPing.setVisibility(View.GONE);
                        }
                    } else {
                        topPing.setVisibility(View.GONE);
                    }
                    // The post's author gets a menu with delete only.
                    UserModel user = AppUtils.getUser();
                    if (user != null && String.valueOf(user.id)
                            .equals(newsModel.user.userid)) {
                        new StrListBottomDialog(activity,
                                StrUtils.getMyCreaterStrList(),
                                (type, value) -> {
                                    switch (type) {
                                        case 0:
                                            HttpParam param = new HttpParam();
                                            param.put("newsId", newsModel.newId);
                                            RxManager.http(RetrofitUtils.getApi().deleteNewById(param)
                                                    , model -> {
                                                        if (model.success()) {
                                                            removeNewsItem(newsModel);
                                                        }
                                                    });
                                            break;
                                    }
                                }).show();
                    } else {
                        // For followed authors the list depends on isCollect. Option 0 sends
                        // status 0 when already collected and 1 otherwise, then flips isCollect on
                        // success so the next menu shows the other list. The toast says "收藏成功"
                        // (collected) in both directions.
                        if (newsModel.follow) {
                            new StrListBottomDialog(activity, newsModel.isCollect ?
                                    StrUtils.getNewsStrList2() : StrUtils.getNewsStrList(),
                                    (type, value) -> {
                                        switch (type) {
                                            case 0:
                                                HttpParam param = new HttpParam();
                                                param.put("id", newsModel.newId);
                                                param.put("status", newsModel.isCollect ? 0 : 1);
                                                RxManager.http(RetrofitUtils.getApi().collection(param)
                                                        , model -> {
                                                            if (model.success()) {
                                                                ToastUtils.show("收藏成功");
                                                                newsModel.isCollect = !newsModel.isCollect;
                                                            }
                                                        });
                                                break;

                                            case 1:
                                                // The confirm text asks whether to stop following
                                                // this person. Confirming sends 1, the same value
                                                // the follow button sends for a followed author. On
                                                // success follow flips, the captured button is
                                                // updated and every row of that author is refreshed.
                                                new TipDialog(activity)
                                                        .setContent("您确定不再关注此人")
                                                        .setOnSelectListener(sure -> { if (sure) HttpUtils.focusUser(newsModel.user.userid, 1, model -> {
                                                            if (model.success()) {
                                                                UMEvent.event(UMEvent.E_035);
                                                                newsModel.follow = !newsModel.follow;
                                                                vAttention.setSelected(newsModel.follow);
                                                                vAttention.setText(newsModel.follow ? "已关注" : "关注");
                                                                updateAttentionStatus(newsModel.user.userid, newsModel.follow);
                                                                EventBus.getDefault().post(new FocusFromListEvent(newsModel.user.userid, newsModel.follow));
                                                            }
                                                        }); }).show();
                                                break;
                                            case 2:
                                                mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                                break;
                                        }
                                    }
                            ).show();
                        } else {
                            // Authors who are not followed get collect toggling at position 0 and
                            // complaint at position 1. There is no unfollow entry, since there is
                            // nothing to unfollow.
                            new StrListBottomDialog(activity, newsModel.isCollect ?
                                    StrUtils.getNoFollowedNewsStrList2() :
                                    StrUtils.getNoFollowedNewsStrList(), (position, value) -> {
                                if (position == 0) {
                                    HttpParam param = new HttpParam();
                                    param.put("id", newsModel.newId);
                                    param.put("status", newsModel.isCollect ? 0 : 1);
                                    RxManager.http(RetrofitUtils.getApi().collection(param)
                                            , model -> {
                                                if (model.success()) {
                                                    ToastUtils.show("收藏成功");
                                                    newsModel.isCollect = !newsModel.isCollect;
                                                }
                                            });
                                } else if (position == 1) {
                                    mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                    UMEvent.event(UMEvent.E_036);
                                }
                            }).show();
                        }
                    }
                }
            }

        });
    }

    /**
     * Sets follow on every NewsModel by the same userid. Rows outside the screen pick up the new
     * state when they are next bound. notifyDataSetChanged rebinds the visible rows, so each of
     * them shows the new button state.
     */
    private void updateAttentionStatus(String id, boolean status) {
        for (BaseTypeModel model : getData()) {
            if (model instanceof NewsModel) {
                NewsModel newsModel = (NewsModel) model;
                if (newsModel.user.userid.equals(id)) {
                    newsModel.follow = status;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the item again by its current index instead of using the index from bind time. If the
     * item is no longer in the list, for example after a reload, nothing is removed.
     */
    private void removeNewsItem(NewsModel newsModel) {
        int index = getData().indexOf(newsModel);
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * The inner post's images are used when there is one. Exactly one url shows the single cover
     * view and hides the grid. Otherwise the grid shows when imageUrls is non-empty, so "a,b"
     * gives two grid cells. The newType 6 check reads the chosen model.
     */
    private void convertPictureType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel model = (NewsModel) item;
        if (model.sourceNewsInfo != null) {
            model = model.sourceNewsInfo;
        }
        NinePictureView vNinePicture = helper.getView(R.id.vNinePicture);
        MyImageView ivConvers = helper.getView(R.id.ivConvers);
        vNinePicture.setVisibility(TextUtils.isEmpty(model.imageUrls) ? View.GONE : View.VISIBLE);
        List<String> strings = AppUtils.splitImageUrls(model.imageUrls);
        if (strings.size() == 1) {
            ivConvers.setVisibility(View.VISIBLE);
            ivConvers.setImageURL(strings.get(0));
            vNinePicture.setVisibility(View.GONE);
        } else {
            ivConvers.setVisibility(View.GONE);
        }
        // The grid gets the url list even when hidden, so its content matches the row if it is
        // shown later.
        vNinePicture.setImageUrls(AppUtils.splitImageUrls(model.imageUrls));

        if (model.newType == 6) {
            vNinePicture.setVisibility(View.GONE);
        }

        NewsModel finalModel = model;
        ivConvers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single cover always opens the preview at index 0. Grid taps below pass the
                // tapped cell's index.
                AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls(finalModel.imageUrls), 0);
            }
        });

        vNinePicture.setClickListener(pos -> AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls(finalModel.imageUrls), pos));
    }

    /**
     * The cover and field tags come from the inner post when there is one. tvContent2 always shows
     * the outer item's content. Only the test before the mention listener decides whether it is
     * visible in the end.
     */
    private void convertArticleType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel model = (NewsModel) item;

        if (model.sourceNewsInfo != null) {
            model = model.sourceNewsInfo;
        }
        ImageView ivConver = helper.getView(R.id.ivConver);
        TextView tvFields = helper.getView(R.id.tvFields);
        final TextView tvContent2 = helper.getView(R.id.tvContent2);
        tvContent2.setText(((NewsModel) item).content);
        tvContent2.setVisibility(View.GONE);
        if (((NewsModel) item).sourceNewsInfo != null) {
            tvContent2.setVisibility(View.VISIBLE);
        }
        tvContent2.setVisibility(View.GONE);
        // Same condition as in commonConvert: a reposted row, not newType 6, with its own text.
        // Mentions are resolved the same way, with the last nickname match used and a null id when
        // none matches.
        if (((NewsModel) item).sourceNewsInfo != null && !TextUtils.isEmpty(((NewsModel) item).content) && ((NewsModel) item).newType != 6) {
            tvContent2.setVisibility(View.VISIBLE);
            ExpandableTextView tvContentEx2 = (ExpandableTextView) tvContent2;
            tvContentEx2.setContent(((NewsModel) item).content);
            final NewsModel newsModel = (NewsModel) item;
            tvContentEx2.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.MENTION_TYPE)) {
                        String id = null;
                        if (newsModel.namelist != null) {
                            for (NameListModel model : newsModel.namelist) {
                                String mention = "@" + model.getNickname();
                                if (mention.equals(content)) {
                                    id = model.getId();
                                }

                            }
                            mContext.startActivity(PersonDetailActivity.getIntentById(mContext, id));
                        }


                    }
                }
            });
        }


        // The cover url always comes from the chosen model, whether or not it is empty.
        GlideUtils.loadImage(ivConver, model.coverUrl);
        String fields = AppUtils.parseFieldsIntoNews(model);
        // INVISIBLE rather than GONE keeps the tag line's space, so the row height does not change
        // when a row has no field tags.
        if (TextUtils.isEmpty(fields)) {
            tvFields.setVisibility(View.INVISIBLE);
        } else {
            tvFields.setVisibility(View.VISIBLE);
            tvFields.setText(fields);
        }
    }

    /**
     * models is always the bound item; model is the inner post when present. The right image is
     * the first comma-separated url, so "u1,u2" loads u1. For newType 5 the inner post's images
     * are tried before the item's own. For newType 6 only the item's own are used.
     */
    private void convertTopicType(BaseViewHolder helper, MultiItemEntity item) {
        final NewsModel models = (NewsModel) item;
        NewsModel model = (NewsModel) item;

        if (model.sourceNewsInfo != null) {
            model = model.sourceNewsInfo;
        }
        ImageView ivRight = helper.getView(R.id.ivRight);
        TextView tvLY = helper.getView(R.id.tvLY);
        NinePictureView tvHotImage = helper.getView(R.id.tvHotImage);
        TextView tvContent = helper.getView(R.id.tvContent);
        ExpandableTextView tvContentEx = (ExpandableTextView) tvLY;


        //右侧图片取第一张
        if (!TextUtils.isEmpty(model.imageUrls) && models.newType == 5) {


            ivRight.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(ivRight, model.imageUrls.split(",")[0]);
        } else if (!TextUtils.isEmpty(models.imageUrls) && models.newType == 5) {

            ivRight.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(ivRight, models.imageUrls.split(",")[0]);
        } else {
            if (!TextUtils.isEmpty(models.imageUrls) && models.newType == 6) {

                ivRight.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(ivRight, models.imageUrls.split(",")[0]);
            } else {
                ivRight.setVisibility(View.GONE);
            }

        }
        // For newType 7 the right image always comes from the inner post. It replaces whatever the
        // checks above decided.
        if (models.sourceNewsInfo != null && models.newType == 7) {

            if (TextUtils.isEmpty(models.sourceNewsInfo.imageUrls)) {

                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(ivRight, models.sourceNewsInfo.imageUrls.split(",")[0]);


            }

        }

        // newType 5 with no text in the chosen model shows the nine-image grid and field tags,
        // hides the right image, and opens the detail page on any grid tap. With text, tvContent
        // is shown, and the right image only when the item has its own imageUrls.
        if (models.newType == 5) {
            if (TextUtils.isEmpty(model.content)) {
                tvLY.setVisibility(View.VISIBLE);
                tvHotImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvContentEx.setContent(AppUtils.parseFieldsIntoNews(model));
                tvHotImage.setImageUrls(AppUtils.splitImageUrls(model.imageUrls));
                NewsModel finalModel1 = model;
                tvHotImage.setClickListener(new NinePictureView.OnClickListener() {
                    @Override
                    public void click(int position) {
                        mContext.startActivity(WebActivity.getIntent(mContext,
                                "详情", AppUtils.parseHtmlUrl(finalModel1.detailViewUrl),
                                true, true));
                    }
                });
            } else {
                tvLY.setVisibility(View.GONE);
                tvHotImage.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(models.imageUrls)) {
                    ivRight.setVisibility(View.VISIBLE);
                }

            }
        }

        // newType 6 checks the item's own content and images. Without text it shows the grid but
        // keeps tvLY hidden; the detail url comes from the chosen model.
        if (models.newType == 6) {
            if (TextUtils.isEmpty(models.content)) {
                tvLY.setVisibility(View.GONE);
                tvHotImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvContentEx.setContent(AppUtils.parseFieldsIntoNews(model));
                tvHotImage.setImageUrls(AppUtils.splitImageUrls(models.imageUrls));
                NewsModel finalModel1 = model;
                tvHotImage.setClickListener(new NinePictureView.OnClickListener() {
                    @Override
                    public void click(int position) {
                        mContext.startActivity(WebActivity.getIntent(mContext,
                                "详情", AppUtils.parseHtmlUrl(finalModel1.detailViewUrl),
                                true, true));
                    }
                });
            } else {
                tvLY.setVisibility(View.GONE);
                tvHotImage.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(models.imageUrls)) {
                    ivRight.setVisibility(View.VISIBLE);
                }

            }
        }
        // Runs after the image check above, so newType 7 shows the right image view even when that
        // check hid it.
        if (models.newType == 7) {
            tvLY.setVisibility(View.GONE);
            tvHotImage.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);


        }


        // Unlike the listener in commonConvert, this one always uses the bound item's fieldList
        // and author, never the inner post's.
        tvContentEx.setLinkClickListener((type, content, selfContent) -> {

            if (type.equals(LinkType.TOPIC_TYPE)) {

                FieldDetailActivity.startActivity(mContext, AppUtils.getFieldIdByName(models.fieldList, content));
            } else if (type.equals(LinkType.SELF)) {
                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, models.user.userid));
            }
        });
    }

    /**
     * Only the cover and title are bound, from the inner post when the row is a repost.
     */
    private void convertVideoType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel model = (NewsModel) item;
        if (model.sourceNewsInfo != null) {
            model = model.sourceNewsInfo;
        }
        VideoItemView vVideoItem = helper.getView(R.id.vVideoItem);
        vVideoItem.setData(model.coverUrl, model.title);
    }

    /**
     * Header, footer, empty and loading views keep the library's own type. A data row maps to its
     * item by removing the header count, so with one header, position 3 reads item 2 and returns
     * its getItemType.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        switch (type) {
            case EMPTY_VIEW:
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case LOADING_VIEW:
                break;
            default:
                return getItem(position - getHeaderLayoutCount()).getItemType();
        }
        return type;
    }

}
