/*
 * Binds the message-center header: eight notification categories, each with a count badge and a
 * tappable area that opens the matching notification list, plus a time label for the item's
 * creation date. convert refreshes all eight badges from the model's counts and sets the click
 * listeners every time it runs. The badges are held in adapter fields, so each is created the
 * first time its count is positive and reused on every later bind. timestamp2ymd and number are
 * small helpers used by convert.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NofityEntityNumModel;
import com.rallerel.ui.activity.NotifyCollectionActivity;
import com.rallerel.ui.activity.NotifyCommentActivity;
import com.rallerel.ui.activity.NotifyForwardActivity;
import com.rallerel.ui.activity.NotifyNewFansActivity;
import com.rallerel.ui.activity.NotifyTopicActivity;
import com.rallerel.ui.activity.NotifyZanActivity;
import com.rallerel.ui.activity.SystemNoticeActivity;
import com.rallerel.ui.activity.TopicDiscussionInvitationActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import q.rorbin.badgeview.Badge;

/**
 * 消息中心
 */
public class NotifyAdapter1 extends BaseQuickAdapter<NofityEntityNumModel, BaseViewHolder> {

    /**
     * One badge per category, in the order topic, forward, comment, like, collect, follow, system,
     * invite, matching tv1Num to tv8Num; each stays null until its count is first positive.
     */
    private Badge badge1;
    private Badge badge2;
    private Badge badge3;
    private Badge badge4;
    private Badge badge5;
    private Badge badge6;
    private Badge badge7;
    private Badge badge8;

