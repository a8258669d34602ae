/*
 * Keeps per-gesture state in its fields: the last raw finger position for dragging, the last
 * two-finger distance for scaling, and a flag that says whether the next single-finger move may
 * translate the view.
 */
package effects2017.tabsoft.com.photolabeffect.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the touched view; two fingers scale it by the change of the distance between them.
 */
public class ImageTouchListener implements View.OnTouchListener {
    float lastX, lastY, distance;
    boolean dragging;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // ACTION_POINTER_DOWN means at least two pointers are down, so distance() can read
                // indices 0 and 1.
                distance = distance(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float d = distance(event);
                    // Scaling is skipped when the previous distance was zero, which avoids
                    // dividing by zero. A distance going from 100 to 150 pixels multiplies the
                    // scale by 1.5.
                    if (distance > 0) {
                        view.setScaleX(view.getScaleX() * d / distance);
                        view.setScaleY(view.getScaleY() * d / distance);
                    }
                    distance = d;
                    break;
                }
                // After a second finger lifts, the first move only takes the remaining finger's place.
                if (dragging) {
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // the view is translated.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                // fall through
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = true;
                break;
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
