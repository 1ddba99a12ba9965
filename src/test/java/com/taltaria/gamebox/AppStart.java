/*
 * Uses StubServer twice. get() must run before MainActivity is built so that the activity's first
 * requests reach the stub, and until() pumps the main looper for a fixed three seconds after each
 * tab click so answers arrive and are laid out. Text comes only from the content frame, while the
 * screenshot renders the whole decor view.
 */
package com.taltaria.gamebox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltaria.gamebox.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command, not a test (the test command leaves it out): starts the server stand-in,
 * points HttpUrl.URL_RELEASE at it, has Robolectric create the Application and launch
 * MainActivity, opens each tab in turn, prints the text it shows and writes target/start-N.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + StubServer.get().baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The index sets the file name: rb_welfare at index 3 becomes start-4.png.
        int[] tabs = {R.id.rb_home, R.id.rb_rank, R.id.rb_server, R.id.rb_welfare, R.id.rb_welfare_center, R.id.rb_user};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            long end = System.currentTimeMillis() + 3000;
            // A wall-clock wait, not a condition: until() idles the looper in 50ms steps until
            // three seconds have passed.
            StubServer.until(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collect(activity.findViewById(R.id.fl_content), text);
            System.out.println("== tab " + ((TextView) activity.findViewById(tabs[i])).getText() + ":" + text);
            // Needs a laid-out decor view, because a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getAbsolutePath());
        }
    }

    /**
     * Depth-first: any view that is not VISIBLE is skipped along with its whole subtree. Each
     * TextView with text, including buttons and edit fields, adds ' | ' and its text.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