    public NotifyAdapter1() {
        super(R.layout.notifylist_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, NofityEntityNumModel item) {
        TextView tv1Num = helper.getView(R.id.tv1Num);
        TextView tv2Num = helper.getView(R.id.tv2Num);
        TextView tv3Num = helper.getView(R.id.tv3Num);
        TextView tv4Num = helper.getView(R.id.tv4Num);
        TextView tv5Num = helper.getView(R.id.tv5Num);
        TextView tv6Num = helper.getView(R.id.tv6Num);
        TextView tv7Num = helper.getView(R.id.tv7Num);
        TextView tv8Num = helper.getView(R.id.tv8Num);
        TextView tvData = helper.getView(R.id.tvData);
        View v1 = helper.getView(R.id.v1);
        View v2 = helper.getView(R.id.v2);
        View v3 = helper.getView(R.id.v3);
        View v4 = helper.getView(R.id.v4);
        View v5 = helper.getView(R.id.v5);
        View v6 = helper.getView(R.id.v6);
        View v7 = helper.getView(R.id.v7);
        View v8 = helper.getView(R.id.v8);

        // Same pattern for all eight categories. A positive count creates the badge on first need,
        // makes the count view visible and shows the count. Otherwise an existing badge is hidden
        // with animation and switched to exact mode, and a badge never created stays null.
        if (number(item.getTopicNum())) {
            if (badge1 == null)
                badge1 = AppUtils.QBadgeView(tv1Num);
            // Made visible on every positive count; this method never hides the count view again.
            tv1Num.setVisibility(View.VISIBLE);
            badge1.setBadgeNumber(item.getTopicNum());
        } else {
            // Only the badge is hidden here; the count view's visibility is left as it was.
            if (badge1 != null) {
                badge1.hide(true);
                badge1.setExactMode(true);
            }
        }

        // Forward count, same rule as the topic count above.
        if (number(item.getForwardNum())) {
            if (badge2 == null)
                badge2 = AppUtils.QBadgeView(tv2Num);
            tv2Num.setVisibility(View.VISIBLE);
            badge2.setBadgeNumber(item.getForwardNum());
        } else {
            if (badge2 != null) {
                badge2.hide(true);
                badge2.setExactMode(true);
            }
        }

        if (number(item.getCommentNum())) {
            if (badge3 == null)
                badge3 = AppUtils.QBadgeView(tv3Num);
            tv3Num.setVisibility(View.VISIBLE);
            badge3.setBadgeNumber(item.getCommentNum());
        } else {
            if (badge3 != null) {
                badge3.hide(true);
                badge3.setExactMode(true);
            }
        }

        // Like count; the added braces change nothing, the logic matches the blocks above.
        if (number(item.getLikeNum())) {
            if (badge4 == null) {
                badge4 = AppUtils.QBadgeView(tv4Num);
            }
            tv4Num.setVisibility(View.VISIBLE);
            badge4.setBadgeNumber(item.getLikeNum());
        } else {
            if (badge4 != null) {
                badge4.hide(true);
                badge4.setExactMode(true);
            }
        }

        // Collect count, whose list opens from v5.
        if (number(item.getCollectNum())) {
            if (badge5 == null) {
                badge5 = AppUtils.QBadgeView(tv5Num);
            }
            tv5Num.setVisibility(View.VISIBLE);
            badge5.setBadgeNumber(item.getCollectNum());
        } else {
            if (badge5 != null) {
                badge5.hide(true);
                badge5.setExactMode(true);
            }
        }

        // Follow count, whose list is the new-fans screen opened from v6.
        if (number(item.getFollowNum())) {
            if (badge6 == null) {
                badge6 = AppUtils.QBadgeView(tv6Num);
            }
            tv6Num.setVisibility(View.VISIBLE);
            badge6.setBadgeNumber(item.getFollowNum());
        } else {
            if (badge6 != null) {
                badge6.hide(true);
                badge6.setExactMode(true);
            }
        }

        // System notice count, opened from v7.
        if (number(item.getSysNum())) {
            if (badge7 == null) {
                badge7 = AppUtils.QBadgeView(tv7Num);
            }
            tv7Num.setVisibility(View.VISIBLE);
            badge7.setBadgeNumber(item.getSysNum());
        } else {
            if (badge7 != null) {
                badge7.hide(true);
                badge7.setExactMode(true);
            }
        }

        // Topic discussion invitation count, opened from v8.
        if (number(item.getInviteNum())) {
            if (badge8 == null) {
                badge8 = AppUtils.QBadgeView(tv8Num);
            }
            tv8Num.setVisibility(View.VISIBLE);
            badge8.setBadgeNumber(item.getInviteNum());
        } else {
            if (badge8 != null) {
                badge8.hide(true);
                badge8.setExactMode(true);
            }
        }

        // A null creation date hides the time label entirely; otherwise only hours and minutes are
        // shown, e.g. 14:05 whatever the day.
        if (item.getCreateDate() != null) {
            tvData.setVisibility(View.VISIBLE);
            tvData.setText(timestamp2ymd(item.getCreateDate()));
        } else {
            tvData.setVisibility(View.GONE);
        }

        // 点击事件
        v1.setOnClickListener(new View.OnClickListener() {
            // Each of v1 to v8 opens its category's activity with a plain Intent and no extras;
            // the listeners are replaced on every bind.
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyTopicActivity.class));
            }
        });
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyForwardActivity.class));
            }
        });
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyCommentActivity.class));
            }
        });
        v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyZanActivity.class));
            }
        });
        v5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyCollectionActivity.class));
            }
        });
        v6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NotifyNewFansActivity.class));
            }
        });
        v7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SystemNoticeActivity.class));
            }
        });
        v8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, TopicDiscussionInvitationActivity.class));
            }
        });
    }

    /**
     * Maps the same eight ids to the same activities as the listeners set in convert; the order of
     * ids in the annotation does not matter, since dispatch goes by view.getId().
     */
    @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4, R.id.v5, R.id.v6, R.id.v8, R.id.v7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                mContext.startActivity(new Intent(mContext, NotifyTopicActivity.class));
                break;
            case R.id.v2:
                mContext.startActivity(new Intent(mContext, NotifyForwardActivity.class));
                break;
            case R.id.v3:
                mContext.startActivity(new Intent(mContext, NotifyCommentActivity.class));
                break;
            case R.id.v4:
                mContext.startActivity(new Intent(mContext, NotifyZanActivity.class));
                break;
            case R.id.v5:
                mContext.startActivity(new Intent(mContext, NotifyCollectionActivity.class));
                break;
            case R.id.v6:
                mContext.startActivity(new Intent(mContext, NotifyNewFansActivity.class));
                break;

            // The switch has no default, so any other id starts nothing.
            case R.id.v7:
                mContext.startActivity(new Intent(mContext, SystemNoticeActivity.class));
                break;
            case R.id.v8:
                mContext.startActivity(new Intent(mContext, TopicDiscussionInvitationActivity.class));
                break;

        }
    }

    /**
     * The pattern is HH:mm, so a Date at 09:30:15 becomes 09:30 with no year, month or day,
     * formatted in the default time zone.
     */
    public static String timestamp2ymd(Date timestamp) {
        String date = new SimpleDateFormat("HH:mm").format(timestamp);
        String ss = date.substring(date.length() - 2, date.length());
        return date;
    }

    /**
     * Returns true only for counts above zero, so 0 and negative counts both take the hide branch
     * in convert.
     */
    public boolean number(int num) {
        if (num > 0) {
            return true;
        } else {
            return false;
        }

    }
}
