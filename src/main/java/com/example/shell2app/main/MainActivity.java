/*
 * Runs the five-page home screen: initViews puts the page fragments in the pager and links a
 * bottom tab strip, fed by MainTabAdapter, to the same pager so swipes and tab taps stay in step.
 * Tabs and pages match by index. A back press first closes a showing popup held by popupHelper.
 * Otherwise the user must press back a second time within 1.5 seconds to leave.
 */
package com.example.shell2app.main;

import android.widget.PopupWindow;
import android.widget.Toast;

import app.base.FragmentsPagerAdapter;
import app.chart.ChartFragment;
import app.history.HistoryFragment;
import app.ui.MainTabClickListener;
import app.popup.PopupHelper;
import app.settings.MineFragment;
import app.settings.TodayFragment;
import app.ui.ActionClickListener;
import app.ui.StatusBarBaseActivity;

import com.ad.xxx.androidlib.widget.NoScrollViewPager;
import com.sample.xbvideo.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainActivity extends StatusBarBaseActivity {

    public NoScrollViewPager viewPager;
    public ArrayList fragments;
    public MagicIndicator indicator;
    /**
     * Starts at 0, so the first back press always shows the exit tip.
     */
    public long lastBackPressTime;
    public PopupHelper popupHelper;

    @Override
    public final void handleBackPressed() {
        // 关闭pop弹窗
        if (popupHelper != null) {
            PopupWindow popupWindow = popupHelper.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupHelper.dismiss();
                return;
            }
        }
        // 双击退出
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            Toast.makeText(this, R.string.exit_tip, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.handleBackPressed();
        }
    }

    @Override
    public final void initViews() {
        viewPager = findViewById(R.id.main_vp);
        indicator = findViewById(R.id.main_bottom);
        // 初始化
        fragments = new ArrayList();
        // The order must follow MainTabAdapter's tabs; page 2, under the empty-titled tab, is a
        // second TodayFragment.
        fragments.add(new TodayFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new TodayFragment());
        fragments.add(new ChartFragment());
        fragments.add(new MineFragment());
        //设置Adapter
        viewPager.setAdapter(new FragmentsPagerAdapter(fragments, getSupportFragmentManager()));
        // A limit equal to the page count keeps all five pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // 设置导航器
        MainTabAdapter adapter = new MainTabAdapter();
        // MainTabClickListener is stored as MainTabAdapter.OnTabClickListener, so it must keep implementing
        // that interface.
        adapter.tabClickListener = new MainTabClickListener(this);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // 添加按钮事件
        findViewById(R.id.main_record_btn).setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initData() {

    }
}
