package com.velsavex.corephoto.helper.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.corephoto.activity.CameraEditorActivity;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.texture.TextureSource;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.gl.blend.effect.EffectFilter;
import com.velsavex.corephoto.gl.blend.menu.BaseMenuItem;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.gl.filter.frame.FrameThumbnail;
import com.velsavex.corephoto.gl.filter.resolution.ResolutionItem;
import com.velsavex.corephoto.gl.filter.resolution.ResolutionThumbnail;
import com.velsavex.corephoto.helper.part.PartEditorHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.corephoto.util.BitmapLoader;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.corephoto.view.EditorSurfaceView;
import com.velsavex.photolib.GalleryActivity;
import com.velsavex.photolib.R;
import com.velsavex.photolib.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Runs a camera or editor screen: the surface, the toolbar, the menu bar, the operation grids
 * and panels, random, save and capture. With a camera host the camera preview is the input;
 * with an editor host the first of the intent's photo paths. Subclasses add their own sources,
 * menus and buttons and hand them to the surface in updateOperations.
 */
public class BaseCameraEditorHelper {
    /**
     * The request code of the step started with the intent's INTENT_APP_ACTION after a save.
     */
    public static final int REQUEST_FUTURE_PROCESS = 99;
    /**
     * Grid and menu types the base handles, and the op values of its random.
     */
    protected static final int OP_TYPE_EFFECT = 1;
    protected static final int OP_TYPE_FRAME = 2;
    protected static final int OP_TYPE_TEXT = 5;
    protected static final int OP_TYPE_BG_COLOR = 6;
    protected static final int OP_TYPE_STICKER = 10;
    protected static final int OP_TYPE_RANDOM = 11;
    protected static final int OP_TYPE_MORE_EDIT = 13;
    protected static final int OP_TYPE_TILT = 14;
    private static final int OP_TYPE_RESOLUTION = 15;
    private static final String OP_VALUE_EFFECT = "1";
    private static final String OP_VALUE_FRAME = "2";
    private static final int SETTINGS_CODE = 11;
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private static final int[] CAMERA_ONLY_IDS = {R.id.camera_settings_btn, R.id.self_timer_btn,
            R.id.camera_r1_btn, R.id.camera_random_btn, R.id.camera_resolution_btn, R.id.camera_capture_btn};
    private static final int[] EDITOR_ONLY_IDS = {R.id.action_change, R.id.action_random,
            R.id.action_reset, R.id.action_settings, R.id.action_save};

    protected CameraEditorActivity activity;
    protected EditorSurfaceView mSurfaceView;
    protected View toolbarView;

    protected List<BlendSource> effects;
    protected List<BlendSource> frames;
    protected BlendSource curEffect;
    protected BlendSource curFrame;

    /**
     * The list the open grid shows, the marked entry (-1 for none) and the grid's type.
     */
    protected List<BlendSource> curOps;
    protected int curOpIndex;
    protected int curOpType;

    protected List<BaseMenuItem> menus;
    /**
     * The op values random may change; re-read on every resume.
     */
    protected Set<String> randomOpsSet;

    protected List<String> inputPaths;
    protected String outputPath;
    protected float whRatio;
    protected PartEditorHelper partEditorHelper;

    /**
     * When set, the effect grid shows the half-effect switch; isSecondEffectSelected is its state.
     */
    protected boolean enableEffectBannerOp;
    protected boolean isSecondEffectSelected;

    private List<BlendSource> stickers;
    private List<BlendSource> resolutions;
    private BlendSource curResolution;
    private View modalView;
    private int bgColor = 0xFFFFFF;

