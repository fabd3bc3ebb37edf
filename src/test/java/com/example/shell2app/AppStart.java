package com.example.shell2app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.shell2app.main.MainActivity;
import com.sample.xbvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the app as its user starts it, App and MySplashActivity on to
 * MainActivity. Prints what the main screen shows and writes target/main-screen.png.
 * Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = AppFlow.startMain().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen: " + main.getClass().getSimpleName());
        System.out.println("Bottom tabs: " + StartTest.tabNames(main));
        View today = main.findViewById(R.id.td_empty);
        System.out.println("Today tab: " + (today.getVisibility() == View.VISIBLE
                ? ((TextView) today).getText() : "today's totals"));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
