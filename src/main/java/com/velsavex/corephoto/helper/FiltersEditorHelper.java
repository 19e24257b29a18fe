/*
 * Sets up a photo editor with effect, sticker, text, more-edit and tilt menus. It picks the first
 * effect and takes the width-to-height ratio from the first input image unless the intent supplies
 * one. It trims the toolbar so reset shows, and paints a white background once the GL surface
 * exists.
 */
package com.velsavex.corephoto.helper;

import android.graphics.BitmapFactory;
import android.view.View;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.corephoto.gl.FiltersSurfaceView;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.photolib.helper.base.BaseEditorHelper;
import com.velsavex.corephoto.log.Logger;

import java.util.ArrayList;

public class FiltersEditorHelper extends BaseEditorHelper {
    public FiltersEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new FiltersSurfaceView(activity, this);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        curEffect = effects.get(0);


        // With inJustDecodeBounds, decodeFile only reads the image size into outWidth and
        // outHeight, without loading pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPaths.get(0), options);
        // The intent extra wins when it is present; otherwise a 4000x3000 input gives 4000 / 3000
        // = 1.333, with the multiply by 1.0f forcing float division.
        whRatio = activity.getIntent().getFloatExtra("INTENT_EDITOR_RATIO", options.outWidth * 1.0f / options.outHeight);

        Logger.debug("BaseEditorHelper", "FiltersEditorHelper() wHRatio:" + whRatio);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        //remove change btn
        View btn = toolbarView.findViewById(R.id.action_change);
        btn.setVisibility(View.GONE);

        //remove setting btn
        btn = toolbarView.findViewById(R.id.action_settings);
        btn.setVisibility(View.GONE);
        //remove random btn
        btn = toolbarView.findViewById(R.id.action_random);
        btn.setVisibility(View.GONE);

        btn = toolbarView.findViewById(R.id.action_reset);
        btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadMenus() {
        // The list is built only on the first call; later calls keep the existing list.
        if (menus ==null) {
            menus = new ArrayList<>();
            //effects
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));

                menus.add(new MenuItem(activity.getString(R.string.editor_common_sticker), "thumbs/menus/menu_sticker.png", OP_TYPE_STICKER));

            menus.add(new MenuItem(activity.getString(R.string.editor_common_text), "thumbs/menus/menu_text.png", OP_TYPE_TEXT));



            //more edits
            menus.add(new MenuItem(activity.getString(R.string.editor_more_edit), "thumbs/menus/menu_more_edit.png", OP_TYPE_MORE_EDIT));

            //tilt
            menus.add(new MenuItem(activity.getString(R.string.editor_tilt), "thumbs/menus/menu_tilt.png", OP_TYPE_TILT));
        }
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        ((OverlaySurfaceView)mSurfaceView).setBackground(null, 0xFFFFFF);
        updateOperations();
    }

    @Override
    protected void resetEdit() {
        // Clears the part-editor state, goes back to the first effect, the same one initHelper
        // chose, and redraws.
        partEditorHelper.reset();
        curEffect = effects.get(0);
        updateOperations();
    }
}
