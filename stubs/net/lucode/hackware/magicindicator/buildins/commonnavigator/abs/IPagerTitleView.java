// Stand-in for MagicIndicator's IPagerTitleView (no registry serves the library): a tab title
// view told by CommonNavigator whether its tab is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
