/*
 * Robolectric tests of the start screen. Screens.pick feeds a gallery result to MainActivity and
 * returns the activity it started, or null when none was started. A picked photo must reach the
 * editor both as the intent's data and as the decoded EditorData.mainBitmap.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.Screens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensStartScreenAndAPickedPhotoOpensTheEditor() throws Exception {
        Intent launch = Screens.launchIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Screens.open(MainActivity.class, launch);
        File photo = Screens.photoFile();

        Intent editor = Screens.pick(main, Activity.RESULT_OK, Uri.fromFile(photo));

        assertEquals(Editor.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), editor.getData());
        // The photo is expected to be 200 pixels wide, with red at (10, 10) and blue at (100,
        // 100), which shows the decode kept its content.
        assertEquals(200, EditorData.mainBitmap.getWidth());
        assertEquals(Color.RED, EditorData.mainBitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, EditorData.mainBitmap.getPixel(100, 100));
    }

    @Test
    public void cancelledPickStaysOnTheStartScreen() {
        MainActivity main = Screens.open(MainActivity.class, null);

        assertNull(Screens.pick(main, Activity.RESULT_CANCELED, null));
        // A cancelled result carries null data, which is the case onActivityResult returns early
        // on.
        assertFalse(main.isFinishing());
    }
}
