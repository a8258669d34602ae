// Stand-in for the GPUImage library's tone-curve filter: reads a Photoshop ACV curve file and
// keeps its curves.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {

    /** One array per curve in file order; x = input, y = output (0..255). */
    public PointF[][] curves;

    /** ACV: big-endian shorts: version, curve count, then per curve a point count and (output, input) pairs. */
    public void setFromCurveFileInputStream(InputStream input) {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort();
            PointF[][] read = new PointF[in.readShort()][];
            for (int i = 0; i < read.length; i++) {
                read[i] = new PointF[in.readShort()];
                for (int j = 0; j < read[i].length; j++) {
                    float y = in.readShort();
                    // Points stay in 0..255 here, unlike GPUImage, which scales them by 1/255.
                    read[i][j] = new PointF(in.readShort(), y);
                }
            }
            in.close();
            curves = read;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
