/*
 * Joins folder and name once, at construction; AssetAdapter.loadBitmap opens getPath() from the
 * app's assets.
 */
package effects2017.tabsoft.com.photolabeffect.model;

/**
 * A picture in the assets: folder "mask" and name "mask_3.png" give the path "mask/mask_3.png".
 */
public class ThumbItem {
    private String path;

    public ThumbItem(String folder, String name) {
        path = folder + "/" + name;
    }

    public String getPath() {
        return path;
    }
}
