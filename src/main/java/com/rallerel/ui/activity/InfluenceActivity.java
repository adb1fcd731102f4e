/*
 * Shows the user's influence score, the share of users below it and a seven-point line chart of
 * recent influence values, with a RuleView strip aligned under the chart. initView fetches the
 * data, checks it, then calls initChart and setData in that order and aligns the strip after
 * layout. Selecting a chart point moves the strip's selection to the matching slot. Taps on the
 * title, the detail row, the help icon and the button open other screens.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.RuleViewEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.EffectDataModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.MyMarkerView;
import com.rallerel.ui.widgets.RuleView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.XValueFormatter;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//影响力
public class InfluenceActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.ruleView)
    RuleView ruleView;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.vDetail)
    DrawableTextView vDetail;
    @BindView(R.id.vStatus)
    View vStatus;

    @BindView(R.id.textView60)
    TextView textView60;
    @BindView(R.id.tvWH)
    ImageView   tvWH;
    @BindView(R.id.button)
    Button button;

    /**
     * Filled only from the seven-day response, and at least seven entries are needed before it is
     * used.
     */
    private List<EffectDataModel> effectDataModels;
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_influence;
    }



    @Override
    protected void initView() {
        // Concatenating with "" turns the numeric effect field into text.
        textView60.setText(AppUtils.getUser().effect+"");

        HttpParam param =new HttpParam();
        RxManager.http(RetrofitUtils.getApi().listSevenEffectData(param), false,model -> {
            if (model.success()){
                effectDataModels= model.dataToList(EffectDataModel.class);
                // Fewer than seven entries, or none, leaves the chart empty, because the plotting
                // below reads indexes 0 to 6 directly.
                if (effectDataModels == null || effectDataModels.size() < 7) {
                    return;
                }
                ruleView.setTextList(effectDataModels);
                initChart(chart);
                List<Entry> values = new ArrayList<>();
                // The list is plotted in reverse: index 6 goes at x=0.5 and index 0 at x=6.5, so
                // the first returned entry is the rightmost point. The half-integer x values put
                // each point in the middle of one of the seven unit slots between 0 and 7.
                values.add(new Entry(0.5f, effectDataModels.get(6).getEffectValue()));
                values.add(new Entry(1.5f, effectDataModels.get(5).getEffectValue()));
                values.add(new Entry(2.5f, effectDataModels.get(4).getEffectValue()));
                values.add(new Entry(3.5f, effectDataModels.get(3).getEffectValue()));
                values.add(new Entry(4.5f, effectDataModels.get(2).getEffectValue()));
                values.add(new Entry(5.5f, effectDataModels.get(1).getEffectValue()));
                values.add(new Entry(6.5f, effectDataModels.get(0).getEffectValue()));
                setData(chart, values);
                // Posting defers the alignment until after layout, when the chart's content
                // rectangle has real bounds.
                chart.post(() -> {
                    //计算左边距,然后设置
                    LinearLayout.LayoutParams layoutparam = (LinearLayout.LayoutParams) ruleView.getLayoutParams();
                    // Moving the strip's left margin to the plot area's left edge lines its slots
                    // up with the chart's x slots rather than with the y-axis labels.
                    layoutparam.leftMargin = (int) chart.getContentRect().left;
                    ruleView.setLayoutParams(layoutparam);

                    //设置偏移 总共7份，去除一半的距离
                    ruleView.setOffset((int) (chart.getContentRect().width() / 7 / 2));
                });
            }
        });
        StatusBarUtils.setStatusHightView(activity, vStatus);
        // The percentage is inserted inside a font tag, so only the number is shown in the yellow
        // colour.
        tvPercent.setText(Html.fromHtml(String.format("高于<font color='#F8E71C'>%s</font>的用户", AppUtils.getUser().percentage+"")));
    }
    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    private void initChart(LineChart chart) {
        //初始化
        chart.setNoDataText("");
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        // The extra 10 units at top and bottom keep the end circles and the marker from being
        // clipped by the view's edges.
        chart.setExtraOffsets(0f, 10f, 0f, 10f);

        //设置markerview
        MyMarkerView mv = new MyMarkerView(activity);
        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        //不可拖动 缩放
        chart.setDragEnabled( false);
        // Dragging and zooming are off so that the seven slots keep their width, which the strip's
        // margin and offset were computed from.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setMinOffset(0);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //设置ruleview滚动到这个点
                ruleView.setSelectPosition((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //初始化 X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Axis labels are turned off, so the fixed day-label formatter below only takes effect if
        // label drawing is turned back on.
        xAxis.setDrawLabels(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置文本格式
        Map<Float, String> stringMap = new HashMap<>();
        stringMap.put(0.5f, "22日");
        stringMap.put(1.5f, "23日");
        stringMap.put(2.5f, "24日");
        stringMap.put(3.5f, "25日");
        stringMap.put(4.5f, "26日");
        stringMap.put(5.5f, "27日");
        stringMap.put(6.5f, "28日");
        xAxis.setValueFormatter(new XValueFormatter(stringMap));
        // 最大范围  当数据集数据过少时需要这个属性
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(9, true);
        // Fixing the axis to 0 to 7 keeps the seven-slot geometry whatever the data is. The strip
        // offset in initView depends on it.
        xAxis.setAxisMaximum(7f);
        xAxis.setTextColor(Color.parseColor("#CCCCCC"));
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0);
        xAxis.setAvoidFirstLastClipping(false);

        //初始化Y轴
        YAxis yAxis = chart.getAxisLeft();
        // 右侧 Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxisRenderer rightYAxisRender = chart.getRendererRightYAxis();

        LogUtils.e(rightYAxisRender.getGridClippingRect().width() + "....");

        yAxis.setGridColor(Color.parseColor("#EEEEEE"));
        yAxis.setDrawAxisLine(false);
        // Dashes of 20 on and 20 off with no phase.
        yAxis.enableGridDashedLine(20, 20, 0);
        yAxis.setGridLineWidth(2f);
        yAxis.setTextColor(Color.parseColor("#CCCCCC"));
        yAxis.setTextSize(12f);
        yAxis.setLabelCount(5, true);
        yAxis.setXOffset(10);
        // A zero minimum keeps the baseline at 0 instead of letting the axis start near the
        // smallest value.
        yAxis.setAxisMinimum(0f);

        chart.getLegend().setEnabled(false);
    }

    private void setData(LineChart chart, List<Entry> values) {

        LineDataSet set1;

        // The existing first dataset is reused when the chart already has data, and the chart is
        // notified so it recalculates. Otherwise a new styled dataset is built.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "影响力");
            initLineDataSet(chart, set1);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }

        // The line is animated along x for 500 ms after every data update, on both the reuse path
        // and the new-data path.
        chart.animateX(500);//X轴
        chart.invalidate();
    }

    /**
     * 对lineDataSet的样式处理
     *
     * @param chart          实例
     * @param set1           lineDataSet
     */
    private void initLineDataSet(LineChart chart, LineDataSet set1) {

            // Values are not printed on the points, so the value text size set below has no
            // visible effect while this stays false.
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#D5000B"));
            set1.setCircleColor(Color.parseColor("#D5000B"));

            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            set1.setValueTextSize(9f);
            //虚线
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setDrawFilled(false);

    }

    @OnClick({R.id.titleView, R.id.vDetail,R.id.tvWH,R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleView:

                Intent intent=new Intent(activity, WebShotActivity.class);
                // The page address carries the current user's id as a query value.
                intent.putExtra("url","http://rank.example:9906/#/rankList?id="+ AppUtils.getUser().id);
                startActivity(intent);
                break;
            case R.id.vDetail:
                startActivity(ImpactRecordActivity.class);
                break;
            case R.id.tvWH:
                startActivity(PrivilegeActivity.class);
                break;
            case R.id.button:
                startActivity(ObtainInfluenceActivity.class);
                break;
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);

        if (event instanceof RuleViewEvent) {
        }
    }
}
