/*
 * Robolectric tests of the editor screen, opened through Screens.openEditor. They cover the
 * 320-pixel square, dragging the photo, the mask and frame lists, the opacity bar, colour picking,
 * saving and the back dialog. Results are read through Editor's static views and EditorData's
 * static bitmaps.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static effects2017.tabsoft.com.photolabeffect.Screens.draw;
import static effects2017.tabsoft.com.photolabeffect.Screens.touch;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.R;
import effects2017.tabsoft.com.photolabeffect.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Runs the tasks queued on the main looper, so work posted by clicks, such as showing a list
     * or closing a dialog, finishes before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so this returns the very bitmap
        // that was set.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap asset(Editor editor, String path) throws Exception {
        return BitmapFactory.decodeStream(editor.getAssets().open(path));
    }

    /** Clicks the tool button, then row i of the list it shows; returns the list. */
    private static RecyclerView tapRow(Editor editor, int button, int list, int i) {
        // Idling after the button click lets the list show and lay out; before layout,
        // findViewHolderForAdapterPosition returns null.
        editor.findViewById(button).performClick();
        idle();
        RecyclerView recycler = (RecyclerView) editor.findViewById(list);
        recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
        return recycler;
    }

    @Test
    public void photoFillsTheSquareAndOneFingerDragsIt() throws Exception {
        Editor editor = Screens.openEditor();
        View square = editor.findViewById(R.id.fl_main);
        assertEquals(320, square.getWidth());
        assertEquals(320, square.getHeight());
        assertSame(EditorData.mainBitmap, shown(Editor.mainImage));
        assertEquals(Color.RED, EditorData.mainBitmap.getPixel(5, 5));

        // A drag from (50, 50) to (80, 70) must translate the photo by exactly the finger's
        // offset, 30 and 20.
        touch(Editor.mainImage, MotionEvent.ACTION_DOWN, 50, 50);
        touch(Editor.mainImage, MotionEvent.ACTION_MOVE, 80, 70);
        assertEquals(30f, Editor.mainImage.getTranslationX(), 0.01f);
        assertEquals(20f, Editor.mainImage.getTranslationY(), 0.01f);
    }

    @Test
    public void maskListHas81RowsOnEveryOpeningAndATapShowsThatMask() throws Exception {
        // The first opening is thrown away; the second must still list 81 masks, so rows added to
        // the shared static lists on an earlier opening would show up as a wrong count.
        Screens.openEditor();
        Editor editor = Screens.openEditor();
        RecyclerView list = tapRow(editor, R.id.ic_mask, R.id.recycler_mask, 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(81, list.getAdapter().getItemCount());
        // Row 3 is expected to show mask/mask_3.png, so mask rows match their files by index.
        assertTrue(shown(Editor.maskImage).sameAs(asset(editor, "mask/mask_3.png")));
    }

    @Test
    public void frameTapShowsThatFrame() throws Exception {
        Editor editor = Screens.openEditor();
        tapRow(editor, R.id.ic_frame, R.id.recycler_frame, 2);
        // Frame files are numbered from 1, so row 2 maps to frame/3.png.
        assertTrue(shown(Editor.frameImage).sameAs(asset(editor, "frame/3.png")));
    }

    @Test
    public void opacityBarSetsTheMaskAlpha() throws Exception {
        Editor editor = Screens.openEditor();
        editor.findViewById(R.id.ic_adjust).performClick();
        ((SeekBar) editor.findViewById(R.id.opacity)).setProgress(55);
        assertEquals(200, Editor.maskImage.getImageAlpha());
    }

    @Test
    public void colourPickTintsTheMaskWithTheColourUnderTheTouch() throws Exception {
        Editor editor = Screens.openEditor();
        tapRow(editor, R.id.ic_mask, R.id.recycler_mask, 0);
        editor.findViewById(R.id.ic_mcolor).performClick();
        idle();
        View bar = editor.findViewById(R.id.colorSlider);
        // Samples the bar a quarter of the way down its middle, then compares that colour with the
        // mask's centre pixel at (160, 160) of the 320 square.
        int x = bar.getWidth() / 2, y = bar.getHeight() / 4;
        int under = draw(bar).getPixel(x, y);

        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        int tint = draw(Editor.maskImage).getPixel(160, 160);
        // Shifts of 0, 8, 16 and 24 take the blue, green, red and alpha bytes of the ARGB int, and
        // each may differ by 3.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(under >>> shift & 0xFF, tint >>> shift & 0xFF, 3);
        }
    }

    @Test
    public void saveCapturesTheSquareAndOpensStickerLast() throws Exception {
        Editor editor = Screens.openEditor();
        editor.findViewById(R.id.ic_save).performClick();
        assertEquals(320, EditorData.resultBitmap.getWidth());
        assertEquals(320, EditorData.resultBitmap.getHeight());
        assertEquals(Color.BLUE, EditorData.resultBitmap.getPixel(160, 160));
        assertEquals(StickerLast.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndYesOpensTheStartScreen() throws Exception {
        Editor editor = Screens.openEditor();
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer must close the dialog and leave the editor running; only the
        // positive answer starts MainActivity and finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
