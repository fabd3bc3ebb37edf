// Stand-in for Fragmentation's SupportFragmentDelegate (no registry serves the library): holds
// the visibility helper of one support fragment.
package me.yokeyword.fragmentation;

import fragmentation.core.FragmentVisibilityHelper;

public class SupportFragmentDelegate {
    private final FragmentVisibilityHelper visibleDelegate;

    public SupportFragmentDelegate(ISupportFragment support) {
        visibleDelegate = new FragmentVisibilityHelper(support);
    }

    public FragmentVisibilityHelper getVisibleDelegate() {
        return visibleDelegate;
    }
}
