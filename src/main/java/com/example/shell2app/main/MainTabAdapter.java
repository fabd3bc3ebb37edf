/*
 * Supplies the main screen's bottom tab strip. It builds one BottomTabView per entry, each with
 * its title, its normal and selected icon, its two text colors and a TabClickListener that carries
 * this adapter and the tab index. The tab count comes from titles, and titles, normalIcons and
 * selectedIcons are all read by that same index.
 */
package com.example.shell2app.main;

import android.content.Context;

import app.ui.BottomTabView;
import app.ui.TabClickListener;

import com.sample.xbvideo.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class MainTabAdapter  extends CommonNavigatorAdapter {
    public OnTabClickListener tabClickListener;
    /**
     * The three arrays must stay the same length, because index runs up to titles.length - 1 in
     * each of them; entry 2 has an empty title and the same icon for both states.
     */
    public String[] titles = { "\u4eca\u65e5",  "\u5386\u53f2\u8bb0\u5f55",  "",  "\u7edf\u8ba1", "\u6211\u7684"};
    public int[] normalIcons = {
            R.drawable.ic_baseline_home_normal,
            R.drawable.ic_baseline_history_normal,
            R.drawable.ic_baseline_camera_enhance_24,
            R.drawable.ic_baseline_chart_normal,
            R.drawable.ic_baseline_mine_normal,
    };
    public int[] selectedIcons = {
            R.drawable.ic_baseline_home_selected,
            R.drawable.ic_baseline_history_selected,
            R.drawable.ic_baseline_camera_enhance_24,
            R.drawable.ic_baseline_chart_selected,
            R.drawable.ic_baseline_mine_selected,
    };

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int index) {
        BottomTabView simplePagerTitleView = new BottomTabView(context,titles[index]);
        // The last argument is 0 here, while the record screen's tabs pass 1.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this,index, 0));
        simplePagerTitleView.selectedTextColor = R.color._FA3507;
        simplePagerTitleView.selectedIconRes = selectedIcons[index];
        simplePagerTitleView.unselectedTextColor = R.color._888788;
        simplePagerTitleView.unselectedIconRes = normalIcons[index];
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface OnTabClickListener {
    }
}
