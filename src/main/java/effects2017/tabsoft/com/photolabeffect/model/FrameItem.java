/*
 * Marks an asset path as a frame; all its behaviour comes from ThumbItem.
 */
package effects2017.tabsoft.com.photolabeffect.model;

public class FrameItem extends ThumbItem {
    public FrameItem(String folder, String name) {
        super(folder, name);
    }
}
