package base;

import android.app.Application;

import androidx.core.content.ContextCompat;

/**
 * The Application base: keeps the instance so colours can be resolved from anywhere.
 */
public class ColorResolver extends Application {
    public static ColorResolver instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static int resolve(int colorRes) {
        return ContextCompat.getColor(instance, colorRes);
    }
}
