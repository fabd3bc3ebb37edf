/*
 * Checks two ReactivePlugins helpers. callScheduler returns a Callable's scheduler and turns a
 * null result or a thrown exception into the errors shown. reportError hands errors to the current
 * thread's uncaught-exception handler.
 */
package reactive.support;

import static org.junit.Assert.*;
import static reactive.support.ReactivePlugins.*;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactivePluginsTest {

    @Test
    public void callSchedulerGivesTheResultOrThrows() {
        assertSame(Schedulers.io(), callScheduler(Schedulers::io));
        // A null result throws a NullPointerException with this message.
        assertEquals("Scheduler Callable result can't be null",
                assertThrows(NullPointerException.class, () -> callScheduler(() -> null)).getMessage());
        IOException io = new IOException();
        // A checked exception comes back as the cause of a RuntimeException.
        assertSame(io, assertThrows(RuntimeException.class, () -> callScheduler(() -> {
            throw io;
        })).getCause());
    }

    @Test
    public void reportErrorWrapsAllButBugs() {
        List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        // The handler is swapped so that reports land in the list, and it is restored in finally.
        Thread.UncaughtExceptionHandler saved = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            IOException io = new IOException();
            IllegalStateException state = new IllegalStateException();
            CompositeException composite = new CompositeException(io);
            reportError(io);
            reportError(state);
            reportError(composite);
            reportError(null);
            // A plain IOException arrives wrapped in UndeliverableException, while
            // IllegalStateException and CompositeException arrive unchanged; null arrives as a
            // NullPointerException.
            assertTrue(reported.get(0) instanceof UndeliverableException);
            assertSame(io, reported.get(0).getCause());
            assertSame(state, reported.get(1));
            assertSame(composite, reported.get(2));
            assertTrue(reported.get(3) instanceof NullPointerException);
        } finally {
            thread.setUncaughtExceptionHandler(saved);
        }
    }
}
