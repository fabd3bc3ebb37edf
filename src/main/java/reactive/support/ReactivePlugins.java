package reactive.support;

import java.util.Objects;
import java.util.concurrent.Callable;

import l2.e_2;

import o2.b_2;
import o2.c_2;

public final class ReactivePlugins {

    /**
     * Runs the callable and rejects a null result. Any Throwable, including that null check's
     * NullPointerException, goes through x2.a_2.a and its result is thrown.
     */
    public static e_2 callScheduler(Callable<e_2> c) {
        try {
            return Objects.requireNonNull(c.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw x2.a_2.a(ex);
        }
    }

    /**
     * A null error becomes a NullPointerException, and any type not accepted by isBug is wrapped
     * in o2.e_2. It is then printed and handed to the current thread's uncaught handler.
     */
    public static void reportError(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isBug(ex)) {
                ex = new o2.e_2(ex);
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
        return throwable instanceof c_2
                || throwable instanceof b_2
                || throwable instanceof IllegalStateException
                || throwable instanceof NullPointerException
                || throwable instanceof IllegalArgumentException
                || throwable instanceof o2.a_2;
    }
}
