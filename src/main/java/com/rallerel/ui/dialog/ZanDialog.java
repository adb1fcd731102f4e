/*
 * Card showing the current user's total likes and name, read from AppUtils.getUser() when
 * constructed, at 60% width with the scale animation on show. Tapping the shadow view closes it.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

public class ZanDialog extends BaseDialog {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNum)
    TextView tvNum;

    public ZanDialog(Activity activity) {
        super(activity);
        // Builds HTML so that only the count is drawn in red; for example, likeNum 5 gives the
        // sentence with a red 5. %d requires likeNum to be an integer type.
        tvNum.setText(Html.fromHtml(String.format("共获得 <font color='#D5000B'>%d</font> 个赞", AppUtils.getUser().likeNum)));
        // Prefixes the user's display name with the literal "用户".
        tvName.setText("用户"+AppUtils.getUser().showUserName);
        setWidthPercent(60);
    }

    @Override
    protected boolean isShowScaleAnimator() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_zan;
    }

    @OnClick(R.id.klShadow)
    public void onViewClicked() {
        dismiss();
    }
}
