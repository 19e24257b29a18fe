/*
 * Sets up a photo editor that shows an image at a fixed aspect ratio with only an effect applied.
 * The ratio comes from the intent or defaults to 16:9, overlay rotation is off, the background is
 * white, and the random and reset paths both push the current effect to the surface view.
 */
package com.velsavex.corephoto.helper;

import android.view.View;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.corephoto.gl.RatioSurfaceView;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;

public class RatioEditorHelper extends BaseEditorHelper {
    public RatioEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void loadMenus() {
        if (menus ==null) {
            menus = new ArrayList<>();

            //effects
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));

            //others
            super.loadMenus();

            //more edits
            menus.add(new MenuItem(activity.getString(R.string.editor_more_edit), "thumbs/menus/menu_more_edit.png", OP_TYPE_MORE_EDIT));

            //random
            menus.add(new MenuItem(activity.getString(R.string.editor_common_random), "thumbs/menus/menu_random.png", OP_TYPE_RANDOM));
        }
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        curEffect = effects.get(0);

        // Without the intent extra, the ratio defaults to 16/9, about 1.778.
        whRatio = activity.getIntent().getFloatExtra("INTENT_EDITOR_RATIO", 16f/9f);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Selects the first effect again, as initHelper did.
        curEffect = effects.get(0);

        //remove setting btn
        View settings = toolbarView.findViewById(R.id.action_settings);
        settings.setVisibility(View.GONE);
        //remove random btn
        View btn = toolbarView.findViewById(R.id.action_random);
        btn.setVisibility(View.GONE);

        btn = toolbarView.findViewById(R.id.action_reset);
        btn.setVisibility(View.VISIBLE);


    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new RatioSurfaceView(activity, this);
        ((OverlaySurfaceView)mSurfaceView).setEnableOverlayRotate(false);
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        ((OverlaySurfaceView)mSurfaceView).setBackground(null, 0xFFFFFF);
        updateOperations();
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect);
    }

    @Override
    public void randomOperations() {
        // Only the effect is randomized, and the result is pushed to the surface view straight
        // away.
        randomEffect();

        updateOperations();
    }


    @Override
    protected void resetEdit() {
        partEditorHelper.reset();
        curEffect = effects.get(0);
        updateOperations();
    }
}
