/*
 * Checks four behaviours. StateListContainer shows the first child whose state set matches the
 * current state, gives that child its bounds and draws only it. It copies its shared state sets on
 * the first mutate() only. DrawableWrapper passes bounds, alpha and level to the drawable it
 * wraps. list() builds the container by filling stateListState directly: addChild returns the
 * child's index, which is also its row in stateSets.
 */
package drawable;

import static android.R.attr.state_focused;
import static android.R.attr.state_pressed;
import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.StateSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateListContainerTest {
    final ColorDrawable red = new ColorDrawable(Color.RED);
    final ColorDrawable green = new ColorDrawable(Color.GREEN);
    final ColorDrawable blue = new ColorDrawable(Color.BLUE);

    // Pressed -> red, pressed again (never reached) -> green, anything else -> blue.
    StateListContainer list(boolean withWildcard) {
        StateListContainer list = new StateListContainer(null, null);
        StateListContainer.StateListState state = list.stateListState;
        state.stateSets[state.addChild(red)] = new int[]{state_pressed};
        // Same state set as red, so the first match wins and green is never shown.
        state.stateSets[state.addChild(green)] = new int[]{state_pressed};
        if (withWildcard) {
            // WILD_CARD matches any state, which makes blue the fallback.
            state.stateSets[state.addChild(blue)] = StateSet.WILD_CARD;
        }
        return list;
    }

    @Test
    public void showsAndDrawsTheFirstMatchingChild() {
        StateListContainer list = list(true);
        list.setBounds(0, 0, 8, 8);
        // Extra states do not prevent a match: pressed is enough for red.
        list.setState(new int[]{state_pressed, state_focused});
        assertSame(red, list.getCurrent());
        assertEquals(new Rect(0, 0, 8, 8), red.getBounds());
        List<Integer> drawn = new ArrayList<>();
        // ColorDrawable draws through drawRect, so the recorded paint colours show which children
        // drew.
        list.draw(new Canvas() {
            @Override public void drawRect(Rect r, Paint paint) { drawn.add(paint.getColor()); }
        });
        assertEquals(List.of(Color.RED), drawn);
        list.setState(new int[]{state_focused});
        assertSame(blue, list.getCurrent());
        StateListContainer noFallback = list(false);
        // No match and no wildcard leave no current child.
        noFallback.setState(new int[]{state_focused});
        assertNull(noFallback.getCurrent());
    }

    @Test
    public void mutateCopiesTheStateSetsOnce() {
        StateListContainer list = list(true);
        list.setState(new int[]{state_pressed});
        // newDrawable shares the constant state, so both containers hold the same stateSets array.
        StateListContainer twin = (StateListContainer) list.getConstantState().newDrawable();
        // A new instance shows the child for its (empty) state at once.
        assertEquals(Color.BLUE, ((ColorDrawable) twin.getCurrent()).getColor());
        int[][] shared = twin.stateListState.stateSets;
        assertSame(shared, list.stateListState.stateSets);
        assertSame(list, list.mutate());
        int[][] copied = list.stateListState.stateSets;
        // The copy is deep, with a new outer array and new rows holding equal contents.
        assertNotSame(shared, copied);
        assertNotSame(shared[0], copied[0]);
        assertArrayEquals(shared, copied);
        // stateSets has spare slots past the three children, and the copy keeps them empty.
        assertNull(copied[3]);
        // A second mutate() keeps the copy made by the first.
        list.mutate();
        assertSame(copied, list.stateListState.stateSets);
        // The shown child is read again from the copied state.
        assertEquals(Color.RED, ((ColorDrawable) list.getCurrent()).getColor());
    }

    @Test
    public void wrapperForwardsToItsDrawable() {
        DrawableWrapper wrapper = new DrawableWrapper(red);
        // The wrapper registers itself as the wrapped drawable's callback.
        assertSame(wrapper, red.getCallback());
        wrapper.setBounds(1, 2, 3, 4);
        wrapper.setAlpha(0x80);
        wrapper.setLevel(5);
        assertEquals(new Rect(1, 2, 3, 4), red.getBounds());
        assertEquals(0x80, red.getAlpha());
        assertEquals(5, red.getLevel());
    }
}
