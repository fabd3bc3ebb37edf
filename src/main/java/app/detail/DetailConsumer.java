package app.detail;

import com.example.shell2app.tab.detail.DetailActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * kind 0 puts the sections into the activity's list. Any other kind prints the Throwable.
 */
public final class DetailConsumer implements Consumer<Object> {
    public final DetailActivity activity;
    public final int kind;

    public DetailConsumer(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (kind == 0) {
            activity.adapter.setNewData((List) result);
        } else {
            ((Throwable) result).printStackTrace();
        }
    }
}
