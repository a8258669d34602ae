/*
 * Binds font file names to RecyclerView rows through FontViewHolder. At bind time a row's position
 * is written into its label's tag. When the row is tapped, the click listener reads that tag back
 * and looks the font name up again in the shared static list. Typefaces are loaded from assets
 * again on each bind and on each tap.
 */
package effects2017.tabsoft.com.photolabeffect.g;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import effects2017.tabsoft.com.photolabeffect.Activity.StickerLast;
import effects2017.tabsoft.com.photolabeffect.R;

import java.util.ArrayList;

/**
 * Lists font files from assets/fonts. Each row shows "Abcd" in its own typeface, and tapping a row
 * passes that typeface to StickerLast.textBubble.setTypeface.
 */
public class FontAdapter extends RecyclerView.Adapter {

    /**
     * This list is static, so every adapter instance and every holder shares it, and each
     * constructor call replaces it. The static nested holder's click listener reaches it through
     * this field.
     */
    public static ArrayList<String> fontNames;
    /**
     * Holds the application context rather than the caller's, and is static for the same reason as
     * fontNames: the click listener reads assets through it.
     */
    private static Context context;

    public FontAdapter(ArrayList<String> fontNames, Context context) {
        this.fontNames = fontNames;
        this.context = context.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFontViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFont((FontViewHolder) holder, position);
    }

    public void bindFont(FontViewHolder holder, int position) {

        // The position is stored as a string, because the click listener only receives the view
        // and must parse the position back out of it.
        holder.fontLabel.setTag("" + position);
        Typeface face = Typeface.createFromAsset(context.getAssets(),
                "fonts/" + fontNames.get(position));
        holder.fontLabel.setTypeface(face);
        holder.fontLabel.setText("Abcd");
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xpro_font_adapter, parent, false);
        return new FontViewHolder(view);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {

        TextView fontLabel;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontLabel = itemView.findViewById(R.id.txtfonts);
            fontLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag()
                            .toString());
                    try {
                        // Any exception here, such as a font asset failing to load, is caught and
                        // printed, and the typeface already on the text bubble is left as it was.
                        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames.get(position));
                        StickerLast.textBubble.setTypeface(font);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

        }
    }
}
