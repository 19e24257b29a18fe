/*
 * Runs a photo editor that draws the image inside a shape over a solid background colour.
 * initHelper puts every effect except the first into shape mode, loads basic, heart and flower
 * shapes into one list and restores the saved shape. Menu clicks open the colour picker, the shape
 * grid or a blur seek bar once the modal view is dismissed. Shape and background choices are
 * stored in preferences and reapplied, and updateOperations sends the current effect and shape to
 * the surface view.
 */
package com.velsavex.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.corephoto.gl.ShapeSurfaceView;
import com.velsavex.corephoto.gl.base.OverlaySurfaceView;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.blend.effect.EffectFilter;
import com.velsavex.corephoto.gl.blend.menu.BaseMenuItem;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.photolib.helper.base.BaseEditorHelper;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.corephoto.util.ShapeLoader;

import java.util.ArrayList;
import java.util.List;

public class ShapeEditorHelper extends BaseEditorHelper {

    /**
     * These are the preference keys and their fallbacks; the default background 0xFFFFFF is white
     * with its top byte clear, the same form onColorChanged stores.
     */
    public final static String PREF_SHAPE_ID="PREF_SHAPE_ID";
    public final static String PREF_BG_COLOR="PREF_BG_COLOR";
    public final static int DEFAULT_SHAPE_ID = 0;
    public final static int DEFAULT_BG_COLOR = 0xFFFFFF;

    /**
     * These are the codes for the shape grid and the blur seek bar; onMenuClick switches on them
     * alongside OP_TYPE_BG_COLOR.
     */
    private static final int OP_TYPE_SHAPE=101;
    private static final int OP_TYPE_BLUR=102;


    /**
     * randomOperations picks a random shape whenever randomOpsSet contains this string.
     */
    protected static final String OP_VALUE_BLUR="10";

    private List<BlendSource> shapes;
    private BlendSource curShape;


    public ShapeEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void initHelper(){
        super.initHelper();
        // switch every effect except the first one to shape mode
        for (int i=1;i<effects.size();i++) {
            ((EffectFilter) effects.get(i)).setShapeMode(true);
        }
        //loads shapes
        shapes = ShapeLoader.load("basic/", 27, 7, true);
        shapes.addAll(ShapeLoader.load("hearts/", 24, 7, true));
        shapes.addAll(ShapeLoader.load("flowers/", 21, 7, true));
        //sets default shape & effect
        curEffect = effects.get(1);
        curShape = shapes.get(PrefHelper.getInstance().getInt(PREF_SHAPE_ID, DEFAULT_SHAPE_ID));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarView.findViewById(R.id.action_random).setVisibility(View.GONE);
    }

    @Override
    protected void loadMenus() {
        if (menus == null) {
            menus = new ArrayList<>();

            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
            menus.add(new MenuItem(activity.getString(R.string.editor_blur), "thumbs/menus/menu_adjust.png", OP_TYPE_BLUR));
            menus.add(new MenuItem(activity.getString(R.string.editor_shape_name), "thumbs/menus/menu_shape.png", OP_TYPE_SHAPE));
            menus.add(new MenuItem(activity.getString(R.string.editor_bg_color), "thumbs/menus/menu_bg_color.png", OP_TYPE_BG_COLOR));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_sticker), "thumbs/menus/menu_sticker.png", OP_TYPE_STICKER));
            menus.add(new MenuItem(activity.getString(R.string.editor_more_edit), "thumbs/menus/menu_more_edit.png", OP_TYPE_MORE_EDIT));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_random), "thumbs/menus/menu_random.png", OP_TYPE_RANDOM));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_text), "thumbs/menus/menu_text.png", OP_TYPE_TEXT));
        }
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new ShapeSurfaceView(activity, this);
    }

    @Override
    public void onMenuClick(int index) {
        final BaseMenuItem menu = menus.get(index);
        switch (menu.getType()) {
            case OP_TYPE_BG_COLOR:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Inside the callback, dismissViewModal is called once more without a
                        // listener, and then the picker opens with the saved colour, white by
                        // default.
                        dismissViewModal();
                        showColorPickView(OP_TYPE_BG_COLOR, PrefHelper.getInstance().getInt(PREF_BG_COLOR, DEFAULT_BG_COLOR));
                    }
                });
                break;

            case OP_TYPE_SHAPE:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        curOps = shapes;
                        curOpIndex = shapes.indexOf(curShape);
                        showOperationGrid(OP_TYPE_SHAPE);
                    }
                });
                break;

            case OP_TYPE_BLUR:
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The seek bar starts at the surface view's current split value.
                        showOperationSb(OP_TYPE_BLUR, R.string.editor_common_value, mSurfaceView.getSplitV());
                    }
                });
                break;


            default:
                super.onMenuClick(index);
        }
    }

    @Override
    public void onOperationClick(int index) {

        // Only the shape grid is handled here: the shape is kept and its position saved, and every
        // type still reaches the base handler afterwards.
        switch (curOpType) {
            case OP_TYPE_SHAPE:
                curShape = shapes.get(index);
                PrefHelper.getInstance().putInt(PREF_SHAPE_ID, index);
                break;

        }

        super.onOperationClick(index);
    }

    @Override
    public void onProgressChangedDone(float progress) {
        // The value is applied only when dragging ends; onProgressChanged is empty, so nothing
        // changes while the bar moves.
        mSurfaceView.setSplitV(progress);
    }

    @Override
    public void onProgressChanged(float progress) {
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect, curShape);
    }

    @Override
    public void randomOperations() {
        // A null randomOpsSet skips the shape step, and the base method runs either way.
        if (randomOpsSet!=null) {
            for (String s : randomOpsSet) {
                if (OP_VALUE_BLUR.equals(s)) {
                    curShape =getRandomOperation(shapes);
                }
            }
        }

        super.randomOperations();
    }

    @Override
    public void onColorChanged(int color) {
        // Clears the top byte before saving and applying, so 0xFF3366AA becomes 0x3366AA.
        color &=0xFFFFFF;
        PrefHelper.getInstance().putInt(PREF_BG_COLOR, color);
        ((OverlaySurfaceView) mSurfaceView).setBackground(null, color);
        // Asks for a redraw so the new colour shows.
        mSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();

        // Reapplies the saved background each time the surface is created, then pushes the effect
        // and shape.
        int bgColor = PrefHelper.getInstance().getInt(PREF_BG_COLOR, DEFAULT_BG_COLOR);
        ((OverlaySurfaceView) mSurfaceView).setBackground(null, bgColor);

        updateOperations();
    }
}
