/*
 * Handles clicks in the record type popup. Type 0 starts RecordType1Activity, type 1 starts
 * RecordType2Activity, and any other type only closes the popup. The popup is dismissed in each
 * case, after the activity has been started when there is one.
 */
package records;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.shell2app.tab.record.RecordType1Activity;
import com.example.shell2app.tab.record.RecordType2Activity;

import app.popup.PopupHelper;

public final class RecordTypeClickListener implements View.OnClickListener {
    public final int type;
    public final PopupHelper popupHelper;

    @Override
    public final void onClick(View v) {
        Intent intent;
        if (type == 0) {
            // The clicked view's context is used to start the activity.
            Context context = v.getContext();
            intent = new Intent(context, RecordType1Activity.class);
            context.startActivity(intent);
            popupHelper.dismiss();
        } else if (type != 1) {
            popupHelper.dismiss();
        } else {
            Context context = v.getContext();
            intent = new Intent(context, RecordType2Activity.class);
            context.startActivity(intent);
            popupHelper.dismiss();
        }
    }

    public RecordTypeClickListener(PopupHelper popupHelper, int type) {
        this.type = type;
        this.popupHelper = popupHelper;
    }
}
