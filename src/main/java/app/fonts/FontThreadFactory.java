/*
 * Creates the font worker threads, each named fonts-androidx and run at priority 10, which
 * Process.setThreadPriority treats as the background level.
 */
package app.fonts;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    public FontThreadFactory() {
        this.threadName = "fonts-androidx";
        this.priority = 10;
    }

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable target, String name, int priority) {
            super(target, name);
            this.priority = priority;
        }

        @Override
        public final void run() {
            // The priority is set inside run because setThreadPriority changes the calling thread,
            // and that is the new thread only once it has started.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new PriorityThread(r, this.threadName, this.priority);
    }
}
