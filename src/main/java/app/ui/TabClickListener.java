/*
 * Handles taps on indicator tabs by switching a ViewPager to the tapped position. Mode 0 serves
 * the main screen's bottom bar through its registered tab listener; any other mode serves the
 * record screen's indicator.
 */
package app.ui;

import android.view.View;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.main.MainTabAdapter;
import com.example.shell2app.tab.record.RecordType1Activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public final class TabClickListener implements View.OnClickListener {

    /**
     * 0 selects the main-screen behaviour; every other value selects the record-screen one.
     */
    public final int actionType;// 点击处理的类型
    public final CommonNavigatorAdapter adapterHolder;
    /**
     * Index of the tapped tab, also used as the target page index.
     */
    public final int position;

    public TabClickListener(CommonNavigatorAdapter adapterHolder, int position, int actionType) {
        this.actionType = actionType;
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // 根据不同流程处理
        switch (this.actionType) {
            case 0:
                MainTabAdapter mainTabAdapter = (MainTabAdapter) this.adapterHolder;
                // 回调tab 点击事件
                MainTabAdapter.OnTabClickListener tabClickListener = mainTabAdapter.tabClickListener;
                // Nothing happens without a registered listener. When one is set, it must be a
                // MainTabClickListener whose activity is a MainActivity.
                if (tabClickListener != null) {
                    MainTabClickListener mainTabClickListener = (MainTabClickListener) tabClickListener;
                    MainActivity mainActivity = mainTabClickListener.activity;
                    // 点击不同位置操作
                    // center
                    if (position != 2) {
                        mainActivity.viewPager.setCurrentItem(position, false);
                    }
                    break;
                }
                break;
            default:
                // The holder must be the record screen's IndicatorAdapter; here setCurrentItem
                // uses the pager's default smooth scroll.
                RecordType1Activity.IndicatorAdapter recordType1Adapter = (RecordType1Activity.IndicatorAdapter) this.adapterHolder;
                // 切换到点击的页面
                recordType1Adapter.activity.viewPager.setCurrentItem(position);
                break;
        }
    }
}
