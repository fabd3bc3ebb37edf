/*
 * Settings tab that wires its feedback, share and policy rows to SettingsClickListener with
 * indexes 0, 1 and 2; it loads no data.
 */
package app.settings;

import com.sample.xbvideo.R;

public class MineFragment extends base.BaseFragment {
    public static final int TAB_MINE = 0;

    public MineFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        this.findView(R.id.m_feedback).setOnClickListener(new SettingsClickListener(this, 0));
        this.findView(R.id.m_share).setOnClickListener(new SettingsClickListener(this, 1));
        this.findView(R.id.m_policy).setOnClickListener(new SettingsClickListener(this, 2));
    }
}
