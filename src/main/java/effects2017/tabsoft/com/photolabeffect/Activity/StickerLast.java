/*
 * Layers text, sticker and vector overlays on a square canvas above a GPU tone-curve preview of
 * EditorData.resultBitmap, then flattens and saves the result. onCreate binds the views, hands
 * copies of resultBitmap to the preview and the filter strip, wires the tone-curve group, and
 * turns on the canvas drawing cache that saving reads later. Every tap goes to one onClick, which
 * switches panels by id and resets per-panel boolean flags; the sticker and vector toggles close
 * each other. Done runs SaveImageTask: a progress dialog, then captureAndSave and saveImage on a
 * worker thread, which write the file, open FinalImageActivity and register the image with
 * MediaStore.
 */
package effects2017.tabsoft.com.photolabeffect.Activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import effects2017.tabsoft.com.photolabeffect.R;
import effects2017.tabsoft.com.photolabeffect.EditorData;
import effects2017.tabsoft.com.photolabeffect.StickerView.StickerView;
import effects2017.tabsoft.com.photolabeffect.adapter.StickerAdapter;
import effects2017.tabsoft.com.photolabeffect.adapter.VectorAdapter;
import effects2017.tabsoft.com.photolabeffect.ads.AdLoader;
import effects2017.tabsoft.com.photolabeffect.listener.ImageTouchListener;
import effects2017.tabsoft.com.photolabeffect.model.StickerAsset;
import effects2017.tabsoft.com.photolabeffect.f.FilterAdapter;
import effects2017.tabsoft.com.photolabeffect.f.FilterItem;
import effects2017.tabsoft.com.photolabeffect.f.FilterRepository;
import effects2017.tabsoft.com.photolabeffect.g.FontAdapter;
import effects2017.tabsoft.com.photolabeffect.g.InputTextDialog;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class StickerLast extends AppCompatActivity implements View.OnClickListener, InputTextDialog.OnConfirmListener {

    /**
     * Created in bindViews with this activity as listener, so confirmed text arrives in onConfirm.
     */
    InputTextDialog textDialog;
    FrameLayout textFrame;

    FrameLayout canvasLayout;
    ColorSeekBar colorSlider;
    /**
     * Static, so they can be reached from outside the activity without an instance. They point at
     * the views of the most recently created StickerLast.
     */
    public static TextView textBubble;
    public static StickerView stickerView;
    static ImageView textCloseIcon;
    /**
     * Static lists survive while the process lives, even across new instances of this activity.
     * They are filled at most once, guarded by stickersLoaded and vectorsLoaded.
     */
    public static ArrayList<StickerAsset> stickerAssets = new ArrayList<>();
    public static ArrayList<StickerAsset> vectorAssets = new ArrayList<>();
    /**
     * 0 means the matching list has not been filled yet; the load methods set it to 1.
     */
    static int stickersLoaded = 0;
    static int vectorsLoaded = 0;

    public static HListView filterList;
    LinearLayout textMenu, bottomBar;
    ImageView doneButton;
    Button addTextButton, textColorButton, textFontButton;
    LinearLayout toolbarArea, filterArea, textArea;
    RecyclerView fontList;
    ProgressDialog progressDialog;
    ImageView previewImage;
    GPUImageToneCurveFilter toneCurveFilter;
    GPUImageFilterGroup filterGroup;
    List<FilterItem> filterItems;
    /**
     * Index of the last applied filter, written only by the filter strip's click listener.
     */
    int selectedFilter = 0;
    /**
     * Each panel flag is true when the next tap on its button will open the panel and false while
     * it is open. textAdded chooses between the two LL_AddText branches.
     */
    Boolean textAdded = true;
    Boolean colorPanelShown = true;
    Boolean fontPanelShown = true;
    Boolean filterPanelShown = true;
    boolean vectorPanelHidden = true;
    boolean stickerPanelHidden = true;
    LinearLayout stickerButton, vectorButton;
    RecyclerView stickerList, vectorList;
    /**
     * Application context saved in onCreate; loadAssetBitmap and setupFilterList depend on it
     * being set first.
     */
    static Context appContext;
    GPUImageView gpuImageView;


    /**
     * The result is inclusive at both ends. For min 1000000 and max 5000000, range is 4000001,
     * nextInt gives 0..4000000, and adding min gives 1000000..5000000.
     */
    private int randomInt(int min, int max) {
        Random rn = new Random();
        int range = max - min + 1;
        return rn.nextInt(range) + min;
    }

    /**
     * Output takes the background's size. The background is drawn first with an identity matrix,
     * then the overlay at the origin on top, so any overlay pixels past the background's edges are
     * clipped. captureAndSave passes the canvas snapshot as overlay and the GPU capture as
     * background.
     */
    public static Bitmap mergeBitmaps(Bitmap overlay, Bitmap background) {
        Bitmap merged = Bitmap.createBitmap(background.getWidth(), background
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(overlay, 0, 0, null);
        Log.i("TAG", "Image Created");
        return merged;
    }

    /**
     * Reads through the static appContext, so it must not run before onCreate has set it. An
     * IOException is only logged, and decoding then goes ahead with the stream still null.
     * The stream is closed once decoded.
     */
    public static Bitmap loadAssetBitmap(String asset) {
        AssetManager am = appContext.getAssets();
        InputStream is = null;
        try {
            is = am.open(asset);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap b = BitmapFactory.decodeStream(is);
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    private void loadStickers() {
        // The static guard keeps reopening the panel, or recreating the activity, from adding the
        // same entries again.
        if (stickersLoaded == 0) {
            // Adds 99 entries, "1.png" through "99.png", under "sticker". The flag is set inside
            // the loop, so it is already 1 once the first entry is added.
            for (int i = 1; i < 100; i++) {
                stickerAssets.add(new StickerAsset("sticker", i + ".png"));
                stickersLoaded = 1;
            }
        }
    }


    private void loadVectors() {
        if (vectorsLoaded == 0) {
            // Adds 49 entries under "vactor". Names are "0" plus the number, so i = 5 gives
            // "05.png" and i = 12 gives "012.png".
            for (int i = 1; i < 50; i++) {
                vectorAssets.add(new StickerAsset("vactor", "0" + i + ".png"));
                vectorsLoaded = 1;
            }
        }
    }

    /**
     * Must run after setContentView so findViewById finds the views. Every click listener is this
     * activity, and onClick tells the views apart by id. filterItems is built here because
     * setupFilterList needs it next.
     */
    private void bindViews() {
        canvasLayout = findViewById(R.id.FL_layout);
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        stickerView = findViewById(R.id.Sticker);
        gpuImageView = findViewById(R.id.gpuimage);
        stickerList = findViewById(R.id.recyclerView_sticer2);
        fontList = findViewById(R.id.recyclerView_fonts);
        vectorList = findViewById(R.id.recyclerView_abc);
        previewImage = findViewById(R.id.buidImage);
        filterList = findViewById(R.id.curve_List);
        textCloseIcon = findViewById(R.id.imgTextClose);
        stickerButton = findViewById(R.id.Sticker_img);
        toolbarArea = findViewById(R.id.toolbar_area);
        vectorButton = findViewById(R.id.abc_img);
        stickerButton.setOnClickListener(this);
        vectorButton.setOnClickListener(this);
        bottomBar = findViewById(R.id.down);
        textArea = findViewById(R.id.LL_text);
        addTextButton = findViewById(R.id.LL_AddText);
        textMenu = findViewById(R.id.LL_TextMenu);
        textColorButton = findViewById(R.id.LL_TextColor);
        textFontButton = findViewById(R.id.LL_TextFont);
        filterArea = findViewById(R.id.LL_filter);
        textFrame = findViewById(R.id.FrameLayoutText);
        colorSlider = findViewById(R.id.colorSlider);
        textBubble = findViewById(R.id.textbubble);
        filterItems = FilterRepository.getInstance().createFilters();
        textDialog = new InputTextDialog(this);
        textDialog.setListener(this);
        // Drags on the text frame go to ImageTouchListener, which moves the text overlay
        // independently of the sticker view.
        textFrame.setOnTouchListener(new ImageTouchListener());
        textCloseIcon.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        textArea.setOnClickListener(this);
        filterArea.setOnClickListener(this);
        textFontButton.setOnClickListener(this);
        // Called last because it needs fontList, which is bound above.
        setupFontList();
    }

    private void setupFontList() {
        // A single horizontal row of fonts, named by the fonts_array string resource.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontList.setLayoutManager(horizontalLayoutManagaer);
        ArrayList<String> fontNames = new ArrayList<String>();
        Collections.addAll(fontNames, getResources().getStringArray(R.array.fonts_array));
        FontAdapter horizontalAdapter = new FontAdapter(fontNames, this);
        fontList.setAdapter(horizontalAdapter);
    }

    /**
     * Reconfigures the slider each time it is shown and replaces the listener. Every color change
     * is written straight to textBubble, so the slider recolors only the text overlay.
     */
    private void showColorPicker() {
        colorSlider.setVisibility(View.VISIBLE);
        colorSlider.setMaxPosition(100);
        colorSlider.setColorSeeds(R.array.material_colors);
        colorSlider.setShowAlphaBar(true);
        colorSlider.setBarHeight(5);
        colorSlider.setThumbHeight(30);
        colorSlider.setBarMargin(10);
        colorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int position, int value, int color) {
                textBubble.setTextColor(color);
            }
        });
    }

    /**
     * When opening, this hides the slider, font list, text menu and toolbar. If the sticker panel
     * is open it is closed through toggleStickerPanel; because stickerPanelHidden is false, that
     * call takes only its closing branch and does not call back here. A new adapter is built on
     * every opening.
     */
    private void toggleVectorPanel() {
        if (vectorPanelHidden == false) {
            vectorList.setVisibility(View.GONE);
            vectorPanelHidden = true;
        } else {
            vectorList.setVisibility(View.VISIBLE);
            colorSlider.setVisibility(View.GONE);
            fontList.setVisibility(View.GONE);
            textMenu.setVisibility(View.GONE);
            toolbarArea.setVisibility(View.GONE);
            // Leaves at most one of the sticker and vector panels open at a time.
            if (stickerPanelHidden == false) {
                toggleStickerPanel();
            }
            loadVectors();
            setupVectorList();
            vectorPanelHidden = false;
        }
    }

    /**
     * Mirror of toggleVectorPanel: closes the vector panel if it is open, fills the sticker list
     * once, and builds a new adapter on each opening.
     */
    private void toggleStickerPanel() {
        if (stickerPanelHidden == false) {
            stickerList.setVisibility(View.GONE);
            stickerPanelHidden = true;
        } else {
            stickerList.setVisibility(View.VISIBLE);
            colorSlider.setVisibility(View.GONE);
            fontList.setVisibility(View.GONE);
            toolbarArea.setVisibility(View.GONE);
            textMenu.setVisibility(View.GONE);
            if (vectorPanelHidden == false) {
                toggleVectorPanel();
            }
            loadStickers();
            setupStickerList();
            stickerPanelHidden = false;
        }
    }

    private void setupStickerList() {
        // One span in a horizontal grid gives a single scrolling row.
        GridLayoutManager horizontalLayoutManagaer
                = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        stickerList.setLayoutManager(horizontalLayoutManagaer);
        StickerAdapter horizontalAdapter = new StickerAdapter(this);
        stickerList.setAdapter(horizontalAdapter);
    }

    private void setupVectorList() {
        GridLayoutManager horizontalLayoutManagaer
                = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        vectorList.setLayoutManager(horizontalLayoutManagaer);
        VectorAdapter horizontalAdapter = new VectorAdapter(this);
        vectorList.setAdapter(horizontalAdapter);
    }

    /**
     * The tone curve sits inside a filter group. Later clicks change only the curve's data and set
     * the same group on the view again. This must run before the first filter tap, because the
     * click listener uses toneCurveFilter and filterGroup.
     */
    private void setupFilters() {
        toneCurveFilter = new GPUImageToneCurveFilter();
        filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(toneCurveFilter);
        gpuImageView.setFilter(filterGroup);
    }

    private void setupFilterList() {
        // The adapter gets its own immutable copy of resultBitmap, so its thumbnails don't share a
        // bitmap with the preview.
        final FilterAdapter adapter = new FilterAdapter(appContext, filterItems, EditorData.resultBitmap.copy(Bitmap.Config.ARGB_8888, false));
        filterList.setAdapter(adapter);
        filterList.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the filter that is already selected does nothing, so the curve file is
                // not read again.
                if (adapter.getSelectedPosition() != position) {
                    adapter.setSelectedPosition(position);
                    selectedFilter = position;
                    // Loads the curve from the item's raw resource into the existing filter.
                    // Setting the group again makes the GPU view render with the new curve.
                    toneCurveFilter.setFromCurveFileInputStream(getResources().openRawResource(filterItems.get(position).getResId()));
                    gpuImageView.setFilter(filterGroup);
                }
            }
        });
    }

    /**
     * Writes the bitmap at quality 100 into a PHOTOLAB folder under external storage, opens
     * FinalImageActivity, and registers the file with MediaStore. Returns the file path, or ""
     * when the write fails or a NullPointerException ends it early. When called through
     * SaveImageTask, this runs on the worker thread.
     */
    public String saveImage(final Bitmap finalBitmap, String image_name, Bitmap.CompressFormat compressFormat) {
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compressed fully into memory first. The file is created and written only after this
            // succeeds.
            finalBitmap.compress(compressFormat, 100, bytes);
            File myDir = new File(extStorageDirectory + "/PHOTOLAB/");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            File file = new File(myDir, image_name);

            try {
                // A failure here is only logged. Opening the stream below decides whether the
                // write goes ahead.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileOutputStream fo = null;
            try {
                // If the file can't be opened, fo stays null, and the write below throws a
                // NullPointerException. The outer catch turns that into "".
                fo = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fo.write(bytes.toByteArray());
                fo.close();
                Log.e("Success", "Final Image Saved - " + image_name);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fo.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                return "";
            }
            // Closes the dialog before the next screen opens. onPostExecute dismisses it again
            // when the task ends.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The saved bitmap is kept in the static EditorData field, and the file path is passed
            // as the "FinalURI" extra before FinalImageActivity starts.
            EditorData.overlayBitmap = finalBitmap;
            Intent i = new Intent(getApplicationContext(), FinalImageActivity.class);
            i.putExtra("FinalURI", extStorageDirectory + "/PHOTOLAB/" + image_name);
            startActivity(i);
            AdLoader adLoader = new AdLoader(this);
            adLoader.load();
            ContentValues values = new ContentValues();
            // DATE_ADDED and DATE_MODIFIED take seconds since the epoch, DATE_TAKEN milliseconds.
            long savedAt = System.currentTimeMillis();
            values.put(Images.Media.TITLE, image_name);
            values.put(Images.Media.DISPLAY_NAME, image_name);
            values.put(Images.Media.DESCRIPTION, image_name);
            values.put(Images.Media.DATE_ADDED, savedAt / 1000);
            values.put(Images.Media.DATE_TAKEN, savedAt);
            values.put(Images.Media.DATE_MODIFIED, savedAt / 1000);
            // MIME type is fixed as image/jpeg, which matches the JPEG format captureAndSave
            // passes.
            values.put(Images.Media.MIME_TYPE, "image/jpeg");
            values.put(Images.ImageColumns.ORIENTATION, 0);
            // The bucket is the parent folder. Its ID is the hash of the lower-cased folder path,
            // and its display name is the lower-cased folder name, so "/…/PHOTOLAB" is shown as
            // "photolab".
            File f = file.getParentFile();
            String path = f.toString().toLowerCase();
            String name = f.getName().toLowerCase();
            values.put(Images.ImageColumns.BUCKET_ID, path.hashCode());
            values.put(Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
            // "_size" and "_data" are raw MediaStore column names for the byte count and the
            // absolute file path.
            values.put("_size", file.length());
            values.put("_data", file.getAbsolutePath());
            StickerLast.this.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return file.getPath();
        } catch (NullPointerException e) {
            Log.e("error", "SAve to disk");
            return "";
        }
    }

    @Override
    public void onConfirm(View view, String text) {
        textFrame.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.VISIBLE);
        textBubble.setText(text);
    }


    /**
     * Runs on SaveImageTask's worker thread. The blank bitmap takes resultBitmap's size, and the
     * canvas layout's drawing cache, enabled in onCreate, is drawn onto it at the origin.
     */
    public void captureAndSave() {
        Bitmap saveBitmapasFinal = Bitmap.createBitmap(EditorData.resultBitmap.getWidth(), EditorData.resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(saveBitmapasFinal);
        canvas.drawBitmap(canvasLayout.getDrawingCache(), 0, 0, null);
        try {
            // gpuImageView.capture() can throw InterruptedException. In that case the error is
            // only logged, and the overlay-only bitmap is saved without the filtered photo
            // underneath.
            saveBitmapasFinal = mergeBitmaps(saveBitmapasFinal, gpuImageView.capture());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The file name is "photox_" plus a random number from 1000000 to 5000000, for example
        // "photox_2718281.jpg".
        saveImage(saveBitmapasFinal, "photox_" + randomInt(1000000, 5000000) + ".jpg", Bitmap.CompressFormat.JPEG);
        Log.i("TAG", "Image Created");
    }

    /**
     * Raw AsyncTask. onPreExecute shows the dialog on the UI thread, doInBackground calls
     * captureAndSave on a worker thread, and onPostExecute dismisses the dialog.
     */
    private class SaveImageTask extends AsyncTask {
        protected String saveInBackground(Object... params) {
            // Any exception from the capture or save is logged and swallowed. The result is always
            // null, so onPostExecute gets null.
            try {
                captureAndSave();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Dismisses the dialog whatever the save's outcome.
         */
        protected void dismissProgress(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return saveInBackground(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            dismissProgress((String) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
    }

    /**
     * A new dialog is made on every call and stored in the field that saveImage checks. It can't
     * be cancelled by the user or by touching outside, so it stays up until code dismisses it.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so only its two buttons close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setTitle("Exit");
        // set dialog message
        alertDialogBuilder
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes opens MainActivity and finishes this screen. No only closes
                                // the dialog.
                                Intent in =new Intent(getApplicationContext(),MainActivity.class);
                                startActivity(in);
                                finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the close icon, then starts the save. A new task is made on each tap, since an
            // AsyncTask can run only once.
            case R.id.done:
                textCloseIcon.setVisibility(View.GONE);
                new SaveImageTask().execute();
                break;
            case R.id.LL_AddText:
                // textAdded starts as true, so a tap opens the input dialog on textBubble. The
                // branch that places the default "Hello World" text runs only while textAdded is
                // false.
                if (textAdded == false) {
                    textCloseIcon.setVisibility(View.VISIBLE);
                    textFrame.setVisibility(View.VISIBLE);
                    textBubble.setText("Hello World");
                    textAdded = true;
                    colorSlider.setVisibility(View.GONE);
                } else {
                    textDialog.setTarget(textBubble);
                    textDialog.show();
                }
                break;
            case R.id.LL_TextFont:
                // Opening the font list hides the slider, vector and sticker lists, text menu and
                // toolbar. It also resets vectorPanelHidden and stickerPanelHidden to true, so
                // their next taps open those panels again.
                if (fontPanelShown == false) {
                    fontList.setVisibility(View.GONE);
                    fontPanelShown = true;
                } else {
                    fontList.setVisibility(View.VISIBLE);
                    colorSlider.setVisibility(View.GONE);
                    vectorList.setVisibility(View.GONE);
                    vectorPanelHidden = true;
                    textMenu.setVisibility(View.GONE);
                    toolbarArea.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    stickerPanelHidden = true;
                    fontPanelShown = false;
                }
                break;
            case R.id.LL_TextColor:
                if (colorPanelShown == false) {
                    colorSlider.setVisibility(View.GONE);
                    colorPanelShown = true;
                } else {
                    // Closes the other panels and resets their flags, the same way the font case
                    // does. showColorPicker then makes the slider visible again after the GONE two
                    // lines below.
                    textCloseIcon.setVisibility(View.VISIBLE);
                    fontList.setVisibility(View.GONE);
                    colorSlider.setVisibility(View.GONE);
                    vectorList.setVisibility(View.GONE);
                    vectorPanelHidden = true;
                    textMenu.setVisibility(View.GONE);
                    toolbarArea.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    stickerPanelHidden = true;
                    showColorPicker();
                    colorPanelShown = false;
                }
                break;
            case R.id.LL_filter:
                // The filter strip lives in toolbarArea. Opening it hides every other panel and
                // resets the sticker and vector flags.
                if (filterPanelShown == false) {
                    toolbarArea.setVisibility(View.GONE);
                    filterPanelShown = true;
                } else {
                    textCloseIcon.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    stickerPanelHidden = true;
                    toolbarArea.setVisibility(View.VISIBLE);
                    vectorList.setVisibility(View.GONE);
                    vectorPanelHidden = true;
                    colorSlider.setVisibility(View.GONE);
                    fontList.setVisibility(View.GONE);
                    textMenu.setVisibility(View.GONE);
                    filterPanelShown = false;
                }
                break;
            case R.id.imgTextClose:
                // Hides only the text frame; the text bubble keeps its content.
                textFrame.setVisibility(View.GONE);
                break;
            case R.id.Sticker_img:
                textCloseIcon.setVisibility(View.GONE);
                toggleStickerPanel();
                break;
            case R.id.abc_img:
                textCloseIcon.setVisibility(View.GONE);
                toggleVectorPanel();
                break;
            case R.id.LL_text:
                // Shows the text menu and closes the toolbar, sticker, vector and font panels. The
                // color slider and all panel flags except the sticker and vector ones are left as
                // they are.
                textCloseIcon.setVisibility(View.VISIBLE);
                toolbarArea.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                stickerPanelHidden = true;
                vectorList.setVisibility(View.GONE);
                vectorPanelHidden = true;
                fontList.setVisibility(View.GONE);
                textMenu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. appContext must be set before bindViews and setupFilterList use it, and
        // bindViews must build filterItems before setupFilterList. EditorData.resultBitmap must
        // already be set, since it is copied here for the preview, the GPU view and the filter
        // thumbnails.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_last);
        appContext = getApplicationContext();
        bindViews();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        previewImage.setImageBitmap(EditorData.resultBitmap.copy(Bitmap.Config.ARGB_8888, false));
        gpuImageView.setImage(EditorData.resultBitmap.copy(Bitmap.Config.ARGB_8888, false));
        setupFilterList();
        setupFilters();
        // Stores the display width in Editor's static screenWidth. The canvas becomes a centered
        // square with that width on each side.
        Editor.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(Editor.screenWidth, Editor.screenWidth);
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout.setLayoutParams(llp);
        // With the drawing cache on, captureAndSave can read the canvas through getDrawingCache
        // when saving.
        canvasLayout.setDrawingCacheEnabled(true);
        canvasLayout.buildDrawingCache();
    }


}
