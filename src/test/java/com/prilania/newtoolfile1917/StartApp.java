/*
 * Walks the launch chain the way a device would, one activity at a time, and captures the last
 * screen it reaches. Each pass resolves the current intent through the package manager, builds and
 * shows that activity, and drains the main looper. It then takes the activity that one started as
 * the next intent. The loop ends at the first activity that starts nothing, and only that
 * activity's texts are printed and its window drawn to a PNG.
 */
package com.prilania.newtoolfile1917;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, as the phone would: resolves the launcher through the package
 * manager, follows it to the main screen, prints the texts shown and saves target/start.png.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without a mounted state, code that checks for external storage would see none.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the host reports it unmounted
        // the phone's storage: 128 GB (4 KB blocks), 32 GB free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 32 << 20, 8 << 20, 8 << 20);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        while (intent != null) {
            ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            System.out.println("start " + info.name);
            // The activity is built with the intent that led to it, so extras pass along the
            // chain. visible() attaches the window so the decor view is laid out and has a size to
            // draw.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records started activities instead of launching them; taking the next
            // recorded one makes the loop follow the chain.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                // Sized from the laid-out decor view, which under the configured xhdpi qualifiers
                // has two pixels per dp.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/start.png");
                // Creates the target folder if it is missing, so the write does not fail in a
                // fresh checkout.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Depth first, in child order. Any subtree that is not shown is skipped, and only non-empty
     * TextView texts are printed, each indented by two spaces.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