    public BaseCameraEditorHelper(CameraEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * The host's onCreate: initHelper, the surface and its input, the toolbar and the menus.
     */
    public void onActivityCreate() {
        initHelper();
        createSurfaceView();
        ((ViewGroup) activity.findViewById(R.id.surface_container)).addView(mSurfaceView);
        partEditorHelper = new PartEditorHelper(mSurfaceView);
        if (activity instanceof EditorHost) {
            mSurfaceView.setImagePath(inputPaths.get(0));
            mSurfaceView.setWhRatio(whRatio);
        }
        initToolbar();
        loadMenus();
        showMenus();
    }

    /**
     * Effects, frames, stickers, the output folder and, for an editor, the input photos; whRatio
     * starts as the first photo's own ratio.
     */
    protected void initHelper() {
        effects = new ArrayList<>();
        effects.add(new EffectFilter(0, "Normal", "c"));
        effects.add(new EffectFilter(1, "Grey", "vec3(dot(c, vec3(0.299, 0.587, 0.114)))"));
        effects.add(new EffectFilter(2, "Sepia", "min(vec3(dot(c, vec3(0.393, 0.769, 0.189)), "
                + "dot(c, vec3(0.349, 0.686, 0.168)), dot(c, vec3(0.272, 0.534, 0.131))), 1.0)"));
        effects.add(new EffectFilter(3, "Invert", "1.0-c"));
        effects.add(new EffectFilter(4, "Warm", "min(c*vec3(1.15, 1.0, 0.85), 1.0)"));
        effects.add(new EffectFilter(5, "Cool", "min(c*vec3(0.85, 1.0, 1.15), 1.0)"));
        frames = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            frames.add(new FrameThumbnail(i));
        }
        resolutions = new ArrayList<>();
        resolutions.add(new ResolutionThumbnail("full.png", 1f));
        resolutions.add(new ResolutionThumbnail("half.png", 0.5f));
        resolutions.add(new ResolutionThumbnail("quarter.png", 0.25f));
        curResolution = resolutions.get(0);
        stickers = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            stickers.add(new TextureSource("stickers/" + i + ".png"));
        }
        curEffect = effects.get(0);
        curFrame = frames.get(0);

        File out = new File(activity.getFilesDir(), "photos");
        out.mkdirs();
        outputPath = out.getAbsolutePath();

