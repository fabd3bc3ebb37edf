/*
 * Shows one child drawable at a time, chosen from the view's state. Each child has a state set,
 * and a state change selects the first child whose set matches, or the child matching the wildcard
 * set if none does. StateListState holds the state sets next to the children. Copies made through
 * newDrawable or copyState share the sets array until mutate clones it. The constructor installs a
 * copy of the given state and then evaluates the current state, and applyTheme does the same
 * evaluation again after theming.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class StateListContainer extends DrawableContainerBase {

    /**
     * This is set after the first mutate, so later calls do not clone the state sets again.
     */
    public boolean mutated;
    public StateListState stateListState;

    @Override
    public DrawableContainerBase.ContainerState copyState()
    {
        return createState();
    }

    public StateListState createState()
    {
        // Passing the current stateListState makes the copy share its state sets, and the copy is
        // bound to this container.
        return new StateListState(stateListState, this, null);
    }

    @Override
    public boolean isStateful()
    {
        // This is always true, so state changes are delivered to onStateChange even before a child
        // is selected.
        return true;
    }

    public StateListContainer()
    {
    }

    @Override
    public Drawable mutate()
    {
        if (!mutated)
        {
            super.mutate();
            stateListState.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] state)
    {
        boolean changed = super.onStateChange(state);
        // The result is -1 when no set matches. For example, state {pressed} checked against sets
        // [{focused}, {pressed}] gives 1.
        int index = stateListState.indexOfStateSet(state);
        // Fall back to the wildcard entry when no state set matches
        return selectDrawable(index < 0 ? stateListState.indexOfStateSet(StateSet.WILD_CARD) : index) || changed;
    }

    public StateListContainer(StateListState state, Resources resources)
    {
        setConstantState(new StateListState(state, this, resources));
        // The state is installed before the current state is evaluated, because the selection
        // reads stateListState.
        onStateChange(getState());
    }

    @Override
    public final void applyTheme(Resources.Theme theme)
    {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    public void setConstantState(DrawableContainerBase.ContainerState state)
    {
        containerState = state;
        // The current index carries over to the new state: the child at that index becomes current
        // and is initialised, and any previous drawable is dropped.
        int index = currentIndex;
        if (index >= 0)
        {
            Drawable drawable = state.getChild(index);
            currentDrawable = drawable;
            if (drawable != null)
            {
                initializeDrawable(drawable);
            }
        }
        previousDrawable = null;
        // Only a StateListState replaces stateListState. Any other ContainerState leaves the old
        // reference, so indexOfStateSet keeps reading the earlier sets.
        if (state instanceof StateListState)
        {
            stateListState = (StateListState) state;
        }
    }

    public static class StateListState extends DrawableContainerBase.ContainerState
    {

        /**
         * There is one state set per child, at that child's index, and an entry may be null.
         */
        public int[][] stateSets;

        public final int indexOfStateSet(int[] state)
        {
            int[][] sets = stateSets;
            int count = childCount;
            // Only the first childCount entries are searched, and the first match wins, so the
            // order of the children sets the priority.
            for (int i = 0; i < count; i++)
            {
                if (StateSet.stateSetMatches(sets[i], state))
                {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable()
        {
            return new StateListContainer(this, null);
        }

        @Override
        public Drawable newDrawable(Resources resources)
        {
            return new StateListContainer(this, resources);
        }

        @Override
        public void mutate()
        {
            int[][] sets = stateSets;
            int[][] copies = new int[sets.length][];
            // Each set is cloned so later edits reach only this state and not other copies that
            // share the old array. Null slots stay null.
            for (int i = sets.length - 1; i >= 0; i--)
            {
                copies[i] = sets[i] != null ? sets[i].clone() : null;
            }
            stateSets = copies;
        }

        public StateListState(StateListState state, StateListContainer container, Resources resources)
        {
            super(state, container, resources);
            // A copied state shares the stateSets array until mutate runs. A fresh state gets one
            // empty slot per child.
            if (state != null)
            {
                stateSets = state.stateSets;
            } else
            {
                // The array has one slot per entry of the children array.
                stateSets = new int[children.length][];
            }
        }
    }

}
