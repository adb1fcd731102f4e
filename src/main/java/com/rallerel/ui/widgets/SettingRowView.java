/*
 * A settings row that combines a title, an optional left icon, left and right labels, an arrow, a
 * divider and a switch, configured from R.styleable.SettingRow in initView. The switch can be tied
 * to a boolean preference: setChecked(key, def) loads it, and every later toggle is saved under
 * that key before it reaches the external listener. The view's tag holds an int position that is
 * set together with a label and read back by getSelectPosition.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

/**
 * 设置控件
 *
 */
public class SettingRowView extends BaseView implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRightLabel)
    TextView tvRightLabel;
    @BindView(R.id.tvLeftLabel)
    TextView tvLeftLabel;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.vSwith)
    Switch vSwith;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;


    private String prefrenceKey;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SettingRowView(Context context) {
        super(context);
    }

    public SettingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_setting_row;
    }

    @Override
    protected void initView(TypedArray types) {
        // attribute indices within R.styleable.SettingRow
        String title = types.getString(5);
        // Besides the title at index 5, the indices are 2 right label, 1 left label, 0 left icon,
        // 3 divider (default true) and 4 switch (default false).
        String rightLabel = types.getString(2);
        String leftLabel = types.getString(1);
        int leftRes = types.getResourceId(0, 0);
        boolean showLine = types.getBoolean(3, true);
        boolean showSwitch = types.getBoolean(4, false);
        // A left icon id of 0 means none, so ivLeft keeps its layout visibility.
        if (leftRes!=0){
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(leftRes);
        }
        tvName.setText(title);
        vLine.setVisibility(showLine ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(rightLabel))
            tvRightLabel.setText(rightLabel);
        if (!TextUtils.isEmpty(leftLabel)) {
            tvLeftLabel.setVisibility(VISIBLE);
            tvLeftLabel.setText(leftLabel);
        }
        vSwith.setVisibility(showSwitch ? VISIBLE : GONE);
        // A visible switch replaces the arrow. Without the switch, the arrow keeps its layout
        // visibility.
        if (showSwitch) {
            ivArrow.setVisibility(GONE);
        }
        // The row listens to the switch itself so it can persist the state before forwarding it.
        vSwith.setOnCheckedChangeListener(this);
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.SettingRow;
    }

    public void setRightLabel(String rightLabel, int position) {
        setTag(position);
        tvRightLabel.setText(rightLabel);
    }

    public String getRightLabel() {
        return tvRightLabel.getText().toString();
    }

    public void setLeftLabel(String rightLabel, int position) {
        setTag(position);
        setLeftLabel(rightLabel);
    }

    public void setTitle(String title) {
        tvName.setText(title);
    }

    /**
     * Null or empty text hides the left label; any other text shows it.
     */
    public void setLeftLabel(String rightLabel) {
        tvLeftLabel.setVisibility(TextUtils.isEmpty(rightLabel) ? GONE : VISIBLE);
        tvLeftLabel.setText(rightLabel);
    }

    public String getLeftLabelText() {
        return tvLeftLabel.getText().toString();
    }

    public int getSelectPosition() {
        // The tag is parsed from its string form, for example a tag of 3 gives 3. A view with no
        // tag gives 0.
        return getTag() == null ? 0 : Integer.parseInt(getTag().toString());
    }

    public void setChecked(boolean checked) {
        vSwith.setChecked(checked);
    }


    public boolean isChecked() {
        return vSwith.isChecked();
    }


    public void setChecked(String keyName,boolean def) {
        this.prefrenceKey = keyName;
        // Switch.setChecked fires onCheckedChanged only when the state changes. So loading a value
        // that differs from the current one writes it back to the preference and notifies the
        // listener.
        vSwith.setChecked(PreferenceUtils.getBoolean(getContext(), prefrenceKey,def));
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a key, toggles are only forwarded, not persisted.
        if (!TextUtils.isEmpty(prefrenceKey)) {
            PreferenceUtils.setBoolean(getContext(), prefrenceKey, isChecked);
        }
        if (checkedChangeListener!=null){
            checkedChangeListener.onCheckedChanged(buttonView,isChecked);
        }
    }

    public void setArrowViewVisibility(int visibility) {
        ivArrow.setVisibility(visibility);
    }


}
