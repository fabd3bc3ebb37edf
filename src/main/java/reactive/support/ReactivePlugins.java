package reactive.support;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

public final class ReactivePlugins {

    /**
     * Runs the callable and rejects a null result. Any Throwable, including that null check's
     * NullPointerException, goes through ExceptionHelper.wrapOrThrow and its result is thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> c) {
        try {
            return Objects.requireNonNull(c.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A null error becomes a NullPointerException, and any type not accepted by isBug is wrapped
     * in UndeliverableException. It is then printed and handed to the current thread's uncaught
     * handler.
     */
    public static void reportError(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isBug(ex)) {
                ex = new UndeliverableException(ex);
            }
        }
        ex.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
    }

    /**
     * Checks if the Throwable is one of the known bug types that are
     * reported without being wrapped.
     */
    private static boolean isBug(Throwable throwable) {
        return throwable instanceof OnErrorNotImplementedException
                || throwable instanceof MissingBackpressureException
                || throwable instanceof IllegalStateException
                || throwable instanceof NullPointerException
                || throwable instanceof IllegalArgumentException
                || throwable instanceof CompositeException;
    }
}
