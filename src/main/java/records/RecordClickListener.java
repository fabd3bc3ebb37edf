/*
 * Handles clicks on a record screen, with type choosing the action: 0 opens the date picker, 1
 * opens the time picker, and any other value saves. Saving first calls the fragment's saveRecord,
 * which applies the entered values, and then copies a non-empty note onto the entry. The entry and
 * day count are then written on an io thread, and the result goes to SaveResultConsumer on the
 * main thread. The subscription is kept in the presenter's compositeDisposable.
 */
package records;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import base.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import com.example.shell2app.entity.CountEntity;
import com.example.shell2app.entity.RecordEntity;

public final class RecordClickListener implements View.OnClickListener {
    public final int type;
    public final RecordFragment fragment;

    @Override
    public final void onClick(View v) {
        FragmentManager fragmentManager;
        DialogFragment dialog;
        if (type == 0) {
            dialog = new DatePickerFragment();
            fragmentManager = fragment.getChildFragmentManager();
            // The dialog is shown through the child fragment manager. Its result comes back
            // through EventBus, not as a return value.
            dialog.show(fragmentManager, "datePicker");
        } else if (type != 1) {
            if (fragment.saveRecord()) {
                String note = fragment.noteView.getText().toString();
                // An empty note leaves any hint already on the entry unchanged.
                if (!TextUtils.isEmpty(note)) {
                    fragment.entry.hint = note;
                }
                BasePresenter presenter = fragment.presenter;
                RecordEntity recordEntity = fragment.entry;
                CountEntity countEntity = fragment.dayCount;
                // Without a RecordEntity entry nothing is saved and nothing is reported back.
                if (recordEntity != null) {
                    // Save in the background and report the result back on the main thread
                    SaveRecordCallable callable = new SaveRecordCallable(recordEntity, countEntity);
                    // SaveResultConsumer gets 0 on the success path and 1 for the error path.
                    Disposable disposable = new ObservableFromCallable<>(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SaveResultConsumer(fragment, 0), new SaveResultConsumer(fragment, 1));
                    // Keeping it in compositeDisposable lets the pending save be disposed together
                    // with the presenter's other subscriptions.
                    presenter.compositeDisposable.add(disposable);
                }
            }
        } else {
            dialog = new TimePickerFragment();
            fragmentManager = fragment.getChildFragmentManager();
            dialog.show(fragmentManager, "timePicker");
        }
    }

    public RecordClickListener(RecordFragment recordFragment, int type) {
        this.type = type;
        this.fragment = recordFragment;
    }
}
