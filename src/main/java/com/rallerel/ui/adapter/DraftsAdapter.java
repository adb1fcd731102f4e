/*
 * Binds each saved Note draft to a title, its update time joined with its group name, and an edit
 * button that reopens PublishActivity. The title is the note's bgColor text when that is
 * non-empty. Otherwise it is derived from the group name, and for groups other than article or
 * topic from the isEncrypt flag.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.Note;
import com.rallerel.ui.activity.PublishActivity;
import com.rallerel.zhengying.R;

/**
 * 草稿箱适配器
 */
public class DraftsAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

	Activity activity;

	public DraftsAdapter(Activity activity) {
		super(R.layout.activity_drafts);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, Note item) {
		TextView tvName = helper.getView(R.id.tvName);
		TextView tvJob = helper.getView(R.id.tvJob);
		TextView tvAttent = helper.getView(R.id.tvAttent);
		if (!TextUtils.isEmpty(item.getBgColor())) {
			tvName.setText(item.getBgColor());
		} else {
			if(item.getGroupName().equals("文章")){
				tvName.setText("发布文章");
			}else if(item.getGroupName().equals("话题")){
				tvName.setText("发布话题");
			} else {
				// For a group that is neither 文章 nor 话题, isEncrypt 1 selects the image title and
				// any other value selects the video title.
				if(item.getIsEncrypt()==1){
					tvName.setText("分享图片");
				}else{
					tvName.setText("分享视频");
				}
			}

		}
		tvJob.setText(item.getUpdateTime() + "  " + item.getGroupName());
		tvAttent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Group name maps to the PublishActivity type: 政英 gives 1, 文章 gives 4, 话题 gives 5,
				// and any other name stays 0.
				int type = 0;
				if(item.getGroupName().equals("政英")){
					type = 1;
				}else if(item.getGroupName().equals("文章")){
					type = 4;
				} else if(item.getGroupName().equals("话题")){
					type = 5;
				}
				Bundle bundle = new Bundle();
				// The note travels under the key "itme" with flag 1, and it can be read back only
				// under that exact key.
				bundle.putSerializable("itme", item);
				bundle.putInt("flag", 1);
				PublishActivity.startActivity(activity, type, bundle);
			}
		});
	}
}
