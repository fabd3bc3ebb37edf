/*
 * Loads count records and turns them into chart lines. subscribe runs QueryTask kind 0, which
 * reads all records in ascending time order, and maps them through ChartLoader. The result goes to
 * a ChartConsumer of kind 0 and any error to one of kind 1. buildEntries and buildDataSet convert
 * records into plotted points and styled line sets.
 */
package app.chart;

import io.reactivex.Observable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.sample.xbvideo.R;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.ColorResolver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import loader.ChartLoader;
import com.example.shell2app.entity.CountEntity;

public final class ChartPresenter extends BasePresenter {

    public final void subscribe(ChartFragment fragment) {
        // The query and mapping run on the IO scheduler, while delivery runs on the main thread so
        // bindData can touch views. The disposable is kept in the shared compositeDisposable.
        Disposable disposable = new ObservableMap<>(Observable.fromCallable(new QueryTask(this, 0)), new ChartLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(/*onNext=*/new ChartConsumer(fragment, 0), /*onError=*/new ChartConsumer(fragment, 1));
        this.compositeDisposable.add(disposable);
    }

    /**
     * Makes one Entry per record, in list order: x comes from the timestamp and y from the count
     * column chosen by the ChartType code. kind must be a ChartType, or the cast below throws.
     */
    public final List<Entry> buildEntries(List<CountEntity> records, ChartKind kind) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            CountEntity r = records.get(i);
            // x is in hours: milliseconds near 1.7e12 exceed float's 24-bit mantissa and would round
            // a day's midnight into the day before; in hours every midnight is exact.
            float age = (float) (r.timeStamp / 3600000d);
            int count;
            switch (((ChartType) kind).code) {
                case 0:
                    count = r.humanFeedCount;
                    break;
                case 1:
                    count = r.feederFeedCount;
                    break;
                case 2:
                    count = r.otherFeedCount;
                    break;
                case 3:
                    count = r.changeDiaperCount;
                    break;
                case 4:
                    count = r.defecateCount; // TOTAL plots the DAO's DEFECATE_COUNT column
                    break;
                default:
                    count = r.milkcount; // AVERAGE plots the DAO's MILKCOUNT column
                    break;
            }
            // For example, timeStamp 7200000 with code 1 and feederFeedCount 3 gives the entry
            // (2.0, 3).
            entries.add(new Entry(age, count));
        }
        return entries;
    }

    /**
     * paint picks one of two fixed colour resources, used for both the line and its circles. Line
     * width 2.5 and circle radius 4 are set either way.
     */
    public final LineDataSet buildDataSet(List<Entry> entries, boolean paint, String label) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4f);
        if (paint) {
            dataSet.setColor(ColorResolver.resolve(R.color._F90068));
            dataSet.setCircleColor(ColorResolver.resolve(R.color._F90068));
        } else {
            dataSet.setColor(ColorResolver.resolve(R.color._FEB357));
            dataSet.setCircleColor(ColorResolver.resolve(R.color._FEB357));
        }
        return dataSet;
    }

    /**
     * Has no methods. ChartConsumer casts it to ChartFragment to reach bindData.
     */
    public interface ChartView {
    }

    /**
     * Has no methods. buildEntries casts it to ChartType to read its code.
     */
    public interface ChartKind {

    }
}
