/*
 * Test helpers that drive the app under Robolectric along the route a user takes: MainActivity
 * opens, its gallery request is answered with a generated photo, the Intent it then starts opens
 * Editor, and the Intent Editor starts on save opens StickerLast. Each screen is built up to the
 * resumed state and the main looper is drained, so posted work has run before a test reads it.
 * Each step opens its screen from the Intent the previous screen recorded on its shadow.
 */
package effects2017.tabsoft.com.photolabeffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import effects2017.tabsoft.com.photolabeffect.Activity.Editor;
import effects2017.tabsoft.com.photolabeffect.Activity.MainActivity;
import effects2017.tabsoft.com.photolabeffect.Activity.StickerLast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens the screens the way the program joins them: the launcher's MainActivity, the gallery's
 * pick of a photo, Editor.start, and the editor's save.
 */
public final class Screens {

    /** The intent the launcher starts the app with. */
    public static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity for the package.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static void touch(View view, int action, float x, float y) {
        // The event goes straight to the view's dispatchTouchEvent, so x and y are in the view's
        // own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A 200 x 120 photo: blue with a red square in its top left corner. */
    public static File photoFile() throws IOException {
        Bitmap photo = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(0, 0, 40, 40, red);
        File file = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality of 100 has no effect.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Answers MainActivity's gallery pick with the given result and returns what it started next. */
    public static Intent pick(MainActivity main, int resultCode, Uri photo) {
        main.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity shadow = shadowOf(main);
        // Null if the click started nothing for a result, and then the next line throws.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Robolectric also records a start for result as a plain start, so this drops that copy
        // and the final read returns only what MainActivity starts after the result.
        shadow.getNextStartedActivity();
        // A null photo sends no data Intent back, as a cancelled picker would.
        shadow.receiveResult(request.intent, resultCode, photo == null ? null : new Intent().setData(photo));
        return shadow.getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work the activity posted during setup, such as loading the picked photo.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Editor openEditor() throws IOException {
        // With a null Intent, Robolectric builds a default one for the class.
        MainActivity main = open(MainActivity.class, null);
        return open(Editor.class, pick(main, Activity.RESULT_OK, Uri.fromFile(photoFile())));
    }

    public static StickerLast openStickerLast() throws IOException {
        Editor editor = openEditor();
        editor.findViewById(R.id.ic_save).performClick();
        // Null if the save click started nothing.
        return open(StickerLast.class, shadowOf(editor).getNextStartedActivity());
    }
}
