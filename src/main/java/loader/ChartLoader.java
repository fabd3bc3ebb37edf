/*
 * Acts as an RxJava map step. apply casts the query result to day totals, has the presenter build
 * one line data set per chart, packs the four into a ChartData and keeps the source list on it.
 */
package loader;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartData;
import app.chart.ChartPresenter;
import app.chart.ChartType;
import io.reactivex.functions.Function;
import com.example.shell2app.entity.CountEntity;

/**
 * Turns the stored days, oldest first, into the four charts' data sets.
 */
public final class ChartLoader implements Function<Object, ChartData> {
    public final ChartPresenter presenter;

    public ChartLoader(ChartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ChartData apply(Object result) {
        List<CountEntity> records = (List<CountEntity>) result;
        ChartData data = new ChartData(dataSets(records, ChartType.HUMAN, true, "亲喂(分钟)"),
                dataSets(records, ChartType.FEEDER, false, "奶瓶(毫升)"),
                dataSets(records, ChartType.OTHER, true, "辅食(克)"),
                dataSets(records, ChartType.CHANGE, false, "换尿布(次)"));
        data.records = records;
        return data;
    }

    /**
     * The entries come from presenter.buildEntries for the given type, and the paint flag and
     * label go to buildDataSet; the returned list always holds exactly one set.
     */
    public final ArrayList<ILineDataSet> dataSets(List<CountEntity> records, ChartType type, boolean paint, String label) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(presenter.buildDataSet(presenter.buildEntries(records, type), paint, label));
        return sets;
    }
}
