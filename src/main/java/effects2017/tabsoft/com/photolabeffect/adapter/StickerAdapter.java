package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;

import effects2017.tabsoft.com.photolabeffect.Activity.StickerLast;

public class StickerAdapter extends AssetAdapter {
    public StickerAdapter(Context context) {
        super(context, StickerLast.stickerAssets);
    }

    @Override
    void onTap(int position) {
        StickerLast.stickerView.addSticker(StickerLast.loadAssetBitmap(items.get(position).getPath()));
    }
}
