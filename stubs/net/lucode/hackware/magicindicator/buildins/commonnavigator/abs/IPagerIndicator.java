// Stand-in for MagicIndicator's IPagerIndicator (no registry serves the library): a view laid
// over the tab titles, told which title view is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onPageSelected(View titleView);
}
