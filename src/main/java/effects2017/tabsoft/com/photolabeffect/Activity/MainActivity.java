/*
 * Starts a gallery pick, decodes the chosen photo into the static EditorData.mainBitmap and then
 * opens the editor with the photo's Uri. The decode has to finish before Editor.start, because
 * EditorTest expects the editor's main image to show that same shared bitmap.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher screen: its one button picks a photo from the gallery and opens the editor on it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onActivityResult checks this request code, so results from any other request are ignored.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ACTION_PICK on the external images collection returns the chosen picture's content Uri
        // as the result's data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
    }

    /**
     * A cancelled pick returns no data and leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            EditorData.mainBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A read error stops here, so the editor opens only after a decode that raised
            // nothing.
            return;
        }
        Editor.start(this, uri);
    }
}
