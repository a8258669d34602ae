/*
 * The launcher's class is looked up by name from the launch intent, so the first capture follows
 * whatever Screens.launchIntent names rather than a fixed class. The editor is opened with the
 * intent the simulated pick returned, so it gets the same Uri and EditorData.mainBitmap a real
 * pick would leave.
 */
package effects2017.tabsoft.com.photolabeffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import effects2017.tabsoft.com.photolabeffect.Activity.Editor;
import effects2017.tabsoft.com.photolabeffect.Activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as the launcher does, and writes what each
 * screen shows to target/screens/. Given -Dphoto=PATH, it hands that photo back as the gallery's
 * pick and writes the editor's screen too. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Intent launch = Screens.launchIntent();
        Activity main = Screens.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        write(main, "main");
        String photo = System.getProperty("photo");
        if (photo != null) {
            // The cast holds only while the launch intent names MainActivity, which
            // MainActivityTest checks.
            Intent editor = Screens.pick((MainActivity) main, Activity.RESULT_OK, Uri.fromFile(new File(photo)));
            write(Screens.open(Editor.class, editor), "editor");
        }
    }

    private static void write(Activity screen, String name) throws IOException {
        Bitmap shot = Screens.draw(screen.getWindow().getDecorView());
        File file = new File("target/screens", name + ".png");
        // mkdirs creates target/screens on the first run and leaves an existing folder as it is.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + file);
    }
}
