/*
 * Lets the user pick entries from a list built from the app's init model and returns the picks to
 * the caller: fields for type 1011, positions for type 1012. A caller starts it with
 * startActivity, which puts type, preselected keys, max and canSelectEmpty into extras. initView
 * splits the full list between two adapters: adapter1 holds the chosen entries and adapter2 holds
 * the rest. Taps move an entry from one adapter to the other, and checkSelectEmpty keeps the
 * "selected" tip in step with adapter1. submit packs adapter1's keys and values into a single
 * "keys#values" result string.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.FieldModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.KeyValueModel;
import com.rallerel.ui.adapter.TypeSelectAdapter;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TypeSelectActivity extends BaseActivity {

    @BindView(R.id.vSelectTip1)
    TextView vSelectTip1;
    @BindView(R.id.vSelectTip2)
    TextView vSelectTip2;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    TypeSelectAdapter adapter1, adapter2;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * max starts at 1 but initView overwrites it with the "max" extra, which also defaults to 1.
     */
    private int type, max = 1;

    /**
     * Uses canSelectEmpty false, so an empty selection is refused on submit.
     */
    public static void startActivity(Activity activity, int type, String keys, int max) {
        startActivity(activity, type, keys, max, false);
    }

    public static void startActivity(Activity activity, int type, String keys, int max, boolean canSelectEmpty) {
        Intent mIntent = new Intent(activity, TypeSelectActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("keys", keys);
        mIntent.putExtra("max", max);
        mIntent.putExtra("canSelectEmpty", canSelectEmpty);
        // The type doubles as the request code, so the caller's onActivityResult can tell which
        // picker returned by its requestCode.
        activity.startActivityForResult(mIntent, type);
    }

    /**
     * Uses a default limit of 3 selections.
     */
    public static void startActivity(Activity activity, int type, String keys) {
        startActivity(activity, type, keys, 3);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_type_select;
    }

    @Override
    protected void initView() {
        // With no "type" extra, the screen behaves as the 1011 picker.
        type = getIntent().getIntExtra("type", 1011);
        max = getIntent().getIntExtra("max", 1);
        scrollView.setNestedScrollingEnabled(false);
        adapter1 = new TypeSelectAdapter(true);
        adapter2 = new TypeSelectAdapter(false);
        List<KeyValueModel> list = getDatas();
        String keys = getIntent().getStringExtra("keys");
        // keys is comma separated. For example, "3,7" moves the entries whose keys are "3" and "7"
        // into adapter1, in list order. Keys with no matching entry are ignored.
        if (!TextUtils.isEmpty(keys)) {
            String[] ks = keys.split(",");
            List<String> keyList = new ArrayList<>();
            for (String k : ks) {
                keyList.add(k);
            }
            // Removing through the iterator keeps matched entries out of adapter2 without a
            // ConcurrentModificationException.
            for (Iterator<KeyValueModel> iterator = list.iterator(); iterator.hasNext(); ) {
                KeyValueModel k = iterator.next();
                if (keyList.contains(k.key)) {
                    adapter1.addData(k);
                    iterator.remove();
                }
            }
        }
        adapter2.setNewData(list);

        // Type 1011 keeps the title and tip texts from the layout; only 1012 replaces them.
        if (type == 1011) {

        } else if (type == 1012) {
            titleView.setTitle("选择职务");
            vSelectTip1.setText("已选择职务");
            vSelectTip2.setText("请选择职务");
        }

        recycler1.setAdapter(adapter1);
        recycler2.setAdapter(adapter2);
        recycler1.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler2.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler1.addItemDecoration(new MyDecoration(4, 20, false));
        recycler2.addItemDecoration(new MyDecoration(4, 20, false));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving an entry back has no limit, and the entry goes to the end of adapter2
                // rather than its former position.
                KeyValueModel model = (KeyValueModel) adapter.getItem(position);
                adapter.remove(position);
                adapter2.addData(model);
                checkSelectEmpty();
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Preselected entries may already exceed max, so any count at or above max stops
                // further taps here.
                if (adapter1.getItemCount() >= max) {
                    ToastUtils.show(String.format("最多只能选择%d个", max));
                    return;
                }
                KeyValueModel model = (KeyValueModel) adapter.getItem(position);
                adapter.remove(position);
                adapter1.addData(model);
                checkSelectEmpty();
            }
        });

        checkSelectEmpty();
    }

    private List<KeyValueModel> getDatas() {
        // When allowed, an extra entry with key "-1" is put first as the "all" choice.
        boolean canSelectEmpty = getIntent().getBooleanExtra("canSelectEmpty", false);
        List<KeyValueModel> list = null;
        if (type == 1011) {
            List<FieldModel> fields = AppUtils.getInitMode().allField;
            list = new ArrayList<>();
            for (FieldModel f : fields) {
                list.add(new KeyValueModel(String.valueOf(f.id), f.name));
            }
            if (canSelectEmpty)
                list.add(0, new KeyValueModel("-1", "全部领域"));
        } else if (type == 1012) {
            List<InitModel.PositionsBean> positions = AppUtils.getInitMode().positions;
            list = new ArrayList<>();
            for (InitModel.PositionsBean f : positions) {
                list.add(new KeyValueModel(String.valueOf(f.id), f.name));
            }
            if (canSelectEmpty)
                list.add(0, new KeyValueModel("-1", "全部职务"));
        }
        return list;
    }

    private void checkSelectEmpty() {
        // The tip is shown only while at least one entry is selected.
        vSelectTip1.setVisibility(adapter1.getData() == null || adapter1.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void submit(View view) {
        // An empty selection either returns RESULT_OK with no "result" extra, when canSelectEmpty
        // is set, or shows a toast built from the title and stays open.
        if (adapter1.getData() == null || adapter1.getData().isEmpty()) {
            boolean canSelectEmpty = getIntent().getBooleanExtra("canSelectEmpty", false);
            if (canSelectEmpty) {
                Intent it = new Intent();
                setResult(RESULT_OK, it);
                finish();
            } else {
                ToastUtils.show("请" + titleView.getTitle());
            }
            return;
        }
        List<KeyValueModel> ms = adapter1.getData();
        StringBuffer keys = new StringBuffer();
        StringBuffer values = new StringBuffer();
        for (KeyValueModel m : ms) {
            keys.append(m.key + ",");
            values.append(m.value + "、");
        }
        // The trailing separators are dropped; this is safe because the list is non-empty here.
        // For keys "3" and "7" with values "A" and "B", the result is "3,7#A、B".
        keys.deleteCharAt(keys.length() - 1);
        values.deleteCharAt(values.length() - 1);
        Intent it = new Intent();
        it.putExtra("result", keys + "#" + values);
        setResult(RESULT_OK, it);
        finish();
    }

}
