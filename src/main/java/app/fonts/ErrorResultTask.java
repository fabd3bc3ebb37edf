/*
 * Runnable that reports a failed typeface request by handing the stored code to
 * onTypefaceRequestFailed when a Handler runs it; FontCallbackDispatcher creates it for any
 * non-zero code.
 */
package app.fonts;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class ErrorResultTask implements Runnable {
    public final FontRequestCallback callback;
    public final int code;

    public ErrorResultTask(FontRequestCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void run() {
        callback.onTypefaceRequestFailed(code);

    }
}
