package records;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import base.BasePresenter;
import entity.CountEntity;
import entity.RecordEntity;

import java.util.Objects;

/**
 * Type 0 opens the date picker and 1 the time picker. Any other value runs the save path, which
 * the confirm button uses with 2.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final int type;
    public final RecordFragment fragment;

    @Override
    public final void onClick(View v) {
        int type = this.type;
        int defaultType = RecordFragment.DEFAULT_TYPE;
        FragmentManager fragmentManager;
        androidx.fragment.app.k_2 dialog;
        if (type == 0) {
            RecordFragment recordFragment = this.fragment;
            Objects.requireNonNull(recordFragment);
            dialog = new DatePickerFragment();
            fragmentManager = recordFragment.r();
            dialog.g0 = false;
            dialog.h0 = true;
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.f(0, dialog, "datePicker", 1);
            transaction.l(false);
        } else if (type != 1) {
            RecordFragment recordFragment = this.fragment;
            // When input is missing, saveRecord shows its own message and returns false, and then
            // nothing is saved.
            if (recordFragment.saveRecord()) {
                String note = recordFragment.noteView.getText().toString();
                // An empty note leaves any earlier note on the entry in place.
                if (!TextUtils.isEmpty(note)) {
                    recordFragment.timestamp.note = note;
                }
                BasePresenter presenter = (DateView) recordFragment.presenter;
                RecordEntity recordEntity = recordFragment.timestamp;
                CountEntity countEntity = recordFragment.record;
                Objects.requireNonNull(presenter);
                // Without a timestamp entry nothing is saved and nothing is reported back.
                if (recordEntity != null) {
                    // Save in the background and report the result back on the main thread
                    SaveRecordCallable callable = new SaveRecordCallable(recordEntity, countEntity);
                    n2.b_2 disposable = new u2.b_2<>(callable).n(z2.a_2.a).f(m2.a_2.a())
                            .k(new SaveResultConsumer(recordFragment, 0), new SaveResultConsumer(recordFragment, 1));
                    // The subscription is held by the presenter rather than by this listener.
                    presenter.disposables.b(disposable);
                }
            }
        } else {
            RecordFragment recordFragment2 = this.fragment;
            Objects.requireNonNull(recordFragment2);
            dialog = new TimePickerFragment();
            fragmentManager = recordFragment2.r();
            dialog.g0 = false;
            dialog.h0 = true;
            androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(fragmentManager);
            transaction2.f(0, dialog, "timePicker", 1);
            transaction2.l(false);
        }
    }

    public RecordClickListener(RecordFragment recordFragment, int type) {
        this.type = type;
        this.fragment = recordFragment;
    }
}
