/*
 * Abstract fragment pager adapter whose page count, titles and item ids all come from a
 * replaceable list of FieldModel entries; subclasses supply the fragments.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rallerel.model.FieldModel;

import java.util.List;

public abstract class ChangedPagerAdapter extends FragmentPagerAdapter {
  protected FragmentManager fm;
  List<FieldModel> titleList;

  public ChangedPagerAdapter(FragmentManager fm, List<FieldModel> titleList) {
    super(fm);
    this.fm = fm;
    this.titleList = titleList;
  }

  public void setTitleList(List<FieldModel> titles) {
    this.titleList = titles;
  }

  /**
   * Falls back to the superclass title when the list is null or shorter than the position.
   */
  @Nullable @Override public CharSequence getPageTitle(int position) {
    return titleList!=null&&titleList.size()>position?titleList.get(position).name:super.getPageTitle(position);
  }

  @Override
  public int getCount() {
    return titleList.size();
  }

  /**
   * FragmentPagerAdapter names its cached fragments by this id, so pages are tied to model ids,
   * not to positions.
   */
  @Override
  public long getItemId(int position) {
    return titleList.get(position).id;
  }
}
