/*
 * Draws one navigation tab as a label plus an underline view. The title comes from the nav_tab
 * styleable, and the label is bolded while the tab is selected. getXOffset and getYOffset return
 * negative pixel offsets built from fixed dp values and the label width.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.utils.DensityUtils;
import com.rallerel.zhengying.R;

public class NavTabView extends BaseView {
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.vUnderline)
  View vUnderline;

  public NavTabView(Context context) {
    super(context);
  }

  public NavTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_nav_tab;
  }

  @Override
  protected void initView(TypedArray typedArray) {
    // Attributes are read by index in nav_tab order, and index 0 is the title.
    String title = typedArray.getString(0);
    tvName.setText(title);
    typedArray.getBoolean(1, false);
  }

  public void setTitle(String title) {
    tvName.setText(title);
  }

  public TextView getTextView() {
    return tvName;
  }

  /**
   * Computes -(18 dp + half the label width). At density 2 with a 100 px label this is -(36 + 50)
   * = -86. The width is 0 before layout, which leaves just -18 dp.
   */
  public int getXOffset() {
    return -(DensityUtils.dp2px(getContext(), 18) + tvName.getWidth() / 2);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    tvName.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
  }

  public int getYOffset() {
    return -DensityUtils.dp2px(getContext(), 5);
  }

  @Override
  protected int[] getStyleResId() {
    return R.styleable.nav_tab;
  }
}
