package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import base.BasePresenter;

/**
 * Base of every screen: sets the layout and the status bar colour, creates the presenter, then
 * runs initViews and initData. Back goes through handleBackPressed, which leaves by default.
 */
public abstract class BaseMvpView<T extends BasePresenter> extends AppCompatActivity {
    public T presenter;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public T createPresenter() {
        return null;
    }

    public void setStatusBarColor() {
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public void handleBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setStatusBarColor();
        presenter = createPresenter();
        initViews();
        initData();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.compositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
