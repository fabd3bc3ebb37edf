/*
 * Shows the list of stored day totals and reloads it from the database each time the tab becomes
 * visible. initView wires the RecyclerView and adapter once, and reloadData replaces the adapter's
 * whole data set with the query result, delivered on the main thread.
 */
package app.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shell2app.tab.detail.DetailActivity;
import com.example.shell2app.tab.history.HistoryAdapter;
import com.sample.xbvideo.R;

import java.util.List;

import app.chart.QueryTask;
import base.BaseFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.example.shell2app.entity.CountEntity;

/**
 * The stored days, newest first. A row opens that day's detail.
 */
public class HistoryFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public final void initView() {
        recyclerView = (RecyclerView) findView(R.id.hs_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new HistoryAdapter();
        // The clicked row's CountEntity supplies the year, month and day, so the detail screen
        // queries exactly that date.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            CountEntity day = adapter.getItem(position);
            DetailActivity.start(requireContext(), day.year, day.month, day.day);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs each time the tab is shown, the first time included.
     */
    @Override
    public final void reloadData() {
        // The subscription goes into the presenter's disposable, which BaseFragment disposes in
        // onDestroy, so a query still running at that point never delivers its result.
        presenter.compositeDisposable.add(Observable.fromCallable(new QueryTask(presenter, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(days -> adapter.setNewData((List<CountEntity>) days), Throwable::printStackTrace));
    }
}
