/*
 * Inflates the popup layout once and hooks each of its three buttons to a RecordTypeClickListener
 * that gets this helper and an index of 0, 1 or 2. It then wraps the view in a full-width
 * PopupWindow; nothing here shows it, and dismiss() closes it.
 */
package app.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sample.xbvideo.R;

import records.RecordTypeClickListener;

/**
 * The record popup of the main screen: feeding, diaper, close.
 */
public final class PopupHelper {
    public PopupWindow popupWindow;

    public PopupHelper(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_record, null);
        view.findViewById(R.id.pop_feed).setOnClickListener(new RecordTypeClickListener(this, 0));
        view.findViewById(R.id.pop_diaper).setOnClickListener(new RecordTypeClickListener(this, 1));
        view.findViewById(R.id.pop_close).setOnClickListener(new RecordTypeClickListener(this, 2));
        // The width spans the parent, and the height follows the inflated content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void dismiss() {
        popupWindow.dismiss();
    }
}
