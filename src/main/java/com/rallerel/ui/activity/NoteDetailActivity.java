/*
 * Note detail screen laid out from act_note_detail. Its two title bar icons only show toasts: "删除"
 * for the right image and "分享" for the second right image.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.rallerel.base.BaseActivity;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

/**
 * @Description: 笔记详情
 */
public class NoteDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_note_detail;
    }

    @Override
    protected void initView() {
        titleView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("删除");
            }
        });
        titleView.setRightSecImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("分享");
            }
        });

    }

}
