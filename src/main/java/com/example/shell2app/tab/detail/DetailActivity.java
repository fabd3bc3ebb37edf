/*
 * Lists the records of one day, chosen by year, month and day. start packs the three numbers into
 * the Intent, and initData reads them back and shows them in the title. initData then runs a load
 * on the io scheduler, maps its result with DetailFunction and hands it to DetailConsumer on the
 * main thread. DetailAdapter draws the list, which starts empty.
 */
package com.example.shell2app.tab.detail;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BasePresenter;
import app.detail.DetailCallable;
import app.detail.DetailConsumer;
import app.detail.DetailFunction;
import app.detail.DetailPresenter;
import com.example.shell2app.entity.RecordEntity;
import records.TodayPresenter;
import app.ui.StatusBarBaseActivity;
import com.example.shell2app.widget.TitleView;
import com.sample.xbvideo.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DetailActivity extends StatusBarBaseActivity implements TodayPresenter.OnDataLoadedListener<DetailSection<RecordEntity>> {

    public RecyclerView recyclerView;
    public DetailAdapter adapter;
    public TitleView titleView;

    /**
     * Callers must launch through this method or set the same three extras; otherwise initData
     * falls back to 0 for each one.
     */
    public static void start(Context c, int year,int month,int day) {
        Intent intent = new Intent(c, DetailActivity.class);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        intent.putExtra("day",day);
        c.startActivity(intent);
    }

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.dt_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DetailAdapter(new ArrayList());
        recyclerView.setAdapter(adapter);
        titleView = findViewById(R.id.dt_title);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        int year = intent.getIntExtra("year",0);
        int month = intent.getIntExtra("month",0);
        int day = intent.getIntExtra("day",0);
        // There is no zero padding, so month 5 and day 7 appear as 5 and 7.
        titleView.getCenterTitle().setText(year+"-"+month+"-"+day);
        // The cast holds because createPresenter returns a DetailPresenter.
        DetailPresenter detailPresenter = (DetailPresenter) presenter;
        Observable source = Observable.fromCallable(new DetailCallable(year, month, day));
        // Per subscribe's onNext/onError order, the DetailConsumer built with 0 receives the
        // mapped value and the one built with 1 receives any error.
        DetailFunction function = new DetailFunction(detailPresenter, year, month, day);
        // load on the io scheduler, deliver on the main thread
        Disposable disposable = new ObservableMap<>(source, function)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailConsumer(this, 0), new DetailConsumer(this, 1));
        // The subscription is kept in the presenter's compositeDisposable, so disposing that
        // container stops a load that is still running.
        detailPresenter.compositeDisposable.add(disposable);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new DetailPresenter();
    }
}
