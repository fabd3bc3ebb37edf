/*
 * Carries one result to a Consumer. Whichever Handler runs it decides the thread, and the result
 * is null when the callable in CallableResultTask threw.
 */
package app.fonts;

import androidx.core.util.Consumer;

public final class ResultDeliveryTask<T> implements Runnable {
    public final Consumer<T> callback;
    public final T result;

    public ResultDeliveryTask(Consumer<T> callback, T result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.accept(this.result);
    }
}
