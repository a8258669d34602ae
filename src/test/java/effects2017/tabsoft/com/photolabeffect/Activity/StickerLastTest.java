/*
 * Robolectric tests of StickerLast, opened through Screens.openStickerLast. They cover filters,
 * stickers and vectors, the text bubble with its colour and font, saving the JPEG that
 * FinalImageActivity then shows, and the back dialog. Results are read through StickerLast's
 * static views and fields, which its handlers set.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static effects2017.tabsoft.com.photolabeffect.Screens.draw;
import static effects2017.tabsoft.com.photolabeffect.Screens.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.R;
import effects2017.tabsoft.com.photolabeffect.Screens;

import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerLastTest {

    /**
     * Idles the main looper after the click so posted work, such as showing a panel or opening a
     * dialog, has run.
     */
    private static void click(StickerLast screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void filterTapLoadsThatEntrysCurveFile() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        click(screen, R.id.LL_filter);
        ViewGroup rows = (ViewGroup) StickerLast.filterList.getChildAt(0);
        // One row per FilterPresets.FilterType value: NORMAL plus 45 ACV_ entries makes 46.
        assertEquals(46, rows.getChildCount());

        // Rows follow declaration order, so row 5 is ACV_aurora, whose curves come from
        // raw/aurora.
        rows.getChildAt(5).performClick();

        GPUImageToneCurveFilter aurora = new GPUImageToneCurveFilter();
        aurora.setFromCurveFileInputStream(screen.getResources().openRawResource(R.raw.aurora));
        assertEquals(5, screen.selectedFilter);
        // The expected curves come from a second filter read from the same raw file, so equal
        // arrays show that the tapped row's file was used.
        assertArrayEquals(aurora.curves, screen.toneCurveFilter.curves);
    }

    @Test
    public void stickerTapAddsADraggableStickerAndVectorsReplaceStickers() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        click(screen, R.id.Sticker_img);
        RecyclerView stickers = screen.findViewById(R.id.recyclerView_sticer2);
        // Sticker row 2 holds sticker/3.png. addSticker centres the bitmap, so the test expects
        // the view's centre to match that file's pixel at (16, 16).
        stickers.findViewHolderForAdapterPosition(2).itemView.performClick();

        View view = StickerLast.stickerView;
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        int color = BitmapFactory.decodeStream(screen.getAssets().open("sticker/3.png")).getPixel(16, 16);
        assertEquals(color, draw(view).getPixel(cx, cy));
        touch(view, MotionEvent.ACTION_DOWN, cx, cy);
        // A 60-pixel move should make that pixel show 60 to the right, and the old centre turns
        // transparent because nothing else draws there.
        touch(view, MotionEvent.ACTION_MOVE, cx + 60, cy);
        assertEquals(color, draw(view).getPixel(cx + 60, cy));
        assertEquals(Color.TRANSPARENT, draw(view).getPixel(cx, cy));

        // Opening the vectors hides the sticker list, so only one of the two lists is visible at a
        // time.
        click(screen, R.id.abc_img);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView_abc).getVisibility());
        assertEquals(View.GONE, stickers.getVisibility());
    }

    @Test
    public void typedTextShowsInTheTextFrameAndOverLongTextIsRefused() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        click(screen, R.id.LL_text);
        click(screen, R.id.LL_AddText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_bubble_input);
        input.setText("Hello");
        // The keyboard's done action alone must commit the text; no button is clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        View frame = screen.findViewById(R.id.FrameLayoutText);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Hello", StickerLast.textBubble.getText().toString());

        click(screen, R.id.LL_AddText);
        // Builds 80 'a' characters by replacing the NUL chars of a fresh char array.
        input.setText(new String(new char[80]).replace('\0', 'a'));
        TextView count = dialog.findViewById(R.id.tv_show_count);
        // Past the limit the counter shows a negative number in red. The done button must then
        // keep the dialog open with a toast, and the bubble keeps "Hello".
        assertEquals("-7", count.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.red_e73a3d), count.getCurrentTextColor());
        dialog.findViewById(R.id.tv_action_done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", StickerLast.textBubble.getText().toString());

        click(screen, R.id.imgTextClose);
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void colourPickColoursTheText() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        click(screen, R.id.LL_text);
        click(screen, R.id.LL_TextColor);
        View bar = screen.findViewById(R.id.colorSlider);

        // Touching the bar's top-right pixel is expected to pick the last colour of
        // R.array.material_colors.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1);

        int[] seeds = screen.getResources().getIntArray(R.array.material_colors);
        assertEquals(seeds[seeds.length - 1], StickerLast.textBubble.getCurrentTextColor());
    }

    @Test
    public void fontTapSetsTheTextTypeface() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        click(screen, R.id.LL_text);
        click(screen, R.id.LL_TextFont);
        RecyclerView fonts = screen.findViewById(R.id.recyclerView_fonts);
        TextView row = (TextView) fonts.findViewHolderForAdapterPosition(1).itemView;
        assertNotEquals(row.getTypeface(), StickerLast.textBubble.getTypeface());

        row.performClick();

        assertEquals(row.getTypeface(), StickerLast.textBubble.getTypeface());
    }

    @Test
    public void doneSavesTheSquareAsJpegAndShowsIt() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.GREEN);
        StickerLast.stickerView.addSticker(sticker);

        click(screen, R.id.done);
        Intent started = null;
        // The save completes asynchronously, so this waits up to 100 rounds of 50 ms, 5 seconds in
        // all, idling the main looper each round until an activity start is recorded.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            started = shadowOf(screen).getNextStartedActivity();
        }

        String path = started.getStringExtra("FinalURI");
        // The file must sit in PHOTOLAB under external storage, named photox_ followed by digits
        // and a .jpg ending.
        assertTrue(path, path.matches(Environment.getExternalStorageDirectory() + "/PHOTOLAB/photox_\\d+\\.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with Options fills outMimeType, which confirms the bytes are JPEG whatever the
        // extension says.
        Bitmap saved = BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(screen.canvasLayout.getWidth(), saved.getWidth());
        assertEquals(screen.canvasLayout.getHeight(), saved.getHeight());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Thresholds, rather than an exact green, allow for JPEG's lossy compression of the 40x40
        // green sticker.
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 50);
        // FinalImageActivity, opened with the same intent, must show that path and the very same
        // overlayBitmap object.
        FinalImageActivity last = Screens.open(FinalImageActivity.class, started);
        assertEquals(path, ((TextView) last.findViewById(R.id.final_path)).getText().toString());
        ImageView image = last.findViewById(R.id.final_image);
        assertEquals(EditorData.overlayBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    /**
     * Presses back and answers the confirmation dialog with the given button, then idles so the
     * answer's work runs.
     */
    private static void answerBack(StickerLast screen, int button) {
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backAsksAndYesReturnsToTheStartScreen() throws Exception {
        StickerLast screen = Screens.openStickerLast();
        answerBack(screen, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        answerBack(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
