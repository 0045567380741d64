/*
 * Builds the launcher through its full lifecycle and prints the application and activity class
 * names. It then walks the decor view tree depth-first and prints the text of each visible
 * TextView. Finally it draws the decor into an ARGB bitmap and writes that bitmap as a PNG. NATIVE
 * graphics mode makes the drawing produce real pixels, and the qualifiers set a 360dp by 640dp
 * screen at xhdpi, which is 2 pixels per dp.
 */
package com.alroto.pspgamesnew;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=Start): starts the app in its host, Robolectric, through the
 * launcher's real lifecycle, prints what it shows and writes its picture to target/start/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static void printTexts(View view) {
        // Only the view's own visibility is checked, and the walk still descends into hidden
        // groups, so a visible TextView under a hidden parent is printed too. Buttons are
        // TextViews, so their labels print as well.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        notiftionactivity launcher = Robolectric.buildActivity(notiftionactivity.class).setup().get();
        System.out.println("application: " + launcher.getApplication().getClass().getName());
        System.out.println("activity shown: " + launcher.getClass().getName());
        View decor = launcher.getWindow().getDecorView();
        printTexts(decor);

        // createBitmap throws on a zero width or height, so the decor must already be laid out,
        // which setup() achieves.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File out = new File("target/start/launcher.png");
        // The path is relative to the working directory, and mkdirs creates target/start when it
        // is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
