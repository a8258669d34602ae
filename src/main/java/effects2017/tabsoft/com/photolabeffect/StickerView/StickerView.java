/*
 * Keeps two parallel lists, bitmaps and their top-left positions, which addSticker appends
 * together. onDraw paints them first to last, so later stickers cover earlier ones. onTouchEvent
 * picks the hit sticker on ACTION_DOWN and moves its stored position on each ACTION_MOVE.
 */
package effects2017.tabsoft.com.photolabeffect.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the stickers added to it in the order they came; one finger drags the topmost sticker
 * under it.
 */
public class StickerView extends View {

    private ArrayList<Bitmap> stickers = new ArrayList<>();
    // Top-left corner of each sticker, same index as stickers.
    private ArrayList<PointF> positions = new ArrayList<>();
    /**
     * Points at an element of positions, not a copy, so offsetting it moves that sticker; it is
     * null when the last press hit nothing.
     */
    private PointF dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        stickers.add(bitmap);
        // A 40x40 sticker in a 320x320 view starts at (140, 140); before layout the view is 0
        // wide, which gives (-20, -20).
        positions.add(new PointF((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            canvas.drawBitmap(stickers.get(i), positions.get(i).x, positions.get(i).y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // Scans from the end because the last sticker is drawn on top.
            for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                PointF p = positions.get(i);
                if (x >= p.x && y >= p.y && x < p.x + stickers.get(i).getWidth() && y < p.y + stickers.get(i).getHeight()) {
                    dragged = p;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            // Moving from (150, 150) to (210, 150) shifts the sticker 60 pixels to the right.
            dragged.offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        // Returning false on a missed ACTION_DOWN means the view gets no further events of that
        // gesture.
        return dragged != null;
    }
}
