/*
 * Holds the editor's shared static state, the item lists and three bitmaps passed between screens,
 * plus a length measure that weighs characters by type.
 */
package effects2017.tabsoft.com.photolabeffect;

import android.graphics.Bitmap;

import effects2017.tabsoft.com.photolabeffect.model.FrameItem;
import effects2017.tabsoft.com.photolabeffect.model.MaskItem;
import effects2017.tabsoft.com.photolabeffect.model.ThumbItem;

import java.util.ArrayList;

public class EditorData {
    public static ArrayList<MaskItem> masks = new ArrayList<>();
    public static ArrayList<ThumbItem> maskThumbs = new ArrayList<>();
    public static ArrayList<FrameItem> frames = new ArrayList<>();
    public static Bitmap mainBitmap,overlayBitmap,resultBitmap;



    // ASCII characters count as half, all others as one.
    public static long getWeightedLength(CharSequence text) {
        double weightedLength = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // The open bounds exclude 0 and 0x7F, so NUL and DEL weigh one, and "abé" weighs 0.5 +
            // 0.5 + 1 = 2.
            if (ch > 0 && ch < 0x7F) {
                weightedLength += 0.5;
            } else {
                weightedLength += 1;
            }
        }
        // Halves round up, so three ASCII characters (1.5) give 2.
        return Math.round(weightedLength);

    }

}
