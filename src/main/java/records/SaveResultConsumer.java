package records;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * kind 0 is the saved path: a toast, then the record screen closes. Any other kind is the error
 * path and only prints the Throwable.
 */
public final class SaveResultConsumer implements Consumer<Object> {
    public final RecordFragment fragment;
    public final int kind;

    public SaveResultConsumer(RecordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (kind == 0) {
            ToastUtils.showShort("保存成功");
            fragment.requireActivity().finish();
        } else {
            ((Throwable) result).printStackTrace();
        }
    }
}
