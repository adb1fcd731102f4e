/*
 * Binds a feed of news posts to four card layouts (pictures, video, article, topic) in a
 * multi-type recycler adapter. convert picks the card type from getItemViewType, then runs
 * commonConvert for the shared header, text, share bar and root click, plus one type-specific
 * binder. A forwarded post, one whose sourceNewsInfo is non-null, mostly renders the source post's
 * title, images and content. The inType value given at construction decides which action menu the
 * arrow icon opens. Follow and collect actions call the server first and change the NewsModel in
 * place only after a successful reply.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rallerel.constants.UMEvent;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.FocusFromListEvent;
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
 * 动态列表adapter
 */
public class BaseNewsAdapter1 extends BaseMultiItemQuickAdapter<BaseTypeModel, BaseViewHolder> {
    private NewsModel newsModeltype;
    private String showUserName;
    private String newType7content;

    /**
     * Menu mode for handleArrowClick: 11, 12 and 13 each open a fixed menu, and any other value (0
     * from the one-argument constructor) builds the menu from ownership and follow state.
     */
    private int inType;
    /**
     * Host activity, used for dialogs, complaint intents and image previews; new screens are
     * started through the base adapter's mContext.
     */
    private Activity activity;

    /**
     * Delegates with inType 0, which sends arrow clicks to the default branch of handleArrowClick.
     */
    public BaseNewsAdapter1(Activity activity) {
        this(activity, 0);
    }

    public BaseNewsAdapter1(Activity activity, int inType) {
        super(null);
        this.activity = activity;
        this.inType = inType;
        // Item type codes 1–4 map to layouts here; they must match the values models return from
        // getItemType and the cases in convert.
        addItemType(1, R.layout.item_news_pictures);
        addItemType(3, R.layout.item_news_article);
        addItemType(4, R.layout.item_news_topic1);//话题
        addItemType(2, R.layout.item_news_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTypeModel item) {
        // The layout position counts header views; getItemViewType subtracts the header count
        // before it reads the model.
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
            // Topic cards bind their own fields first, so commonConvert, which runs second,
            // decides tvTitle when the post is forwarded.
            case 4://话题
                convertTopicType(helper, item);
                commonConvert(helper, item);
                break;

            // Header, footer, empty and loading types are bound by the base adapter, not here.
            default:
                break;
        }
    }

