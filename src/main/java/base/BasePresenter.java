package base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the subscriptions of one screen; the screen disposes them when it ends.
 */
public class BasePresenter {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
}