        if (activity instanceof EditorHost) {
            inputPaths = activity.getIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS");
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inputPaths.get(0), op);
            whRatio = op.outWidth * 1.0f / op.outHeight;
        }
    }

    protected void createSurfaceView() {
        mSurfaceView = new EditorSurfaceView(activity, this);
    }

    /**
     * Shows the toolbar buttons of the host's kind and hides the others.
     */
    protected void initToolbar() {
        toolbarView = activity.findViewById(R.id.toolbar);
        int[] hidden = activity instanceof CameraHost ? EDITOR_ONLY_IDS : CAMERA_ONLY_IDS;
        for (int id : hidden) {
            toolbarView.findViewById(id).setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses fill menus first; without theirs the base offers effect and frame, and to a list
     * started on an overlay surface it adds sticker and text.
     */
    protected void loadMenus() {
        if (menus == null) {
            menus = new ArrayList<>();
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
            menus.add(new MenuItem(activity.getString(R.string.editor_frame), "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));
        } else if (mSurfaceView instanceof OverlaySurfaceView) {
            menus.add(new MenuItem(activity.getString(R.string.editor_common_sticker), "thumbs/menus/menu_sticker.png", OP_TYPE_STICKER));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_text), "thumbs/menus/menu_text.png", OP_TYPE_TEXT));
        }
    }

    /**
     * Fills the menu bar (editor layouts have one) with the menus; a click calls onMenuClick.
     */
    private void showMenus() {
        ViewGroup bar = activity.findViewById(R.id.menu_bar);
        if (bar == null) {
            return;
        }
        for (int i = 0; i < menus.size(); i++) {
            BaseMenuItem menu = menus.get(i);
            View item = activity.getLayoutInflater().inflate(R.layout.item_thumb, bar, false);
            bindThumb(item, BitmapLoader.getInstance().loadBitmap(menu.getThumbPath()), menu.getName());
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(index);
                }
            });
            bar.addView(item);
        }
    }

    private static void bindThumb(View item, Bitmap thumb, String name) {
        ((ImageView) item.findViewById(R.id.thumb_img)).setImageBitmap(thumb);
        ((TextView) item.findViewById(R.id.thumb_name)).setText(name);
    }

    /**
     * Random reads the op values of the code this screen last opened its settings with.
     */
    public void onActivityResume() {
        randomOpsSet = RandomOps.getRandomOpsValueSet(PrefHelper.getInstance().getInt(settingsCodeKey(activity), SETTINGS_CODE), activity);
        mSurfaceView.onResume();
        if (activity instanceof CameraHost) {
            mSurfaceView.startCamera();
        }
    }

    public void onActivityPause() {
        if (activity instanceof CameraHost) {
            mSurfaceView.stopCamera();
        }
        mSurfaceView.onPause();
    }

    /**
     * A result for a request the helper made; the base makes none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Called by the surface on the UI thread once GL is ready; pushes the current sources.
     */
    public void onSurfaceCreated() {
        updateOperations();
    }

    public void onBtnClick(int btnId) {
        if (btnId == R.id.action_save || btnId == R.id.camera_capture_btn) {
            save();
        } else if (btnId == R.id.self_timer_btn) {
            toolbarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    save();
                }
            }, 3000);
        } else if (btnId == R.id.action_random || btnId == R.id.camera_random_btn) {
            randomOperations();
        } else if (btnId == R.id.action_settings || btnId == R.id.camera_settings_btn) {
            goSettings();
        } else if (btnId == R.id.action_gallery) {
            goGallery();
        } else if (btnId == R.id.action_reset) {
            resetEdit();
        } else if (btnId == R.id.action_change || btnId == R.id.camera_r1_btn) {
            showOpsAfterDismiss(effects, curEffect, OP_TYPE_EFFECT);
        } else if (btnId == R.id.camera_resolution_btn) {
            showOpsAfterDismiss(resolutions, curResolution, OP_TYPE_RESOLUTION);
        } else if (btnId == R.id.camera_frame_btn) {
            showOpsAfterDismiss(frames, curFrame, OP_TYPE_FRAME);
        }
    }

    public void onMenuClick(int index) {
        switch (menus.get(index).getId()) {
            case OP_TYPE_EFFECT:
                showOpsAfterDismiss(effects, curEffect, OP_TYPE_EFFECT);
                break;
            case OP_TYPE_FRAME:
                showOpsAfterDismiss(frames, curFrame, OP_TYPE_FRAME);
                break;
            case OP_TYPE_STICKER:
                showOpsAfterDismiss(stickers, null, OP_TYPE_STICKER);
                break;
            case OP_TYPE_TEXT:
                dismissViewModal();
                showTextDialog();
                break;
            case OP_TYPE_BG_COLOR:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showColorPickView(OP_TYPE_BG_COLOR, bgColor);
                    }
                });
                break;
            case OP_TYPE_RANDOM:
                randomOperations();
                break;
            case OP_TYPE_MORE_EDIT:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showViewModal(partEditorHelper.getView(activity));
                    }
                });
                break;
            case OP_TYPE_TILT:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mSurfaceView.setTiltEnabled(true);
                        showOperationSb(OP_TYPE_TILT, R.string.editor_tilt, mSurfaceView.getTiltBlur());
                    }
                });
                break;
        }
    }

    /**
     * Closes the shown panel, then opens the grid of ops of the type with cur marked.
     */
    protected void showOpsAfterDismiss(final List<BlendSource> ops, final BlendSource cur, final int type) {
        dismissViewModal(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                curOps = ops;
                curOpIndex = ops.indexOf(cur);
                showOperationGrid(type);
            }
        });
    }

    /**
     * The grid of curOps in the modal panel, curOpIndex marked; a pick calls onOperationClick.
     */
    protected void showOperationGrid(int type) {
        curOpType = type;
        View view = inflatePartGridView(type);
        GridView grid = view.findViewById(R.id.ops_grid);
        grid.setAdapter(new OpsAdapter(curOps));
        if (curOpIndex >= 0) {
            grid.setItemChecked(curOpIndex, true);
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onOperationClick(position);
            }
        });
        if (type == OP_TYPE_EFFECT && enableEffectBannerOp) {
            CompoundButton half = view.findViewById(R.id.half_effect_switch);
            half.setVisibility(View.VISIBLE);
            half.setChecked(isSecondEffectSelected);
            half.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onHalfEffectChange(isChecked);
                }
            });
        }
        showViewModal(view);
    }

    /**
     * The grid panel for a type; it holds the GridView part_operations_grid.
     */
    protected View inflatePartGridView(int opType) {
        return activity.getLayoutInflater().inflate(R.layout.part_operations_grid, null);
    }

    private class OpsAdapter extends BaseAdapter {
        private final List<BlendSource> ops;

        OpsAdapter(List<BlendSource> ops) {
            this.ops = ops;
        }

        @Override
        public int getCount() {
            return ops.size();
        }

        @Override
        public Object getItem(int position) {
            return ops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.item_thumb, parent, false);
            BlendSource op = ops.get(position);
            Bitmap thumb = op.getThumbnail();
            if (thumb == null) {
                thumb = BitmapLoader.getInstance().loadBitmap(op.getThumbnailPath());
            }
            bindThumb(item, thumb, op.getName());
            return item;
        }
    }

    /**
     * Shows a panel over the bottom of the screen, fading in; it replaces any shown one.
     */
    private void showViewModal(View view) {
        ViewGroup container = activity.findViewById(R.id.modal_container);
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        modalView = view;
        view.setAlpha(0);
        view.animate().alpha(1).setDuration(200).setListener(null);
    }

    protected void dismissViewModal() {
        dismissViewModal(null);
    }

    /**
     * Fades the shown panel out and removes it, then calls listener; with no panel shown the
     * listener is called at once.
     */
    protected void dismissViewModal(final Animator.AnimatorListener listener) {
        final View view = modalView;
        final ViewGroup container = activity.findViewById(R.id.modal_container);
        modalView = null;
        if (view == null) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        view.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                container.removeView(view);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
    }

    /**
     * A row of colour swatches, the current one full size; a pick calls onColorChanged.
     */
    protected void showColorPickView(int id, int color) {
        curOpType = id;
        final LinearLayout row = new LinearLayout(activity);
        row.setId(R.id.color_row);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.thumb_size);
        for (final int c : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(c);
            markSwatch(swatch, c, color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < row.getChildCount(); i++) {
                        markSwatch(row.getChildAt(i), COLORS[i], c);
                    }
                    onColorChanged(c);
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        showViewModal(row);
    }

    private static void markSwatch(View swatch, int swatchColor, int color) {
        float scale = (swatchColor & 0xFFFFFF) == (color & 0xFFFFFF) ? 1f : 0.7f;
        swatch.setScaleX(scale);
        swatch.setScaleY(scale);
    }

    /**
     * A slider from 0 to 1 at value; it calls onProgressChanged while moving and
     * onProgressChangedDone when let go.
     */
    protected void showOperationSb(int id, int labelRes, float value) {
        curOpType = id;
        View view = activity.getLayoutInflater().inflate(R.layout.part_operation_sb, null);
        ((TextView) view.findViewById(R.id.ops_sb_label)).setText(labelRes);
        SeekBar sb = view.findViewById(R.id.ops_sb);
        sb.setProgress(Math.round(value * 100));
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BaseCameraEditorHelper.this.onProgressChanged(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onProgressChangedDone(seekBar.getProgress() / 100f);
            }
        });
        showViewModal(view);
    }

    public void onProgressChanged(float progress) {
        if (curOpType == OP_TYPE_TILT) {
            mSurfaceView.setTiltBlur(progress);
        }
    }

    public void onProgressChangedDone(float progress) {
    }

    /**
     * The background colour of an overlay surface.
     */
    public void onColorChanged(int color) {
        bgColor = color & 0xFFFFFF;
        if (mSurfaceView instanceof OverlaySurfaceView) {
            ((OverlaySurfaceView) mSurfaceView).setBackground(null, bgColor);
        }
    }

    /**
     * A text entered in a dialog, drawn into a bitmap and added as an overlay; no text adds none.
     */
    private void showTextDialog() {
        final EditText edit = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.editor_common_text)
                .setView(edit)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = edit.getText().toString().trim();
                        if (!text.isEmpty()) {
                            ((OverlaySurfaceView) mSurfaceView).addOverlay(drawText(text));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static Bitmap drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(96);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 0, 0, Color.BLACK);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int pad = 8;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 2 * pad,
                (int) Math.ceil(fm.descent - fm.ascent) + 2 * pad, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, pad, pad - fm.ascent, paint);
        return bitmap;
    }

    /**
     * A grid pick: an effect, a frame, or a sticker added as an overlay; then the surface is
     * updated.
     */
    public void onOperationClick(int index) {
        curOpIndex = index;
        if (curOpType == OP_TYPE_EFFECT) {
            curEffect = curOps.get(index);
        } else if (curOpType == OP_TYPE_FRAME) {
            curFrame = curOps.get(index);
        } else if (curOpType == OP_TYPE_RESOLUTION) {
            curResolution = curOps.get(index);
            mSurfaceView.setSaveScale(((ResolutionItem) curResolution).getScale());
        } else if (curOpType == OP_TYPE_STICKER) {
            ((OverlaySurfaceView) mSurfaceView).addOverlay(
                    BitmapLoader.getInstance().loadBitmap(curOps.get(index).getTexturePaths()[0]));
        }
        updateOperations();
    }

    public void onHalfEffectChange(boolean isHalf) {
        isSecondEffectSelected = isHalf;
        updateOperations();
    }

    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect, curFrame);
    }

    /**
     * A random effect and frame, each when its op value is switched on; then the surface is
     * updated.
     */
    public void randomOperations() {
        if (randomOpsSet != null) {
            for (String type : randomOpsSet) {
                if (OP_VALUE_EFFECT.equals(type)) {
                    randomEffect();
                } else if (OP_VALUE_FRAME.equals(type)) {
                    curFrame = getRandomOperation(frames);
                }
            }
        }
        updateOperations();
    }

    protected void randomEffect() {
        curEffect = getRandomOperation(effects);
    }

    /**
     * A random entry of one of the non-empty lists, each list as likely as the others.
     */
    protected BlendSource getRandomOperation(List<BlendSource>... lists) {
        List<List<BlendSource>> filled = new ArrayList<>();
        for (List<BlendSource> list : lists) {
            if (!list.isEmpty()) {
                filled.add(list);
            }
        }
        List<BlendSource> list = filled.get((int) (Math.random() * filled.size()));
        return list.get((int) (Math.random() * list.size()));
    }

    protected void resetEdit() {
        partEditorHelper.reset();
    }

    /**
     * Renders the picture into a new JPEG in outputPath, then onSaved.
     */
    protected void save() {
        final String path = new File(outputPath, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        mSurfaceView.save(path, new Runnable() {
            @Override
            public void run() {
                onSaved(path);
            }
        });
    }

    /**
     * Hands the saved photo on: to the intent's INTENT_APP_ACTION as the next step, or as the
     * result to a caller that waits for one; otherwise says where it went.
     */
    protected void onSaved(String path) {
        Intent intent = activity.getIntent();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(path));
        String action = intent.getStringExtra("INTENT_APP_ACTION");
        if (action != null) {
            Intent next = new Intent(action);
            next.putStringArrayListExtra("INTENT_IMAGE_PATHS", paths);
            activity.startActivityForResult(next, REQUEST_FUTURE_PROCESS);
        } else if (activity.getCallingActivity() != null) {
            Intent data = new Intent();
            data.putStringArrayListExtra("INTENT_IMAGE_PATHS", paths);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.editor_saved, path), Toast.LENGTH_SHORT).show();
        }
    }

    protected void goGallery() {
        goGallery(activity, outputPath);
    }

    protected void goSettings() {
        goSettings(activity, SETTINGS_CODE);
    }

    public static void goGallery(Activity activity, String outPath) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("INTENT_OUT_PATH", outPath);
        activity.startActivity(intent);
    }

    /**
     * The settings screen for a code; the same code keys the helper's random op values, and is
     * kept as the one the screen's random reads.
     */
    public static void goSettings(Activity activity, int code) {
        PrefHelper.getInstance().putInt(settingsCodeKey(activity), code);
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("INTENT_SETTINGS_CODE", code);
        activity.startActivity(intent);
    }

    private static String settingsCodeKey(Activity activity) {
        return "settings_code_" + activity.getClass().getName();
    }
}
