/*
 * Shows the rows of EditorData.maskThumbs but loads the tapped position from EditorData.masks, so
 * the two lists must share their order and masks must be at least as long.
 */
package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;

import effects2017.tabsoft.com.photolabeffect.Activity.Editor;
import effects2017.tabsoft.com.photolabeffect.EditorData;

public class MaskAdapter extends AssetAdapter {
    public MaskAdapter(Context context) {
        super(context, EditorData.maskThumbs);
    }

    @Override
    void onTap(int position) {
        Editor.maskImage.setImageBitmap(loadBitmap(EditorData.masks.get(position)));
    }
}
