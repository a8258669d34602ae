/*
 * Only the list differs: StickerLast.vectorAssets goes through StickerAdapter's package-private
 * constructor.
 */
package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;

import effects2017.tabsoft.com.photolabeffect.Activity.StickerLast;

/**
 * The vectors, added to the sticker view as stickers are.
 */
public class VectorAdapter extends StickerAdapter {
    public VectorAdapter(Context context) {
        super(context, StickerLast.vectorAssets);
    }
}
