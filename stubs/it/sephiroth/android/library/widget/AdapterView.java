// Stand-in for the HListView library's AdapterView: a horizontal scroller whose first child, a
// LinearLayout, holds one row view per adapter item.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    private final LinearLayout row;
    private OnItemClickListener listener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Builds every row at once with no recycled view and ignores later adapter changes, unlike the
     * library, which lays rows out lazily and follows notifyDataSetChanged.
     */
    public void setAdapter(final T adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(i, null, row);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(AdapterView.this, view, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
