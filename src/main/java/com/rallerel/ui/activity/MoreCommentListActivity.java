/*
 * Shows one comment and its paged replies. initUi reads the parent comment from intent extras into
 * a header row that holds a sort popup and a like button. startLoadData requests replies for
 * commentId in the chosen sort order, and refresh runs it again after a sort change or after a
 * CommentEvent or Comment2Event for the same id. A like is toggled through HttpUtils.zan; on
 * success the count is updated from the shown text, and events are posted so other screens can
 * follow.
 */
package com.rallerel.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.Comment2Event;
import com.rallerel.event.CommentEvent;
import com.rallerel.event.IvZanEvent;
import com.rallerel.event.MoreCommentEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.CommentModel;
import com.rallerel.model.PopPositionModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.MoreCommentAdapter;
import com.rallerel.ui.dialog.CommentDialog2;
import com.rallerel.ui.pop.ShareOptionPop1;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class MoreCommentListActivity extends BaseListActivity {

    /**
     * The parent comment. It keys the reply query, the like request, the reply dialog and
     * MoreCommentEvent.
     */
    private String commentId;
    private String commentNumber;
    /**
     * The id of the item being commented on. It goes into the query, and incoming events are
     * matched against it.
     */
    private String id;
    private String content;
    private String ivZanNum;
    private String tvDate;
    private String tvUserName;
    private String ivUserIcon;
    @BindView(R.id.TveditText)
    TextView tvEditText;

    /**
     * Stays null until a sort is picked, then holds "0" for sort by heat or "1" for sort by time.
     */
    private String sortType;
    private boolean ivZanisSelected;
    /**
     * Sent as-is in the query and parsed to an int for the reply dialog, so it must be a numeric
     * string.
     */
    private String type;
    @Override
    public BaseQuickAdapter getAdapter() {
        return new MoreCommentAdapter();
    }

    @Override
    public void initUi() {
        commentNumber = getIntent().getStringExtra("commentNumber");
        commentId = getIntent().getStringExtra("commentId");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        ivZanNum = getIntent().getStringExtra("ivZan");
        tvDate = getIntent().getStringExtra("tvDate");
        tvUserName = getIntent().getStringExtra("tvName");
        ivUserIcon = getIntent().getStringExtra("ivIcon");
        type = getIntent().getStringExtra("type");
        ivZanisSelected =getIntent().getBooleanExtra("ivZanisSelected",false);
        // The title is built from the count string exactly as it was passed in.
        titleView.setTitle(commentNumber+"条回复");
        titleView.hideLine();
        //添加头布局
        View headView = View.inflate(activity, R.layout.item_more_comment, null);
        headView.setBackgroundColor(Color.WHITE);
        headView.findViewById(R.id.vSort).setVisibility(View.VISIBLE);
        ImageView ivIcon = headView.findViewById(R.id.ivIcon);
        ImageView ivComment = headView.findViewById(R.id.ivComment);
        TextView tvContent = headView.findViewById(R.id.tvContent);
        TextView ivZan = headView.findViewById(R.id.ivZan);
        TextView tvName = headView.findViewById(R.id.tvName);
        TextView tvTime = headView.findViewById(R.id.tvTime);
        TextView textView36 = headView.findViewById(R.id.textView36);
        GlideUtils.loadHeadIcon(ivIcon,ivUserIcon);
        // Integer.valueOf throws NumberFormatException if the "ivZan" extra is missing or not
        // numeric.
        ivZan.setText(AppUtils.parseNumber(Integer.valueOf(ivZanNum)));
        ivZan.setSelected(ivZanisSelected);
        tvContent.setText(content);
        tvName.setText(tvUserName);
        textView36.setText(tvDate);

        //排序
        ShareOptionPop1 shareOptionPop = new ShareOptionPop1(activity);
        tvTime.setOnClickListener((v)->{
            // The helper decides whether the popup fits above or below the anchor. The y offset is
            // then moved 20 px: up when shown above, down when shown below.
            PopPositionModel model = AppUtils.calculatePopWindow(v, shareOptionPop.getContentView());
            shareOptionPop.setTriangleXPosition(v.getX());
            shareOptionPop.setIsShowAbove(model.isUpDirection);
            if (model.isUpDirection) {
                model.yOffset += 20;
            } else {
                model.yOffset -= 20;
            }
            shareOptionPop.showAtLocation(v, Gravity.TOP | Gravity.START, 0,  model.yOffset);
            // The listener is replaced on each show. Only positions 0 and 1 change the sort; any
            // other position is ignored.
            shareOptionPop.setShareListener(new ShareOptionPop1.OnSelectListener() {
                @Override
                public void select(int position) {
                    switch (position) {
                        case 0:
                            sortType = "0";
                            tvTime.setText("按热度排序");
                            // refresh reloads the replies with the new sortType.
                            refresh();
                            break;
                        case 1:
                            sortType = "1";
                            tvTime.setText("按时间排序");
                            refresh();
                            break;
                    }
                }
            });


        });
        //点赞
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a null id into "null", so this check only blocks an id that
                // is an empty string.
                if(!TextUtils.isEmpty(String.valueOf(id))) {
                    // Disabled until the request returns, so repeated taps cannot send a second
                    // request; it is re-enabled when the request returns.
                    ivZan.setEnabled(false);
                    // The current selected state is passed as the request flag, so one call serves
                    // both liking and unliking.
                    HttpUtils.zan(commentId + "", 6, ivZan.isSelected(), (model)->{
                        ivZan.setEnabled(true);
                        if(model.success()) {
                            EventBus.getDefault().post(new CommentEvent(MoreCommentListActivity.this.id));
                            EventBus.getDefault().post(new IvZanEvent());
                            // Unliking counts down from the shown text, and liking counts up
                            // from the shown text. For example, with ivZan "12", a like shows
                            // 13 and a later unlike reads "13" and shows 12. Both paths assume the
                            // shown text is a plain integer.
                            if(ivZan.isSelected()){
                                String s = ivZan.getText().toString();
                                ivZan.setText(AppUtils.parseNumber(Integer.valueOf(s) - 1));
                                ivZan.setSelected(false);
                                EventBus.getDefault().post(new MoreCommentEvent(commentId,false, AppUtils.parseNumber(Integer.valueOf(s) - 1)));
                            }else{
                                String s = ivZan.getText().toString();
                                ivZan.setSelected(true);
                                ivZan.setText(AppUtils.parseNumber(Integer.valueOf(s) + 1));
                                EventBus.getDefault().post(new MoreCommentEvent(commentId,true, AppUtils.parseNumber(Integer.valueOf(s) + 1)));
                            }
                        }
                    });
                }

            }
        });
        // The header is added only after all of its listeners are wired.
        addHeaderView(headView);

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_more_comment;
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("commentId", commentId);
        param.put("id", id);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        param.put("type", type);
        // pageSize and pageNumber come from the base list's paging state.
        param.put("commentType", 2);
        // sortType is left out until the user picks a sort, so the first load uses the server's
        // default order.
        if (!TextUtils.isEmpty(sortType)) {
            param.put("sortType", sortType);
        }
        RxManager.http(RetrofitUtils.getApi().commentList(param), false, model -> {
            if (model.success()) {
                // The replies are read from the "list" field of the response, and any failure is
                // passed to the base list's error state.
                completeLoadData(model.dataToList("list", CommentModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @OnClick(R.id.TveditText)
    public void onViewClicked() {
        // Integer.valueOf(type) throws if the "type" extra was missing or not numeric.
        new CommentDialog2(activity, String.valueOf(id), Integer.valueOf(type), tvUserName,commentId).show();
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // A CommentEvent or a Comment2Event for this same item id reloads the replies; events for
        // other items are ignored.
        if (event instanceof CommentEvent && ((CommentEvent) event).id.equals(id)) {
            refresh();
        }
        if (event instanceof Comment2Event && ((Comment2Event) event).id.equals(id)) {
            refresh();
        }
    }
}
