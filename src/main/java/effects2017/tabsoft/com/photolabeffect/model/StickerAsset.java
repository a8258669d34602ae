/*
 * Marks an asset path as a sticker; all its behaviour comes from ThumbItem.
 */
package effects2017.tabsoft.com.photolabeffect.model;

public class StickerAsset extends ThumbItem {
    public StickerAsset(String folder, String name) {
        super(folder, name);
    }
}
