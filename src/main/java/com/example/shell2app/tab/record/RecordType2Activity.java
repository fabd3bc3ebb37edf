/*
 * Shows the diaper record screen: initViews creates a RecordHelper for this activity and then
 * places a new DiaperRecordFragment in the fg_container view.
 */
package com.example.shell2app.tab.record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helper.RecordHelper;
import records.DiaperRecordFragment;
import app.ui.StatusBarBaseActivity;

import com.sample.xbvideo.R;

public class RecordType2Activity extends StatusBarBaseActivity {
    public static final int ZERO = 0;

    @Override
    public final void initViews() {
        new RecordHelper(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        Fragment fragment = new DiaperRecordFragment();
        // replace removes any fragment already in the container, and the tag lets this fragment be
        // found later with findFragmentByTag; commit applies the change asynchronously.
        fragmentTransaction.replace(R.id.fg_container, fragment, "changeDiaper");
        fragmentTransaction.commit();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_record_type2;
    }

    @Override
    public final void initData() {

    }
}
