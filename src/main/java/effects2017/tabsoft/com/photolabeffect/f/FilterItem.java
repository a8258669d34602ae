/*
 * Holds one filter entry: a key, the FilterPresets.FilterType used to build its filter, a flag and
 * a raw resource id; only the type and the resource id have getters.
 */
package effects2017.tabsoft.com.photolabeffect.f;

import effects2017.tabsoft.com.photolabeffect.FilterPresets;

public class FilterItem {
    private int flag, resId;
    private FilterPresets.FilterType filterType;
    private String key;

    public FilterItem(String key, FilterPresets.FilterType filterType, int flag, int resId) {
        this.filterType = filterType;
        this.flag = flag;
        this.key = key;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public FilterPresets.FilterType getFilterType() {
        return filterType;
    }
}
