/*
 * Shows a single-choice list of options passed in through the intent and reports the tapped option
 * back to the caller. getIntent packs the options as a JSON string, together with the starting
 * index, the title, an optional top label and optional button text. initView unpacks them,
 * inflates one row per option and marks the row at the starting index as selected. lastSelectView
 * tracks the selection, so tapping another row clears the old row, selects the new one, updates
 * the extra text and records the result.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.SettingModel;
import com.rallerel.utils.GsonUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 设置简单选项类
 */
public class SettingTypeActivity extends BaseActivity {


    @BindView(R.id.vContent)
    LinearLayout vContent;
    @BindView(R.id.tvTopLabel)
    TextView tvTopLabel;
    @BindView(R.id.tvExtra)
    TextView tvExtra;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * The row currently shown as selected; it stays null when the starting index matches no row.
     */
    private View lastSelectView;

    private List<View> viewList = new ArrayList<>();

    /**
     * Passes null button text, so initView never makes btSubmit visible.
     */
    public static Intent getIntent(Context context, String title, List<SettingModel> data, int index, String topLabel) {
        return getIntent(context, title, data, index, topLabel, null);
    }

    public static Intent getIntent(Context context, String title, List<SettingModel> data, int index, String topLabel, String btText) {
        Intent intent = new Intent(context, SettingTypeActivity.class);
        // The options travel as one JSON string, which initView parses element by element.
        intent.putExtra("list", GsonUtils.parseToJson(data));
        intent.putExtra("position", index);
        intent.putExtra("title", title);
        intent.putExtra("topLabel", topLabel);
        intent.putExtra("btText", btText);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting_type;
    }

    @Override
    protected void initView() {
        String list = getIntent().getStringExtra("list");
        titleView.setTitle(getIntent().getStringExtra("title"));
        String topLabel = getIntent().getStringExtra("topLabel");
        String btText = getIntent().getStringExtra("btText");
        if (!TextUtils.isEmpty(btText)) {
            btSubmit.setVisibility(View.VISIBLE);
            btSubmit.setText(btText);
        }
        if (TextUtils.isEmpty(topLabel)) {
            tvTopLabel.setVisibility(View.GONE);
        } else {
            tvTopLabel.setText(topLabel);
        }
        // Defaults to 0, so the first row is selected when no position was passed.
        int position = getIntent().getIntExtra("position", 0);

        try {
            // A malformed element throws JSONException and stops the loop; rows already added stay
            // on screen.
            JSONArray array = new JSONArray(list);
            for (int i = 0; i < array.length(); i++) {
                SettingModel model = GsonUtils.parseToObject(array.getString(i), SettingModel.class);
                View view = View.inflate(activity, R.layout.view_setting_type, null);
                TextView tvTitle = view.findViewById(R.id.tvRTitle);
                Switch vSwith = view.findViewById(R.id.vSwith);
                TextView tvLabel = view.findViewById(R.id.tvRLabel);
                View vDuigou = view.findViewById(R.id.vDuigou);
                tvTitle.setText(model.name);
                tvLabel.setText(model.label);
                // Options flagged isChecked show the switch and hide the vDuigou view; other rows
                // keep the layout's visibility for both.
                if (model.isChecked) {
                    vSwith.setVisibility(View.VISIBLE);
                    vDuigou.setVisibility(View.GONE);
                }
                // At start, only the selected option fills the extra text, and Html.fromHtml
                // renders it as formatted text.
                if (i == position && !TextUtils.isEmpty(model.extra)) {
                    tvExtra.setText(Html.fromHtml(model.extra));
                }
                if (i == position) {
                    lastSelectView = view;
                }

                if (TextUtils.isEmpty(model.label)) {
                    tvLabel.setVisibility(View.GONE);
                }

                // Only the row at position starts selected; a position of 5 with three options
                // selects none.
                view.setSelected(position == i);
                // finalI copies the loop index so the lambda can capture it.
                int finalI = i;
                view.setOnClickListener(v -> {
                    // Tapping the row that is already selected does nothing.
                    if (!view.isSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("text", model.name);
                        intent.putExtra("position", finalI);
                        // setResult only stores the text and index; the screen stays open, and the
                        // caller gets the last stored choice when it finishes.
                        setResult(Activity.RESULT_OK, intent);

                        // An option with no extra leaves the previous extra text in place.
                        if (!TextUtils.isEmpty(model.extra)) {
                            tvExtra.setText(Html.fromHtml(model.extra));
                        }

                        // This is null when no row was selected at start, for example position 5
                        // with three options.
                        if (lastSelectView != null) {
                            lastSelectView.setSelected(false);
                        }
                        v.setSelected(true);
                        lastSelectView = view;

                    }
                });
                vContent.addView(view);

                viewList.add(view);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
