/*
 * Lists EditorData.frames and, on a tap, decodes that same entry again and sets it on Editor's
 * static frameImage.
 */
package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;

import effects2017.tabsoft.com.photolabeffect.Activity.Editor;
import effects2017.tabsoft.com.photolabeffect.EditorData;

public class FrameAdapter extends AssetAdapter {
    public FrameAdapter(Context context) {
        super(context, EditorData.frames);
    }

    @Override
    void onTap(int position) {
        Editor.frameImage.setImageBitmap(loadBitmap(EditorData.frames.get(position)));
    }
}
