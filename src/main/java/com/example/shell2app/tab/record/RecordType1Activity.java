/*
 * Hosts three record pages in a ViewPager under a top tab strip. initViews builds the tabs from
 * titles and binds the strip to the pager. initData then fills the pager with three fragments in
 * the same order as the titles. Each tab click goes to a TabClickListener built from the
 * IndicatorAdapter, whose activity field leads back to this activity.
 */
package com.example.shell2app.tab.record;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import app.base.FragmentsPagerAdapter;
import records.HumanFeedFragment;
import records.MilkFeedFragment;
import records.OtherFeedFragment;
import app.ui.StatusBarBaseActivity;
import app.ui.TabClickListener;

import com.sample.xbvideo.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class RecordType1Activity extends StatusBarBaseActivity {
    public static final int ZERO = 0;

    public ViewPager viewPager;
    public MagicIndicator indicator;
    public ArrayList fragments;

    /**
     * Tab i belongs to fragment i added in initData, so both lists must keep the same length and
     * order.
     */
    public String[] titles = { "\u4eb2\u5582",  "\u5976\u74f6",  "\u8f85\u98df"};

    @Override
    public final void initViews() {
        viewPager = findViewById(R.id.rt1_viewpager);
        indicator = findViewById(R.id.rt1_indicator);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public final float getTitleWeight(Context context, int index) {
                // Every tab returns the same weight, so no tab is weighted above another.
                return 2.0f;
            }

            @Override
            public final int getCount() {
                // Reads the outer activity's titles; this count sets how many title views are
                // built.
                return titles.length;
            }

            @Override
            public final IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // getColor turns the color resource into a color value; the selected title uses
                // the same resource.
                indicator.setColors(context.getResources().getColor(R.color._FA3507));
                // The line spans the title content rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

            @Override
            public final IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.BLACK);
                titleView.setTextSize(18.0f);
                titleView.setSelectedColor(context.getResources().getColor(R.color._FA3507));
                titleView.setText(titles[index]);
                // Here this is the anonymous IndicatorAdapter, not the activity; the last argument
                // is 1, where the main tab strip passes 0.
                titleView.setOnClickListener(new TabClickListener(this,index, 1));
                // Horizontal padding of 25, converted by dip2px, applied equally on both sides
                // with no vertical padding.
                int padding = UIUtil.dip2px(context, 25.0);
                // For example, on a screen with density 2.0 the 25 dp become 50 px on each side.
                titleView.setPadding(padding,0,padding,0);
                return titleView;
            }
        });
        indicator.setNavigator(navigator);
        // The pager has no adapter yet at this point; initData sets it afterwards.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public final void initData() {
        // 初始化
        fragments = new ArrayList();
        fragments.add(new HumanFeedFragment());
        fragments.add(new MilkFeedFragment());
        fragments.add(new OtherFeedFragment());
        //设置Adapter
        viewPager.setAdapter(new FragmentsPagerAdapter(fragments, getSupportFragmentManager()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_record_type1;
    }

    /**
     * The top tabs' adapter; TabClickListener switches this activity's pager through it.
     */
    public abstract class IndicatorAdapter extends CommonNavigatorAdapter {
        public final RecordType1Activity activity = RecordType1Activity.this;
    }
}
