/*
 * Binds each ThumbItem to an inflated ImageView that shows the picture decoded from the item's
 * asset path. A tap goes to the subclass's onTap with the row's position, and subclasses reuse
 * loadBitmap and the items list to act on the tapped entry.
 */
package effects2017.tabsoft.com.photolabeffect.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import effects2017.tabsoft.com.photolabeffect.R;
import effects2017.tabsoft.com.photolabeffect.model.ThumbItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A row of asset pictures; a subclass names the list and what a tap on a row does.
 */
public abstract class AssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<? extends ThumbItem> items;

    AssetAdapter(Context context, List<? extends ThumbItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    abstract void onTap(int position);

    Bitmap loadBitmap(ThumbItem item) {
        // Decodes again on every bind; try-with-resources closes the stream even when decoding
        // fails.
        try (InputStream in = context.getAssets().open(item.getPath())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing asset surfaces as an unchecked exception from onBindViewHolder or onTap.
            throw new RuntimeException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The item
        // layout's root must be an ImageView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_asset, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageBitmap(loadBitmap(items.get(position)));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
