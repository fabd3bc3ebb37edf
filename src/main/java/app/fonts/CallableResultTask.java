/*
 * Runs a Callable on the calling thread and posts its result through a Handler, so the Consumer
 * receives it on the Handler's thread inside a ResultDeliveryTask.
 */
package app.fonts;

import android.os.Handler;

import java.util.concurrent.Callable;

import androidx.core.util.Consumer;

public final class CallableResultTask<T> implements Runnable {
    public Callable<T> callable;
    public Consumer<T> callback;
    public Handler handler;

    public CallableResultTask(Handler handler, Callable<T> callable, Consumer<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Object result = null;

        try {
            // If call() throws, the exception is dropped and the callback still receives null.
            result = this.callable.call();
        } catch (Exception e) {
        }

        this.handler.post(new ResultDeliveryTask(callback, result));
    }
}
