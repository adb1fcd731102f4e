/*
 * Extends BaseNewsAdapter1 with four search-result row types: users (5), groups (6), fields (7)
 * and a "more" row (8). convert lets the parent bind first, then dispatches on the view type at
 * the row's position to a binder that acts only when the item is the matching model class. Follow,
 * join and field-attention buttons send the user to PhoneLoginActivity when not logged in.
 * Otherwise they disable themselves during the request, update the model in place on success and
 * re-enable in the callback. Group joins and "more" taps reach other screens through EventBus
 * events.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.constants.Constants;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.SearchAllEvent;
import com.rallerel.model.BaseTypeModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.SearchMoreModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.FieldDetailActivity;
import com.rallerel.ui.activity.GroupApplyActivity;
import com.rallerel.ui.activity.GroupInfoActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends BaseNewsAdapter1 {

    /**
     * Layouts for types 5 to 8 are registered on top of those the parent constructor sets up.
     */
    public SearchAdapter(Activity mContext) {
        super(mContext);

        addItemType(5, R.layout.item_connection_vertical);
        addItemType(6, R.layout.item_society_group_vertical);
        addItemType(7, R.layout.item_search_field);
        addItemType(8, R.layout.item_search_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTypeModel item) {
        // The parent binds its own types first; types 5 to 8 are handled below, and any other type
        // falls through to default.
        super.convert(helper, item);
        int position = helper.getLayoutPosition();
        // The view type is looked up by position rather than read from the item. The instanceof
        // check in each binder skips items of a different class.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 5:
                convertSearchUser(helper, item);
                break;
            case 6:
                converSearchGroup(helper, item);
                break;
            case 7:
                converSearchField(helper, item);
                break;
            case 8:
                converSearchMore(helper, item);
                break;
            default:
                break;
        }
    }


    private void convertSearchUser(BaseViewHolder helper, BaseTypeModel item) {
        if (item instanceof UserModel) {
            UserModel user = (UserModel) item;
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            GlideUtils.loadHeadIcon(ivIcon, user.headUrl);
            helper.setText(R.id.tvName, user.showUserName);
            helper.setText(R.id.tvJob, user.jobTitle);
            helper.setText(R.id.tvLabel, AppUtils.parseLabel2(user.fields));
            helper.getView(R.id.vUserRoot).setOnClickListener(v -> {
                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(user.id)));
            });
            TextView tvAttent = helper.getView(R.id.tvAttent);
            tvAttent.setText(AppUtils.getFocusText(user.followStatus));
            // Status 1 or 3 counts as followed, which selects the button.
            tvAttent.setSelected(user.followStatus == 1 || user.followStatus == 3);

            /**
             * 徽章-bage_imgae
             * 个人等级-rank_YXL
             * 实名-rz_ht
             */
            ImageView bage_imgae = helper.getView(R.id.bage_imgae);
            ImageView rz_ht = helper.getView(R.id.rz_ht);
            TextView rank_YXL = helper.getView(R.id.rank_YXL);
            if (!TextUtils.isEmpty(user.badgeUrl)) {
                bage_imgae.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(bage_imgae, user.badgeUrl);
            } else {
                bage_imgae.setVisibility(View.GONE);
            }
            rank_YXL.setText("    " + user.effectLevel);
            // The verified mark shows only for authStatus 2.
            if (user.authStatus == 2) {
                rz_ht.setVisibility(View.VISIBLE);
            } else {
                rz_ht.setVisibility(View.GONE);
            }

            tvAttent.setOnClickListener(v -> {

                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    // The button stays disabled until the request callback runs, so taps during
                    // the request do not reach this listener.
                    tvAttent.setEnabled(false);
                    // Type 1 asks to unfollow a followed user (status 1 or 3), and 0 asks to
                    // follow. For example, status 3 sends 1 and becomes 2 on success.
                    int type = user.followStatus == 1 || user.followStatus == 3 ? 1 : 0;
                    HttpUtils.focusUser(String.valueOf(user.id), type, model -> {
                        if (model.success()) {
                            // On success the status moves 1→0 or 3→2 for an unfollow, and 0→1 or
                            // 2→3 for a follow; any other value stays as it is.
                            if (type == 1) {
                                if (user.followStatus == 1) {
                                    user.followStatus = 0;
                                } else if (user.followStatus == 3) {
                                    user.followStatus = 2;
                                }
                            } else {
                                if (user.followStatus == 0) {
                                    user.followStatus = 1;
                                } else if (user.followStatus == 2) {
                                    user.followStatus = 3;
                                }

                            }
                            // Selection is flipped rather than recomputed from followStatus, so it
                            // relies on the selected state matching the status before the tap.
                            tvAttent.setSelected(!tvAttent.isSelected());
                            tvAttent.setText(AppUtils.getFocusText(user.followStatus));
                        }
                        // Re-enabled whether or not the call succeeded.
                        tvAttent.setEnabled(true);
                    });
                }
            });


        }
    }

    private void converSearchGroup(BaseViewHolder helper, BaseTypeModel item) {
        if (item instanceof SocietyGroupModel) {
            SocietyGroupModel model = (SocietyGroupModel) item;
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            TextView tvName = helper.getView(R.id.tvName);
            TextView vAtte = helper.getView(R.id.vAtte);
            GlideUtils.loadHeadIcon(ivIcon, model.groupHeadUrl);
            tvName.setText(model.groupName);
            TextView tvNum = helper.getView(R.id.tvNum);
            TextView tvLabel = helper.getView(R.id.tvLabel);
            TextView tvDesc = helper.getView(R.id.tvDesc);
            tvNum.setText(String.valueOf(model.memberNumber));
            tvLabel.setText(AppUtils.parseFields(model.fieldList));
            tvDesc.setText(model.groupDes);
            // Members-only groups show a join label and go to the application screen. Open groups
            // show a start-chat label and are joined directly.
            vAtte.setText(model.members_only ? "加入社群" : "开始聊天");
            vAtte.setOnClickListener(v -> {
                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else {
                    if (model.members_only) {
                        GroupApplyActivity.startActivity(mContext, model.groupId);
                    } else {
                        vAtte.setEnabled(false);
                        // Joins the group with the logged-in user's id as the member.
                        HttpParam param = new HttpParam();
                        param.put("groupId", model.groupId);
                        param.put("memberIds", AppUtils.getUser().id);
                        RxManager.http(RetrofitUtils.getApi().joinGroupMember(param), httpModel -> {
                            if (httpModel.success()) {
                                // On success, the chat nickname and head icon are stored for
                                // groupCode before the group chat opens. Then a DeleteGroupEvent
                                // carrying groupId is posted for listeners.
                                ChatUtils.setNickName(model.groupCode, model.groupName);
                                ChatUtils.setHeadIcon(model.groupCode, model.groupHeadUrl);
                                mContext.startActivity(ChatActivity.getIntent(mContext, model.groupCode, Constants.CHATTYPE_GROUP));
                                EventBus.getDefault().post(new DeleteGroupEvent(model.groupId));
                            }
                            vAtte.setEnabled(true);
                        });
                    }
                }
            });

            // Hidden when the user is already in the group, whatever the members_only setting.
            vAtte.setVisibility(model.joinGroup ? View.GONE : View.VISIBLE);
            helper.getView(R.id.vGroupRoot).setOnClickListener(v -> {
                GroupInfoActivity.startActivity(mContext, model.groupId);
            });
        }
    }


    private void converSearchField(BaseViewHolder helper, BaseTypeModel item) {
        if (item instanceof FieldModel) {
            FieldModel model = (FieldModel) item;
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            TextView tvFollow = helper.getView(R.id.tvAttent);

            helper.setText(R.id.tvName, model.name);
            // The info text joins two counts formatted by AppUtils.parseNumber, discussion count
            // first and follower count second, separated by a space.
            helper.setText(R.id.tvInfo, (AppUtils.parseNumber(model.talkNum) + "人讨论") + " " + (AppUtils.parseNumber(model.joinNum) + "人关注"));

            GlideUtils.loadImage(ivIcon, model.coverImageUrl);
            helper.getView(R.id.vFieldRoot).setOnClickListener(v -> FieldDetailActivity.startActivity(mContext, String.valueOf(model.id)));
            tvFollow.setText(model.follow ? "已关注" : "+关注");

            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isLogin()) {
                        mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    } else {
                        tvFollow.setEnabled(false);
                        HttpParam param = new HttpParam();
                        param.put("id", model.id);
                        // Type 1 requests a follow when not following and 0 an unfollow, which is
                        // the opposite of the type meaning used for users above.
                        param.put("type", !model.follow ? 1 : 0);
                        RxManager.http(RetrofitUtils.getApi().attentionField(param), models -> {
                            if (models.success()) {
                                // follow flips only after a successful response, so the label
                                // changes only when the request succeeded.
                                model.follow = !model.follow;
                                tvFollow.setText(model.follow ? "已关注" : "+关注");
                            }
                            tvFollow.setEnabled(true);
                        });
                    }
                }
            });
        }
    }


    private void converSearchMore(BaseViewHolder helper, BaseTypeModel item) {
        if (item instanceof SearchMoreModel) {
            SearchMoreModel model = (SearchMoreModel) item;
            View root = helper.getView(R.id.vMoreRoot);

            helper.setText(R.id.tvName, model.value);
            // Taps on the right-hand view are forwarded to the root, so both views post the same
            // SearchAllEvent carrying model.position.
            helper.getView(R.id.vMoreRight).setOnClickListener(v -> root.performClick());
            root.setOnClickListener(v -> EventBus.getDefault().post(new SearchAllEvent(model.position)));
        }
    }
}
