package app.helper;

import android.app.Activity;

/**
 * Built with the record screen's activity.
 */
public final class RecordHelper {
    public final Activity activity;

    public RecordHelper(Activity activity) {
        this.activity = activity;
    }
}
