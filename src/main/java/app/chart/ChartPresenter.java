package app.chart;

import androidx.fragment.app.Observable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.sample.xbvideo.R;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.ColorResolver;
import disposables.Disposable;
import entity.CountEntity;
import loader.ChartLoader;
import mainthread.MainScheduler;
import operators.ObservableMap;
import schedulers.IoScheduler;

public final class ChartPresenter extends BasePresenter {

    public final void subscribe(ChartFragment fragment) {
        // All records, oldest first, are mapped by ChartLoader on the IO scheduler. Results arrive
        // on the main thread, where consumer 0 handles data and consumer 1 handles errors.
        Disposable disposable = new ObservableMap<>(Observable.fromCallable(new QueryTask(this, 0)), new ChartLoader(this))
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainScheduler.get())
                .subscribe(/*onNext=*/new ChartConsumer(fragment, 0), /*onError=*/new ChartConsumer(fragment, 1));
        // Every call adds its disposable here, alongside all earlier ones.
        this.subscriptions.add(disposable);
    }

    public final List<Entry> buildEntries(List<CountEntity> records, ChartKind kind) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            CountEntity r = records.get(i);
            // A millisecond timestamp near 1.7e12 exceeds float's 24-bit mantissa, so it rounds to
            // steps of 2^17 ms (about 131 s). Points a few seconds apart can share an x value.
            float age = r.timeStamp;
            int count;
            // kind must be a ChartType, or the cast throws ClassCastException.
            switch (((ChartType) kind).code) {
                case 0:
                    count = r.humanCount;
                    break;
                case 1:
                    count = r.feederCount;
                    break;
                case 2:
                    count = r.otherCount;
                    break;
                case 3:
                    count = r.changeCount;
                    break;
                case 4:
                    count = r.totalCount;
                    break;
                default:
                    count = r.averageCount;
                    break;
            }
            entries.add(new Entry(age, count));
        }
        return entries;
    }

    public final LineDataSet buildDataSet(List<Entry> entries, boolean paint, String label) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4f);
        // paint chooses between the two fixed colours, and each is applied to both the line and
        // the circles.
        if (paint) {
            dataSet.setColor(ColorResolver.resolve(R.color._F90068));
            dataSet.setCircleColor(ColorResolver.resolve(R.color._F90068));
        } else {
            dataSet.setColor(ColorResolver.resolve(R.color._FEB357));
            dataSet.setCircleColor(ColorResolver.resolve(R.color._FEB357));
        }
        return dataSet;
    }

    public interface ChartView {
    }

    public interface ChartKind {

    }
}
