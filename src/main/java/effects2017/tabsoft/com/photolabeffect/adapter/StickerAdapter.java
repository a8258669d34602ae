/*
 * Lists StickerLast.stickerAssets by default and adds the tapped entry's bitmap to StickerLast's
 * static stickerView. The package-private constructor lets a subclass supply another list and keep
 * this tap behaviour.
 */
package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;

import effects2017.tabsoft.com.photolabeffect.Activity.StickerLast;
import effects2017.tabsoft.com.photolabeffect.model.StickerAsset;

import java.util.List;

public class StickerAdapter extends AssetAdapter {
    public StickerAdapter(Context context) {
        this(context, StickerLast.stickerAssets);
    }

    StickerAdapter(Context context, List<StickerAsset> assets) {
        super(context, assets);
    }

    @Override
    void onTap(int position) {
        StickerLast.stickerView.addSticker(StickerLast.loadAssetBitmap(items.get(position).getPath()));
    }
}
