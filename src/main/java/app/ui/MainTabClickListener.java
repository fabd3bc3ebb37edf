package app.ui;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.main.MainTabAdapter;

/**
 * The main screen's bottom-tab click listener: TabClickListener switches this activity's pager.
 */
public final class MainTabClickListener implements MainTabAdapter.OnTabClickListener {
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
