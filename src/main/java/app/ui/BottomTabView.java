/*
 * Bottom-bar tab title that inflates a name label and an icon, and swaps their colour and image
 * when the navigator selects or deselects it.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sample.xbvideo.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class BottomTabView extends CommonPagerTitleView {

    /**
     * This and the other three colour and icon fields hold resource ids; they must be set before
     * the first selection change, since the callbacks resolve them directly.
     */
    public int unselectedTextColor;
    public int unselectedIconRes;
    public int selectedTextColor;
    public int selectedIconRes;
    public TextView nameView;
    public ImageView iconView;

    public BottomTabView(Context context, String tabName) {
        super(context);
        setContentView(R.layout.main_bottom_item);
        nameView = findViewById(R.id.main_bottom_name);
        iconView = findViewById(R.id.main_bottom_img);
        nameView.setText(tabName);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // getColor resolves a colour resource id, not a colour value.
        nameView.setTextColor(getResources().getColor(this.selectedTextColor));
        iconView.setImageResource(this.selectedIconRes);

    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        nameView.setTextColor(getResources().getColor(unselectedTextColor));
        iconView.setImageResource(this.unselectedIconRes);
    }
}
