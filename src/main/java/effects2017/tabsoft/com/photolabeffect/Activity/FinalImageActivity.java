/*
 * Displays EditorData.overlayBitmap, a static bitmap shared with the other screens, under the
 * string passed in the "FinalURI" extra. The picture comes from memory rather than being read back
 * from that path, so the bitmap must be set before this screen starts.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.R;

/**
 * Shows the picture StickerLast saved and the path of its file.
 */
public class FinalImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image);
        ((ImageView) findViewById(R.id.final_image)).setImageBitmap(EditorData.overlayBitmap);
        ((TextView) findViewById(R.id.final_path)).setText(getIntent().getStringExtra("FinalURI"));
    }
}
