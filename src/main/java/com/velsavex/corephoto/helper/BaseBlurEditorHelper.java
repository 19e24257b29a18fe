/*
 * Offers the six presets plus a seventh background made from the photo. It sets the chosen one as
 * the surface's background layer and lets the base send the effect and frame. The menu bar holds
 * only blur and effect. The blur grid opens with curBackground marked, and a pick is stored before
 * the base's updateOperations sends it.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.blur.BlurBackground;
import com.velsavex.corephoto.gl.RatioSurfaceView;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor that fits the photo in a square on a blurred background: one of the six presets or the
 * photo itself.
 */
public class BaseBlurEditorHelper extends BaseEditorHelper {
    private static final int OP_TYPE_BLUR = 101;

    private List<BlendSource> backgrounds;
    private BlendSource curBackground;

    public BaseBlurEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void initHelper() {
        // Runs first because it fills inputPaths and sets whRatio to the photo's own ratio; the
        // square set below then overrides that value before onActivityCreate passes it to the
        // surface.
        super.initHelper();
        backgrounds = BaseBlurCameraHelper.createBackgrounds();
        // Both arguments are the first input photo, and this entry is appended after the six
        // presets.
        backgrounds.add(new BlurBackground(inputPaths.get(0), inputPaths.get(0)));
        curBackground = backgrounds.get(0);
        // square, so that the background shows beside the photo
        whRatio = 1f;
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new RatioSurfaceView(activity, this);
    }

    @Override
    protected void loadMenus() {
        // Without a super call, the base's frame, sticker and text entries never appear.
        if (menus == null) {
            menus = new ArrayList<>();
            menus.add(new MenuItem(activity.getString(R.string.editor_blur), "thumbs/menus/menu_adjust.png", OP_TYPE_BLUR));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
        }
    }

    @Override
    public void onMenuClick(int index) {
        if (menus.get(index).getId() == OP_TYPE_BLUR) {
            showOpsAfterDismiss(backgrounds, curBackground, OP_TYPE_BLUR);
        } else {
            super.onMenuClick(index);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_BLUR) {
            curBackground = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    @Override
    protected void updateOperations() {
        ((OverlaySurfaceView) mSurfaceView).setBackgroundLayer(curBackground);
        super.updateOperations();
    }
}
