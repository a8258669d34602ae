/*
 * Feeds a list of FilterItem entries to an AdapterView, and each row is a GPUImageView that shows
 * the same source bitmap through that row's filter. Rows are recycled through a view holder kept
 * in the view's tag. Each time a row is bound, its filter is rebuilt from FilterPresets using the
 * item's filter type. The selected position is only stored here and handed back to callers.
 */
package effects2017.tabsoft.com.photolabeffect.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import effects2017.tabsoft.com.photolabeffect.FilterPresets;
import effects2017.tabsoft.com.photolabeffect.R;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterAdapter extends BaseAdapter {

    Context context;
    List<FilterItem> filterItems;
    private Bitmap sourceImage;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private int selectedPosition = 0;


    public FilterAdapter(Context context, List<FilterItem> filterItemList, Bitmap bit) {
        this.filterItems = filterItemList;
        this.context = context;
        this.sourceImage = bit;

    }

    @Override
    public int getCount() {
        return filterItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filterItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        FilterViewHolder filterViewHolder;

        // A null view means there is no row to recycle, so the layout is inflated and its
        // GPUImageView is cached in the tag; later calls get it back through getTag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.xpro_bottom_filter, null);
            filterViewHolder = new FilterViewHolder();
            filterViewHolder.imageView = view.findViewById(R.id.small_filter);
            view.setTag(filterViewHolder);
        } else {
            filterViewHolder = (FilterViewHolder) view.getTag();
        }


        FilterItem item = (FilterItem) getItem(position);

        // A recycled row may still hold another item's filter, so the image and the filter are
        // both set on every call, and a new filter object is created each time.
        filterViewHolder.imageView.setImage(sourceImage);
        GPUImageFilter filter = FilterPresets.createFilter(context, item.getFilterType());
        filterViewHolder.imageView.setFilter(filter);

        return view;
    }

    class FilterViewHolder {
        GPUImageView imageView;
    }

}