    /**
     * Each block checks that its view exists, because the four layouts hold different subsets of
     * these ids. The content block uses tvContent2 without a null check, so any layout with
     * tvContent must also have tvContent2. Listeners are set again on every bind because view
     * holders are reused.
     */
    private void commonConvert(final BaseViewHolder helper, MultiItemEntity item) {
        final ShareCommentView vShareComment = helper.getView(R.id.vShareComment);
        TextView tvLocation = helper.getView(R.id.tvLocation);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvContent2 = helper.getView(R.id.tvContent2);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        final View vRoot = helper.getView(R.id.vRoot);

        final View vUserInfo = helper.getView(R.id.vUserInfo);
        // Author header: only layouts that have vUserInfo, and only NewsModel items, get the name,
        // avatar, follow button and arrow menu.
        if (vUserInfo != null && item instanceof NewsModel) {
            final NewsModel newsModel = ((NewsModel) item);
            newsModeltype = (NewsModel) item;
            final ImageView ivArrow = helper.getView(R.id.ivArrow);
            final ImageView ivIcon = helper.getView(R.id.ivIcon);
            final AttentionView vAttention = helper.getView(R.id.vAttention);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvTime = helper.getView(R.id.tvTime);
            // For a forward, the header opens the forwarding post's own detail page, while a root
            // click opens the source post's page. Otherwise it reuses the root click set at the
            // end of this method.
            vUserInfo.setOnClickListener(v -> {
                if (newsModel.sourceNewsInfo != null) {
                    mContext.startActivity(WebActivity.getIntent(mContext,
                            "详情", AppUtils.parseHtmlUrl(newsModel.detailViewUrl), true, true));
                } else {
                    vRoot.performClick();
                }

            });

            // Initial follow button visibility; it is hidden again below when the post belongs to
            // the logged-in user.
            vAttention.setVisibility(newsModel.follow ? View.INVISIBLE : View.VISIBLE);
            tvName.setText(newsModel.user.showUserName);
            tvTime.setText(AppUtils.getLocationJob(newsModel.user.address, newsModel.user.jobTitle) + "    " +
                    newsModel.pushTimeStr
            );
            GlideUtils.loadHeadIcon(ivIcon, newsModel.user.headUrl);

            tvDesc.setText(AppUtils.getNewsType(newsModel));
            // Original posts and type 6 get a white background; other forwarded posts get grey.
            if (newsModel.sourceNewsInfo == null || newsModel.newType == 6) {
                vRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else {
                vRoot.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            UserModel user = AppUtils.getUser();
            // The user id is turned into a String because the post author's userid is compared as
            // text.
            if (user != null && String.valueOf(user.id).equals(newsModel.user.userid)) {
                vAttention.setVisibility(View.INVISIBLE);
            }

            // The follow button is passed in so that unfollowing from the arrow menu can update it
            // directly.
            handleArrowClick(ivArrow, newsModel, vAttention);

            // The second argument to focusUser is the current state: 1 when already followed
            // (cancel), 0 to follow. Example: follow=false sends 0; on success follow becomes
            // true, the label reads 已关注 and a toast appears.
            vAttention.setOnClickListener(v -> {
                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    vAttention.setLoadingVisibility(true);
                    //关注/取消关注
                    UMEvent.event(newsModel.follow ? UMEvent.E_035 : UMEvent.E_034);
                    HttpUtils.focusUser(newsModel.user.userid, newsModel.follow ? 1 : 0, model -> {

                        // The spinner is hidden before success is checked, so a failed reply also
                        // clears it.
                        vAttention.setLoadingVisibility(false);
                        if (model.success()) {

                            // The state flips only on success, so a failed request leaves the
                            // button as it was.
                            newsModel.follow = !newsModel.follow;
                            vAttention.setSelected(newsModel.follow);
                            vAttention.setText(newsModel.follow ? "已关注" : "关注");
                            //刷新关注状态
                            updateAttentionStatus(newsModel.user.userid, newsModel.follow);

                            if (newsModel.follow) {
                                ToastUtils.show("关注成功");
                            }
                            // Broadcast so other screens can sync the follow state of this user.
                            EventBus.getDefault().post(new FocusFromListEvent(newsModel.user.userid, newsModel.follow));
                        }
                    });
                }
            });
            // Reset on each bind so a reused holder does not keep the previous row's button state.
            vAttention.setSelected(newsModel.follow);
            vAttention.setText(newsModel.follow ? "已关注" : "关注");

            ivIcon.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext, newsModel.user.userid)));
            tvName.setOnClickListener(v -> ivIcon.performClick());
        }
        if (item instanceof NewsModel) {
            NewsModel newsModel = (NewsModel) item;
            // Type 7 reads sourceNewsInfo.user without a null check, so type-7 items must carry a
            // source post with a user.
            if (newsModel.newType == 7) {
                showUserName = newsModel.sourceNewsInfo.user.showUserName;
                newType7content = newsModel.sourceNewsInfo.content;
            }
        }

        // A one-element array lets the lambda change the flag; it blocks a second direct forward
        // while one is pending. It resets in the callback whatever the result, and a new flag is
        // made on every bind.
        final boolean[] isfale = {true};
        if (vShareComment != null && item instanceof NewsModel) {
            final NewsModel newsModel = ((NewsModel) item);
            // Type 5 posts show no share/comment/like bar.
            vShareComment.setVisibility(newsModel.newType == 5 ? View.GONE : View.VISIBLE);
            vShareComment.setCommentData(newsModel.newId, 4, newsModel.user.showUserName, newsModel.isLike);
            // Flips the cached like state when the bar reports a successful like action, so the
            // next bind shows the right state.
            vShareComment.setOnZanSucCall(() -> newsModel.isLike = !newsModel.isLike);
            vShareComment.setNum(newsModel.shareNumber, newsModel.commentNumber, newsModel.thumbsNumber);
            vShareComment.setDetailUrl(newsModel.detailViewUrl);
            // Share menu index: 0 forwards at once by request, 1 opens TranspondActivity to edit a
            // forward, 2 opens ShareDialog.
            vShareComment.setShareListener(pos -> {
                switch (pos) {
                    case 0:

                        if (isfale[0]) {
                            isfale[0] = false;
                            HttpParam param = new HttpParam();
                            param.put("newId", newsModel.newId);

                            // When forwarding a forward, the text grows a repost chain and the
                            // current forwarder is put first in namelist. Example: author userName
                            // "A" with content "hi" sends content "//@A :hi" and namelist [A,
                            // …existing entries].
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

                            RxManager.http(RetrofitUtils.getApi().forwardNews(param), model -> {
                                isfale[0] = true;
                                if (model.success()) {
                                    ToastUtils.show("转发成功");

                                }
                            });
                        }
                        break;
                    case 1:
                        // Cover image first, with the raw imageUrls string as fallback; this is
                        // used only for a plain (non-forward, non-type-6) post.
                        String imageUrl = newsModel.coverUrl;
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = newsModel.imageUrls;
                        }

                        // Forwards other than type 6 pass the source's images, title and text,
                        // plus the forwarder's comment, id and namelist, so the new forward keeps
                        // the mention chain.
                        if (newsModel.sourceNewsInfo != null && newsModel.newType != 6) {
                            String imageUrls1 = newsModel.sourceNewsInfo.imageUrls;
                            LogUtils.e("newsModel.user.userName" + newsModel.user.userName);
                            TranspondActivity.startActivity(mContext, newsModel.newId, imageUrls1, newsModel.sourceNewsInfo.title
                                    , newsModel.sourceNewsInfo.contentNotImg, newsModel.user.userName, newsModel.content,
                                    newsModel.user.userid, newsModel.namelist);
                        } else {
                            //转发
                            if (newsModel.newType == 6) {
                                // Type 6 pairs the wrapper's own images with the source's title
                                // and text; this branch reads sourceNewsInfo, so type-6 items need
                                // a source post.
                                TranspondActivity.startActivity(mContext, newsModel.newId, newsModel.imageUrls,
                                        newsModel.sourceNewsInfo.title,
                                        newsModel.sourceNewsInfo.contentNotImg,
                                        newsModel.user.userName, newsModel.user.userid);

                            } else {
                                TranspondActivity.startActivity(mContext, newsModel.newId, imageUrl, newsModel.title,
                                        newsModel.contentNotImg, newsModel.user.userName, newsModel.user.userid);
                            }
                        }

                        break;
                    case 2:
                        new ShareDialog(activity, newsModel.newId, 2).show();
                        break;

                }
            });
        }

        /**
         * 位置
         */
        if (tvLocation != null && item instanceof NewsModel) {
            final NewsModel newsModel = ((NewsModel) item);
            // The location line collapses (GONE) when the address is empty.
            tvLocation.setText(newsModel.address);
            tvLocation.setVisibility(TextUtils.isEmpty(newsModel.address) ? View.GONE : View.VISIBLE);
        }

        if (tvTitle != null && item instanceof NewsModel) {
            final NewsModel newsModel = ((NewsModel) item);
            NewsModel baseModel = newsModel;
            // Forwards show the source post's title.
            if (newsModel.sourceNewsInfo != null) {
                baseModel = newsModel.sourceNewsInfo;
            }
            tvTitle.setText(baseModel.title);
        }
        if (tvContent != null && item instanceof NewsModel) {
            final NewsModel newsModel = ((NewsModel) item);
            NewsModel baseModel = newsModel;
            final NewsModel newsModels = ((NewsModel) item);
            String extraName = "";
            ExpandableTextView tvContentEx = null;
            // Hidden by default; it shows the forwarder's own comment only for forwards (not type
            // 6) whose comment is non-empty. The cast requires tvContent2 to be an
            // ExpandableTextView in the layout.
            tvContent2.setVisibility(View.GONE);
            if (baseModel.sourceNewsInfo != null && !TextUtils.isEmpty(newsModel.content) && newsModel.newType != 6) {
                tvContent2.setVisibility(View.VISIBLE);
                tvContentEx = (ExpandableTextView) tvContent2;
                tvContentEx.setContent(newsModel.content);
                tvContentEx.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        // A mention link is resolved by matching "@" plus each nickname against
                        // the tapped text; if several match, the last one wins. The profile opens
                        // only when namelist is non-null.
                        if (type.equals(LinkType.MENTION_TYPE)) {
                            String userid = null;
                            if (newsModel.namelist != null) {

                                for (NameListModel list : newsModel.namelist) {
                                    String s = "@" + list.getNickname();
                                    if (s.equals(content)) {

                                        userid = list.getId();
                                    }
                                }
                                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, userid));
                            }
                        }
                    }
                });
            }

            // Type 6 stays on the wrapper model but copies its text (falling back to content) and
            // detail URL into the source, so the source carries the same values. Other forwards
            // switch baseModel to the source. These are lasting changes to the models.
            if (baseModel.sourceNewsInfo != null) {

                if (newsModel.newType == 6 && baseModel.sourceNewsInfo != null) {
                    if (TextUtils.isEmpty(baseModel.contentNotImg)) {
                        baseModel.contentNotImg = newsModel.content;
                    }

                    baseModel.sourceNewsInfo.contentNotImg = baseModel.contentNotImg;
                    baseModel.sourceNewsInfo.detailViewUrl = baseModel.detailViewUrl;
                } else {
                    baseModel = baseModel.sourceNewsInfo;
                }
                // The name prefix uses full-width "：". For type 6 it is the wrapper's own author,
                // for other forwards the source author.
                if (baseModel.user != null) {
                    extraName = baseModel.user.showUserName + "：";
                }
            }
            // Type 7 always uses the source author's name, replacing any prefix set above.
            if (newsModels.newType == 7) {
                extraName = newsModels.sourceNewsInfo.user.showUserName + "：";
            }

            if (tvContent instanceof ExpandableTextView) {

                ExpandableTextView tvContentEX = (ExpandableTextView) tvContent;

                tvContentEX.setExpandClickable(false);

                // Concatenating the Spanned from Html.fromHtml calls its toString, so the markup
                // is reduced to plain text. The calls below may replace this content; the last
                // setContent that applies wins.
                tvContentEX.setContent(extraName + AppUtils.parseFieldsIntoNews(baseModel) + (TextUtils.isEmpty(baseModel.contentNotImg) ? "" : Html.fromHtml(baseModel.contentNotImg)));
                // The type checks here test baseModel, which after the switch above is the source
                // post for forwards. The type-7 check below tests the item itself.
                if (5 == baseModel.newType) {
                    tvContentEX.setExpandString(" ");
                    // Type 5 content gets a "话题描述:" (topic description) prefix before the
                    // description.
                    tvContentEX.setContent(extraName + AppUtils.parseFieldsIntoNews(baseModel) + (TextUtils.isEmpty(baseModel.contentNotImg) ? "" : Html.fromHtml("话题描述:" + baseModel.contentNotImg)));
                }
                if (6 == baseModel.newType) {
                    tvContentEX.setExpandString(" ");
                    // Type 6 shows only the text, with no name prefix or field tags.
                    tvContentEX.setContent("" + Html.fromHtml(baseModel.contentNotImg));
                }

                if (((NewsModel) item).newType == 7) {

                    tvContentEX.setExpandString(" ");
                    // Type 7 shows the source author's name and the source post's text.
                    tvContentEX.setContent(extraName + Html.fromHtml(newsModels.sourceNewsInfo.contentNotImg));
                }

                NewsModel finalModel = baseModel;
                NewsModel finalModel1 = baseModel;
                // Topic links map the tapped field name to an id through the model's fieldList;
                // SELF links open the profile of the post shown.
                tvContentEX.setLinkClickListener((type, content, selfContent) -> {

                    if (type.equals(LinkType.TOPIC_TYPE)) {
                        FieldDetailActivity.startActivity(mContext, AppUtils.getFieldIdByName(finalModel.fieldList, content));
                    } else if (type.equals(LinkType.SELF)) {
                        mContext.startActivity(PersonDetailActivity.getIntentById(mContext, finalModel1.user.userid));
                    }
                });
            }
        }

        if (vRoot != null) {

            // A root click opens the source post's detail page for forwards, else the post's own
            // page. For type 6 the source URL was copied from the wrapper above, so both are the
            // same.
            vRoot.setOnClickListener(v -> {
                if (item instanceof NewsModel) {

                    NewsModel newsModel = (NewsModel) item;
                    String detailViewUrl3 = newsModel.detailViewUrl;
                    if (newsModel.sourceNewsInfo != null) {
                        detailViewUrl3 = newsModel.sourceNewsInfo.detailViewUrl;
                    }
                    mContext.startActivity(WebActivity.getIntent(mContext,
                            "详情", AppUtils.parseHtmlUrl(detailViewUrl3), true, true));
                }
            });
        }
    }

    /**
     * Arrow-menu handler. It needs login and chooses a menu from inType, and in default mode from
     * whether the viewer wrote the post and follows its author. Menu indices are matched to the
     * string lists from StrUtils by position, so the order of those lists must match the cases
     * below. Deletion and uncollect remove the row only after the server confirms.
     */
    private void handleArrowClick(ImageView ivArrow, NewsModel newsModel, AttentionView vAttention) {
        ivArrow.setOnClickListener(v -> {
            if (!AppUtils.isLogin()) {
                mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
            } else {

                // Mode 11 offers only delete (index 0).
                if (11 == inType) {
                    new StrListBottomDialog(activity, StrUtils.getMyCreaterStrList(), (type, value) -> {
                        switch (type) {
                            case 0://删除
                                HttpParam param = new HttpParam();
                                param.put("newsId", newsModel.newId);
                                RxManager.http(RetrofitUtils.getApi().deleteNewById(param), model -> {
                                    if (model.success()) {
                                        removeNewsItem(newsModel);
                                    }
                                });
                                break;
                        }
                    }).show();
                } else if (12 == inType) {


                    // Mode 12: index 0 sends status 0 to uncollect, broadcasts CancelCollectEvent
                    // and drops the row; index 1 opens a complaint.
                    new StrListCenterDialog(activity, StrUtils.getCollectionStrList2(), (type, value) -> {
                        switch (type) {
                            case 0:
                                //取消收藏
                                HttpParam param = new HttpParam();
                                param.put("id", newsModel.newId);
                                param.put("status", 0);
                                RxManager.http(RetrofitUtils.getApi().collection(param), model -> {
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
                    // Mode 13: index 0 sends status 1 to collect, with no local state change;
                    // index 1 opens a complaint.
                    new StrListCenterDialog(activity, StrUtils.getZanStrList(), (type, value) -> {
                        switch (type) {
                            case 0:
                                //收藏
                                HttpParam param = new HttpParam();
                                param.put("id", newsModel.newId);
                                param.put("status", 1);
                                RxManager.http(RetrofitUtils.getApi().collection(param), model -> {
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

                } else {
                    UserModel user = AppUtils.getUser();
                    //是否本人  不是则显示其他操作列表
                    if (user != null && String.valueOf(user.id).equals(newsModel.user.userid)) {
                        new StrListBottomDialog(activity, StrUtils.getNewsStrList3(), (type, value) -> {
                            switch (type) {
                                case 0:
                                    //删除
                                    HttpParam param = new HttpParam();
                                    param.put("newsId", newsModel.newId);
                                    RxManager.http(RetrofitUtils.getApi().deleteNewById(param), model -> {
                                        if (model.success()) {
                                            removeNewsItem(newsModel);
                                        }
                                    });
                                    break;

                            }

                        }).show();

                    } else if (newsModel.follow) {//如果已经关注，多出一项 取消关注。
                        // Followed author: the list depends on the current collect state. Index 0
                        // toggles collect, 1 unfollows after a confirm, 2 opens a complaint.
                        new StrListBottomDialog(activity, newsModel.isCollect ? StrUtils.getNewsStrList2() : StrUtils.getNewsStrList(), (type, value) -> {
                            switch (type) {
                                case 0:
                                    // "收藏" "取消收藏"
                                    HttpParam param = new HttpParam();
                                    param.put("id", newsModel.newId);
                                    // Status 0 uncollects and 1 collects. The toast text is picked
                                    // before the flag flips, so it names the action just done.
                                    // Example: isCollect=true sends 0, shows 取消收藏, then isCollect
                                    // becomes false.
                                    param.put("status", newsModel.isCollect ? 0 : 1);
                                    RxManager.http(RetrofitUtils.getApi().collection(param), model -> {
                                        if (model.success()) {
                                            ToastUtils.show(newsModel.isCollect ? "取消收藏" : "收藏成功");
                                            newsModel.isCollect = !newsModel.isCollect;
                                        }
                                    });
                                    break;
                                case 1:
                                    //取消关注
                                    new TipDialog(activity).setContent("您确定不再关注此人")
                                            .setOnSelectListener(sure -> { if (sure) HttpUtils.focusUser(newsModel.user.userid, 1, model -> {
                                                if (model.success()) {

                                                    UMEvent.event(UMEvent.E_035);

                                                    newsModel.follow = !newsModel.follow;
                                                    vAttention.setSelected(newsModel.follow);
                                                    vAttention.setText(newsModel.follow ? "已关注" : "关注");

                                                    //刷新关注状态
                                                    updateAttentionStatus(newsModel.user.userid, newsModel.follow);
                                                    EventBus.getDefault().post(new FocusFromListEvent(newsModel.user.userid, newsModel.follow));
                                                }
                                            }); }).show();

                                    break;

                                case 2:
                                    mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                    break;
                            }
                        }).show();
                    } else {
                        //没有关注
                        new StrListBottomDialog(activity, newsModel.isCollect ? StrUtils.getNoFollowedNewsStrList2() : StrUtils.getNoFollowedNewsStrList(), (position, value) -> {
                            if (position == 0) {
                                //收藏或者取消收藏
                                HttpParam param = new HttpParam();
                                param.put("id", newsModel.newId);
                                param.put("status", newsModel.isCollect ? 0 : 1);

                                RxManager.http(RetrofitUtils.getApi().collection(param), model -> {
                                    if (model.success()) {
                                        ToastUtils.show(newsModel.isCollect ? "取消收藏" : "收藏成功");
                                        newsModel.isCollect = !newsModel.isCollect;
                                    }
                                });
                            } else if (position == 1) {

                                //举报
                                mContext.startActivity(ComplaintActivity.getIntent(activity, 1, newsModel.newId));
                                UMEvent.event(UMEvent.E_036);
                            }
                        }).show();
                    }

                }
            }
        });
    }

    /**
     * Sets the follow flag on every loaded NewsModel by the same author, then rebinds all rows, so
     * each card from that author shows the new button state. Each model must have a non-null user.
     */
    private void updateAttentionStatus(String userid, boolean isFocus) {
        for (BaseTypeModel baseTypeModel : this.getData()) {
            if (baseTypeModel instanceof NewsModel) {
                NewsModel model = (NewsModel) baseTypeModel;
                if (model.user.userid.equals(userid)) {
                    model.follow = isFocus;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * For a forward, images come from the source post. Exactly one image shows in a single
     * ImageView and hides the grid; zero images hide both. Type 6 always hides the grid. Taps open
     * a preview at index 0 for the single image, or at the tapped grid index.
     */
    private void convertPictureType(final BaseViewHolder helper, MultiItemEntity item) {
        NewsModel detailModel = (NewsModel) item;
        if (detailModel.sourceNewsInfo != null) {
            detailModel = detailModel.sourceNewsInfo;
        }
        final NewsModel finalDetailModel = detailModel;
        NinePictureView vNinePicture = helper.getView(R.id.vNinePicture);
        final MyImageView ivConvers = helper.getView(R.id.ivConvers);
        vNinePicture.setVisibility(TextUtils.isEmpty(detailModel.imageUrls) ? View.GONE : View.VISIBLE);
        vNinePicture.setImageUrls(AppUtils.splitImageUrls(detailModel.imageUrls));// TODO: 这个方法调了好几次，后续需要优化处理

        List<String> strings = AppUtils.splitImageUrls(detailModel.imageUrls);
        if (strings.size() == 1) {
            //1张图时，以普通ImageView显示
            ivConvers.setVisibility(View.VISIBLE);
            ivConvers.setImageURL(strings.get(0));
            // This overrides the grid visibility set just above when there is one image.
            vNinePicture.setVisibility(View.GONE);
        } else {
            ivConvers.setVisibility(View.GONE);
        }
        if (detailModel.newType == 6) {
            vNinePicture.setVisibility(View.GONE);
        }
        ivConvers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finalDetailModel is captured so the preview uses the same (possibly source)
                // model the card was bound from.
                AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls(finalDetailModel.imageUrls), 0);
            }
        });
        vNinePicture.setClickListener(pos -> AppUtils.previewImageInfoActivity(activity, AppUtils.splitImageUrls(finalDetailModel.imageUrls), pos));
    }

    private void convertArticleType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel detailModel = (NewsModel) item;
        if (detailModel.sourceNewsInfo != null) {
            detailModel = detailModel.sourceNewsInfo;
        }
        ImageView ivConver = helper.getView(R.id.ivConver);
        TextView tvFields = helper.getView(R.id.tvFields);

        TextView tvContent2 = helper.getView(R.id.tvContent2);
        tvContent2.setText(((NewsModel) item).content);
        tvContent2.setVisibility(View.GONE);
        if (((NewsModel) item).sourceNewsInfo != null) {
            tvContent2.setVisibility(View.VISIBLE);

        }
        tvContent2.setVisibility(View.GONE);
        if (((NewsModel) item).sourceNewsInfo != null && !TextUtils.isEmpty(((NewsModel) item).content) && ((NewsModel) item).newType != 6) {

            tvContent2.setVisibility(View.VISIBLE);
            ExpandableTextView tvContentEx = (ExpandableTextView) tvContent2;
            tvContentEx.setContent(((NewsModel) item).content);
            NewsModel newsModel = ((NewsModel) item);

            tvContentEx.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    // Same mention lookup as in commonConvert: the last namelist entry whose
                    // "@"+nickname matches the tapped text gives the user id.
                    if (type.equals(LinkType.MENTION_TYPE)) {
                        String userid = null;
                        if (newsModel.namelist != null) {
                            for (NameListModel list : newsModel.namelist) {

                                String s = "@" + list.getNickname();
                                if (s.equals(content)) {
                                    userid = list.getId();
                                }
                            }

                            mContext.startActivity(PersonDetailActivity.getIntentById(mContext, userid));
                        }
                    }
                }
            });

        }
        GlideUtils.loadImage(ivConver, detailModel.coverUrl);
        String fields = AppUtils.parseFieldsIntoNews(detailModel);
        if (TextUtils.isEmpty(fields)) {
            // INVISIBLE rather than GONE, so empty field tags still keep their space in the card.
            tvFields.setVisibility(View.INVISIBLE);
        } else {
            tvFields.setVisibility(View.VISIBLE);
            tvFields.setText(fields);
        }
    }

    /**
     * Topic card: cover is the first comma-separated image URL, then title, field tags and share,
     * discussion and follower counts. A null imageUrls becomes "", and "".split(",") gives one
     * empty string, so split[0] always exists; the image is then hidden.
     */
    private void convertTopicType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel baseModel = (NewsModel) item;
        NewsModel newsModel = ((NewsModel) item);

        ImageView image = helper.getView(com.rallerel.R.id.image);

        helper.getView(R.id.vRoot);


        String imageUrls = newsModel.imageUrls == null ? "" : newsModel.imageUrls;
        String[] split = imageUrls.split(",");
        GlideUtils.loadImage(image, split[0]);
        image.setVisibility(TextUtils.isEmpty(imageUrls) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tvTitle, baseModel.title);
        helper.setText(R.id.tvFields, AppUtils.parseFieldsIntoNews(baseModel));
        // Counts pass through AppUtils.parseNumber and fill the label for people who shared,
        // discussed and followed.
        helper.setText(R.id.tvNum, String.format("%s人分享  %s人讨论  %s人关注",
                AppUtils.parseNumber(baseModel.shareNumber), AppUtils.parseNumber(baseModel.discussNumber), AppUtils.parseNumber(baseModel.followNumber)));
    }

    /**
     * Video card: cover and title come from the source post for forwards.
     */
    private void convertVideoType(BaseViewHolder helper, MultiItemEntity item) {
        NewsModel detailModel = (NewsModel) item;
        if (detailModel.sourceNewsInfo != null) {
            detailModel = detailModel.sourceNewsInfo;
        }

        VideoItemView vVideoItem = helper.getView(R.id.vVideoItem);
        vVideoItem.setData(detailModel.coverUrl, detailModel.title);
    }

    @Override
    public int getItemViewType(int position) {
        // Library special types (header, footer, empty, loading) pass through unchanged. Other
        // positions are shifted by the header count before the model supplies its own type.
        // Example: with one header, position 3 reads getItem(2).
        int superItemType = super.getItemViewType(position);

        int realItemType = -1;
        if (superItemType == HEADER_VIEW || superItemType == FOOTER_VIEW || superItemType == EMPTY_VIEW || superItemType == LOADING_VIEW) {
            realItemType = superItemType;
        } else {
            realItemType = getItem(position - getHeaderLayoutCount()).getItemType();
        }
        return realItemType;
    }

    /**
     * The index is looked up again when the server replies, not taken from the bound position,
     * because rows may shift while the request is pending. An index of -1 (row already gone)
     * removes nothing.
     */
    private void removeNewsItem(NewsModel newsModel) {
        int index = getData().indexOf(newsModel);
        if (index >= 0) {
            remove(index);
        }
    }


}
