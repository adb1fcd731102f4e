/*
 * Lists courses for download selection and greys out and locks any course whose URL DownloadDao
 * already holds. Each URL's lookup is cached in a map, so the database is asked once per URL until
 * clearMap empties it.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.db.DownloadDao;
import com.rallerel.model.CourseModel;
import com.rallerel.zhengying.R;

import java.util.HashMap;
import java.util.Map;

public class DownloadAdapter extends BaseQuickAdapter<CourseModel, BaseViewHolder> {

	private Map<String, Boolean> map = new HashMap<>();//已下载的课程，true表示下载过了

	public DownloadAdapter() {
		super(R.layout.item_download);
	}

	@Override
	protected void convert(BaseViewHolder helper, CourseModel item) {
		View vRoot = helper.getView(R.id.vRoot);
		ImageView ivCheck = helper.getView(R.id.ivCheck);
		TextView tvTitle = helper.getView(R.id.tvTitle);
		tvTitle.setText(item.name);//课程名字
		// On a cache miss the URL is queried once; later binds of the same URL reuse the cached
		// answer.
		if (!map.containsKey(item.url)) {
			map.put(item.url, DownloadDao.isExistByUrl(item.url));
		}
		if (map.get(item.url)) {//已下载，不可选
			ivCheck.setImageResource(R.drawable.img_m162);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.black9));
			// Forces downloaded courses to unselected so they cannot remain part of a selection.
			item.isSelect = false;
			vRoot.setSelected(false);
		}else {
			ivCheck.setImageResource(R.drawable.selector_view_check);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.black3));
			vRoot.setSelected(item.isSelect);
		}
	}

	/**
	 * Call after downloads change so the next bind asks DownloadDao again instead of using stale
	 * entries.
	 */
	public void clearMap(){
		map.clear();
	}
}
