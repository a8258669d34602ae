/*
 * Marks an asset path as a mask; all its behaviour comes from ThumbItem.
 */
package effects2017.tabsoft.com.photolabeffect.model;

public class MaskItem extends ThumbItem {
    public MaskItem(String folder, String name) {
        super(folder, name);
    }
}
