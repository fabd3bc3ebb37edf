// Stand-in for Fragmentation's ISupportFragment (no registry serves the library): a fragment
// whose visibility callbacks the FragmentVisibilityHelper in its delegate drives.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    boolean isSupportVisible();

    void onSupportVisible();

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportInvisible();
}
