package app.fonts;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class ErrorResultTask implements Runnable {
    public final FontRequestCallback result;
    public final int code;

    public ErrorResultTask(FontRequestCallback result, int code) {
        this.result = result;
        this.code = code;
    }

    @Override
    public final void run() {
        FontRequestCallback callback = this.result;
        int errorCode = this.code;
        callback.onTypefaceRequestFailed(errorCode);

    }
}
