/*
 * A fragment whose initView looks up four line charts and creates the shared date formatter.
 * onStart and onResume each ask ChartPresenter to run its query. The resulting ChartData arrives
 * in bindData through ChartConsumer. bindData styles each chart through setupChart and loads one
 * data-set list into it. All four charts label their x-axis from the same records list.
 */
package app.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sample.xbvideo.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import base.BasePresenter;
import com.example.shell2app.entity.CountEntity;

public class ChartFragment extends BaseFragment implements ChartPresenter.ChartView {

    public LineChart humanChart;
    public LineChart feederChart;
    public LineChart otherChart;
    public LineChart changeChart;
    public DateValueFormatter formatter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ChartPresenter();
    }

    @Override
    public final void initView() {
        humanChart = (LineChart) findView(R.id.fc_human_chart);
        feederChart = (LineChart) findView(R.id.fc_feeder_chart);
        otherChart = (LineChart) findView(R.id.fc_other_chart);
        changeChart = (LineChart) findView(R.id.fc_change_chart);
        formatter = new DateValueFormatter();
    }

    @Override
    public final void releaseViews() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ChartPresenter) presenter).subscribe(this);
    }

    @Override
    public final void onStart() {
        // A normal start calls onStart and then onResume, so the query runs and the charts are
        // bound twice. Each subscription goes into the presenter's composite disposable.
        super.onStart();
        ((ChartPresenter) presenter).subscribe(this);
    }

    public final void setupChart(
            LineChart chart, ArrayList<ILineDataSet> dataSet, List<CountEntity> records
    ) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        // formatter stays null until initView runs. Without it, the x-axis would label points
        // with raw timestamp floats.
        if (formatter != null) {
            xAxis.setValueFormatter(formatter);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelRotationAngle(-45f);
        // Labels are forced onto evenly spaced positions, at most 10. With 3 records the count is
        // 3, with 25 records it is capped at 10, and with no records it is 0.
        xAxis.setLabelCount(records.size() > 10 ? 10 : records.size(), true);

        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        // Pinning the minimum keeps the left axis starting at 0 whatever the data, with about 5
        // labels that are not forced.
        leftAxis.setAxisMinimum(0);

        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        // invalidate makes the chart redraw now with the new data.
        chart.invalidate();
    }

    public final void bindData(ChartData result, List<CountEntity> records) {
        // A null result leaves all four charts showing their previous data.
        if (result == null) return;
        setupChart(humanChart, result.humanSets, records);
        setupChart(feederChart, result.feederSets, records);
        setupChart(otherChart, result.otherSets, records);
        setupChart(changeChart, result.changeSets, records);
    }
}
