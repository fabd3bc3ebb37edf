/*
 * attachView and loadToday both run the same today() query and add each subscription to the
 * presenter's disposable. loadToday also reads the app's preference file through the Application
 * instance and may request the policy dialog. CountCallback and Display are the contracts that
 * receive the count, and Display also receives the dialog request.
 */
package records;

import android.content.SharedPreferences;

import app.chart.QueryTask;
import base.BasePresenter;
import base.ColorResolver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.example.shell2app.entity.CountEntity;

/**
 * Loads today's count on the io scheduler and hands it to the view on the main thread.
 */
public final class TodayPresenter extends BasePresenter {

    public final Observable<Object> today() {
        // Each call builds a new cold Observable, so every subscription runs its own database
        // query.
        return Observable.fromCallable(new QueryTask(this, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final void attachView(CountCallback view) {
        compositeDisposable.add(today().subscribe(count -> view.onCountLoaded((CountEntity) count), Throwable::printStackTrace));
    }

    /**
     * Shows today's count; on the app's first start only, the policy dialog is shown too.
     */
    public final void loadToday(Display display) {
        compositeDisposable.add(today().subscribe(count -> display.onCountLoaded((CountEntity) count), Throwable::printStackTrace));
        SharedPreferences preferences = ColorResolver.instance.getSharedPreferences("app", 0);
        if (preferences.getBoolean("first_start", true)) {
            // The flag is written false before the dialog is shown, so later calls skip the dialog
            // however it gets closed.
            preferences.edit().putBoolean("first_start", false).apply();
            display.showPolicyDialog();
        }
    }

    public interface CountCallback {
        void onCountLoaded(CountEntity count);
    }

    public interface SaveCallback {
    }

    public interface Display {
        void onCountLoaded(CountEntity count);

        void showPolicyDialog();
    }

    public interface OnDataLoadedListener<T> {
    }
}
