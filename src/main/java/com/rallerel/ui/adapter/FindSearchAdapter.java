/*
 * Shows search-history entries in a classic list adapter; each row has the entry's name and a
 * delete icon. A delete tap passes the row position to a MyItemClick listener registered by the
 * caller. The adapter itself never removes entries, so removal and any refresh are left to the
 * listener's owner.
 */
package com.rallerel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallerel.download.SearchHistory;
import com.rallerel.zhengying.R;

import java.util.List;

public class FindSearchAdapter extends BaseAdapter{

	private List<SearchHistory> lists;
	private Context context;
	MyItemClick myItemClick;
	
	
	public FindSearchAdapter(Context context,List<SearchHistory> lists){
		this.context = context;
		// The list is held by reference, so changes the caller makes to it appear after a data-set
		// change notification.
		this.lists = lists;
	}
	public void setOnItemClick(MyItemClick myItemClick)
	{
	  this.myItemClick=myItemClick;
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated, and its child views are cached in a ViewHolder tag, only on first
		// creation; recycled rows read them back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.findsearch_itme, null);
			viewHolder.findSearchText = convertView.findViewById(R.id.findSearchText);
			viewHolder.findDelete = convertView.findViewById(R.id.findDelete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.findSearchText.setText(lists.get(position).getName());
		
		// A fresh listener is set on every bind so the captured position matches the row now shown
		// rather than one from a recycled view.
		viewHolder.findDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, a delete tap does nothing.
				if (myItemClick !=null) {
					myItemClick.onClick(position);
				}
			}
		});
		return convertView;
	}

	public interface MyItemClick{
		public void onClick(int position);
	}

	class ViewHolder {
		private TextView findSearchText;
		private ImageView findDelete;
	}
}
