/*
 * Runs the photo editing screen. onCreate binds the views, rebuilds the shared mask, thumbnail and
 * frame lists, loads a banner ad, sizes the editing area to a square as wide as the screen, and
 * attaches horizontal mask and frame pickers. The starting image comes from EditorData.mainBitmap,
 * and the three image views and the screen width are kept in static fields readable from any
 * class. Toolbar clicks show one tool panel at a time, and saving captures the editing layout into
 * EditorData.resultBitmap before opening the next screen.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import effects2017.tabsoft.com.photolabeffect.R;
import effects2017.tabsoft.com.photolabeffect.model.FrameItem;
import effects2017.tabsoft.com.photolabeffect.model.MaskItem;
import effects2017.tabsoft.com.photolabeffect.model.ThumbItem;
import effects2017.tabsoft.com.photolabeffect.adapter.MaskAdapter;
import effects2017.tabsoft.com.photolabeffect.adapter.FrameAdapter;
import effects2017.tabsoft.com.photolabeffect.ads.AdLoader;
import effects2017.tabsoft.com.photolabeffect.listener.ImageTouchListener;
import effects2017.tabsoft.com.photolabeffect.EditorData;

public class Editor extends AppCompatActivity implements View.OnClickListener {
    /**
     * These static view references are reassigned by bindViews on each onCreate, so they point at
     * the most recently created editor.
     */
    public static ImageView mainImage;
    public static ImageView maskImage;
    public static ImageView frameImage;
    /**
     * Set in onCreate to the display width in pixels before the square layout params are built.
     */
    public static int screenWidth;
    RecyclerView maskRecycler, frameRecycler;
    ImageView maskButton, frameButton, adjustButton, saveButton, colorButton;
    FrameLayout mainLayout;
    SeekBar opacitySeekBar;
    ColorSeekBar colorSlider;

    public static void start(Context context, Uri data) {
        Intent intent = new Intent(context, Editor.class);
        intent.setData(data);
        context.startActivity(intent);
    }

    private void populateItems() {
        // The lists are static, so they are emptied first; each opening of the editor lists every item once.
        EditorData.masks.clear();
        EditorData.maskThumbs.clear();
        EditorData.frames.clear();
        // The bounds are inclusive, giving 81 masks, mask_0.png through mask_80.png.
        for (int i = 0; i <= 80; i++) {
            EditorData.masks.add(new MaskItem("mask",
                    "mask_" +i + ".png"));
        }
        // Uses the same 0 to 80 range, so both lists hold 81 entries in the same order, with
        // mask_tumb_n at the same index as mask_n.
        for (int i = 0; i <= 80; i++) {
            EditorData.maskThumbs.add(new ThumbItem("thumblar",
                    "mask_tumb_" + i + ".png"));
        }

        // Frames start at 1, giving 48 entries, 1.png through 48.png.
        for (int i = 1; i <= 48; i++) {
            EditorData.frames.add(new FrameItem("frame",
                    i + ".png"));
        }
    }

    private void bindViews() {
        mainImage = findViewById(R.id.main_image);
        mainImage.setOnTouchListener(new ImageTouchListener());
        maskImage = findViewById(R.id.mask_image);
        frameImage = findViewById(R.id.frame_image);
        maskRecycler = findViewById(R.id.recycler_mask);
        frameRecycler = findViewById(R.id.recycler_frame);
        mainLayout = findViewById(R.id.fl_main);
        // EditorData.mainBitmap must be set before this activity starts; if it is null, the image
        // view shows nothing.
        mainImage.setImageBitmap(EditorData.mainBitmap);
        colorButton = findViewById(R.id.ic_mcolor);
        colorButton.setOnClickListener(this);
        saveButton = findViewById(R.id.ic_save);
        saveButton.setOnClickListener(this);
        adjustButton = findViewById(R.id.ic_adjust);
        adjustButton.setOnClickListener(this);
        maskButton = findViewById(R.id.ic_mask);
        maskButton.setOnClickListener(this);
        frameButton = findViewById(R.id.ic_frame);
        frameButton.setOnClickListener(this);
        opacitySeekBar = findViewById(R.id.opacity);
        colorSlider = findViewById(R.id.colorSlider);
    }

    /**
     * Runs on every colour button click, so the seed colours, sizes and listener are applied again
     * each time.
     */
    private void setupColorSlider() {
        colorSlider.setVisibility(View.VISIBLE);
        colorSlider.setMaxPosition(100);
        colorSlider.setColorSeeds(R.array.material_colors);
        colorSlider.setShowAlphaBar(true);
        colorSlider.setBarHeight(5);
        colorSlider.setThumbHeight(30);
        colorSlider.setBarMargin(10);
        colorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {

            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Only the mask view is tinted, with the picked colour including its alpha bar
                // value.
                maskImage.setColorFilter(color);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, Back or an outside touch cannot dismiss it; only
        // Yes or No closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Exit");
        alertDialogBuilder
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Yes starts a new MainActivity and then finishes the editor, so the
                        // editor does not stay on the back stack.
                        Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.create().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ic_save:
                // Every tool panel is hidden before the layout is captured below.
                opacitySeekBar.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                colorSlider.setVisibility(View.GONE);
                // With the drawing cache enabled, EditorData.resultBitmap receives the layout as
                // it is currently drawn.
                mainLayout.setDrawingCacheEnabled(true);
                EditorData.resultBitmap = mainLayout.getDrawingCache();
                // The ad load is only started here; the next activity opens right away without
                // waiting for the ad.
                new AdLoader(this).load();
                startActivity(new Intent(getApplicationContext(), StickerLast.class));
                break;


            case R.id.ic_mask:

                opacitySeekBar.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.VISIBLE);
                frameRecycler.setVisibility(View.GONE);
                colorSlider.setVisibility(View.GONE);
                break;
            case R.id.ic_frame:

                opacitySeekBar.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                colorSlider.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.VISIBLE);
                break;
            case R.id.ic_adjust:

                opacitySeekBar.setVisibility(View.VISIBLE);
                maskRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                colorSlider.setVisibility(View.GONE);
                break;
            case R.id.ic_mcolor:

                opacitySeekBar.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                colorSlider.setVisibility(View.VISIBLE);
                // setupColorSlider also sets the slider visible, so the line above and this call
                // agree.
                setupColorSlider();
                break;

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        bindViews();
        populateItems();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Gives a square layout with sides equal to the screen width, for example 1080 by 1080 on
        // a display 1080 pixels wide, centred in its RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(lp);
        // populateItems has already run, so the EditorData lists hold 81 masks, 81 thumbnails and
        // 48 frames when the adapters are created.
        MaskAdapter mAdapter = new MaskAdapter(Editor.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        maskRecycler.setLayoutManager(mLayoutManager);
        maskRecycler.setAdapter(mAdapter);
        FrameAdapter mfAdapter = new FrameAdapter(Editor.this);
        RecyclerView.LayoutManager mfLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(mfLayoutManager);
        frameRecycler.setAdapter(mfAdapter);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Inverts the progress value into alpha. With a seek bar maximum of 255, progress
                // 0 gives alpha 255 (fully opaque) and progress 55 gives alpha 200.
                // ImageView.setAlpha(int) expects a value from 0 to 255.
                maskImage.setAlpha(255 - i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
