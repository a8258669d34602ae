// Stand-in for the GPUImage library's GL view: shows the image unfiltered and keeps the filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {

    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap capture() throws InterruptedException {
        // Returns the unfiltered image, unlike GPUImage, which captures the filtered render.
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
