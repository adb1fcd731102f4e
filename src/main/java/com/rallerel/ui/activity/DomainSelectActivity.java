/*
 * Lets the user pick up to three field labels: recycler1 shows the chosen ones, recycler2 shows
 * the rest of the app's field list, and tapping a chip moves it to the other grid. A "list" extra
 * of fields chosen earlier fills recycler1 and removes entries with the same names from recycler2.
 * The right title action returns the chosen fields as JSON in the "list" extra with RESULT_OK.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.FieldModel;
import com.rallerel.ui.adapter.DomainSelectAdapter;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class DomainSelectActivity extends BaseActivity {
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    private DomainSelectAdapter adapter1, adapter2;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_domain_select;
    }

    @Override
    protected void initView() {
        // JSON of the fields chosen earlier, or null on a first pick.
        String list = getIntent().getStringExtra("list");
        adapter1 = new DomainSelectAdapter(true);
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler1.addItemDecoration(new MyDecoration(3, DensityUtils.dp2px(activity, 16), true));
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            FieldModel model = adapter1.getItem(position);
            // A field moved back is appended to the end of recycler2, not returned to its former
            // place.
            adapter2.addData(model);
            adapter1.remove(position);
        });

        adapter2 = new DomainSelectAdapter(false);
        adapter2.setNewData(AppUtils.getInitMode().allField);
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler2.addItemDecoration(new MyDecoration(4, DensityUtils.dp2px(activity, 16), true));
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            // The cap is checked before moving, so tapping cannot grow recycler1 past three.
            if (adapter1.getItemCount() == 3) {
                ToastUtils.show("最多选择3个标签");
            } else {
                FieldModel model = adapter2.getItem(position);
                // Removes the item from the adapter's backing list, refreshes the whole grid, then
                // appends it to the chosen grid.
                adapter2.getData().remove(position);
                adapter2.notifyDataSetChanged();
                adapter1.addData(model);

            }
        });

        titleView.setRightTextClickListener(v -> {
            if (adapter1.getItemCount() == 0) {
                ToastUtils.show("请选择至少一个标签");
            } else {
                Intent intent = new Intent();
                // Serialized from recycler1's data; CreateGroupActivity parses it under request
                // code 1 and passes it back on the next launch.
                intent.putExtra("list", GsonUtils.parseToJson(adapter1.getData()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        if (!TextUtils.isEmpty(list)) {
            List<FieldModel> fieldModels = GsonUtils.parseToList(list, FieldModel.class);

            if (adapter1 != null) {
                adapter1.setNewData(fieldModels);
                // data is the same list the removals below act on, so its size shrinks while the
                // loops run.
                List<FieldModel> data = adapter2.getData();

                // Matching is by name, not id. Only lists of one, two or three entries are
                // stripped from recycler2; other sizes only fill recycler1.
                if (fieldModels.size() == 1) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).name.equals(fieldModels.get(0).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                        }

                    }
                }
                // after a removal, step back so the shifted element is checked too
                if (fieldModels.size() == 2) {
                    // Example: available [A, B, C, D] and chosen [B, D]. B is removed at index 1,
                    // i steps back so C, now at index 1, is checked, then D is removed, leaving
                    // [A, C].
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).name.equals(fieldModels.get(0).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                            i--;
                        } else if (data.get(i).name.equals(fieldModels.get(1).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                            i--;
                        }

                    }
                }
                // The same scan as the two-label case, with a third name to match.
                if (fieldModels.size() == 3) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).name.equals(fieldModels.get(0).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                            i--;
                        } else if (data.get(i).name.equals(fieldModels.get(1).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                            i--;
                        } else if (data.get(i).name.equals(fieldModels.get(2).name)) {
                            adapter2.getData().remove(i);
                            adapter2.notifyDataSetChanged();
                            i--;
                        }

                    }
                }

            }
        }

    }
}
