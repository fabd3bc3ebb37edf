/*
 * Acts as the completion hook for one key in FontLoader.pending: the first accept takes the whole
 * waiting list, so later accepts for that key find nothing and return.
 */
package app.fonts;

import java.util.ArrayList;

import androidx.core.util.Consumer;

// Hands one result to every callback still waiting on the same request.
public final class PendingCallbackNotifier implements Consumer<FontLoader.FontLoadResult> {
    public final String name;

    public PendingCallbackNotifier(String name) {
        this.name = name;
    }

    @Override
    public final void accept(FontLoader.FontLoadResult r) {
        ArrayList<Consumer<FontLoader.FontLoadResult>> callbacks;
        int i;
        synchronized(FontLoader.lock) {
            callbacks = FontLoader.pending.getOrDefault(this.name, null);
            if (callbacks == null) {
                return;
            }

            // Removing the list under the lock lets a new request for this key start a fresh list;
            // the callbacks then run outside the lock, in the order they were added.
            FontLoader.pending.remove(this.name);
            i = 0;
        }

        while(i < callbacks.size()) {
            callbacks.get(i).accept(r);
            ++i;
        }
    }
}
