package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fragmentation.core.FragmentVisibilityHelper;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * Base of every tab and record page: inflates getLayoutId(), creates and attaches the presenter,
 * then runs initView and initData. Resume, pause, the user-visible hint and hiding drive the
 * visibility helper, and each time the fragment is shown again reloadData runs.
 */
public abstract class BaseFragment extends Fragment implements ISupportFragment {
    public BasePresenter presenter;
    public View rootView;
    public final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public void attachPresenter() {
    }

    public void reloadData() {
    }

    public void releaseViews() {
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        presenter = createPresenter();
        attachPresenter();
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.getVisibleDelegate().onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentVisibilityHelper helper = supportDelegate.getVisibleDelegate();
        helper.onPaused();
        // Leaving hides the page, so coming back shows it again and reloads it. The helper's own
        // hide path is refused here, since the fragment is no longer resumed.
        if (helper.visible) {
            helper.visible = false;
            onSupportInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            supportDelegate.getVisibleDelegate().dispatchVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            supportDelegate.getVisibleDelegate().dispatchVisibility(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public boolean isSupportVisible() {
        return supportDelegate.getVisibleDelegate().visible;
    }

    @Override
    public void onSupportVisible() {
        reloadData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportInvisible() {
    }
}
