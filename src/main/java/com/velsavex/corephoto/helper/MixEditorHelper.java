/*
 * Combines two blend sources with the current effect and frame on an EditorSurfaceView. One source
 * is an "animal" pattern; the other is a "face" source that can come from either the face list or
 * the eye list. The constructor builds three lists and picks the starting sources. Menu ids 101 to
 * 103 open grids over those lists, and onOperationClick stores the picked source according to the
 * current grid type. randomOperations rerolls sources based on the random set, and
 * updateOperations passes all four values to the view. The face and eye grids both write
 * faceOperation, so whichever of the two was used last decides it.
 */
package com.velsavex.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velsavex.corephoto.RandomOps;
import com.velsavex.corephoto.view.EditorSurfaceView;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.shader.BlendMix;
import com.velsavex.corephoto.blend.shader.ShaderBlender;
import com.velsavex.corephoto.blend.shader.SplitBands;
import com.velsavex.corephoto.blend.shader.SplitCircle;
import com.velsavex.corephoto.blend.shader.SplitHorizontal;
import com.velsavex.corephoto.blend.shader.SplitHorizontalInverse;
import com.velsavex.corephoto.blend.shader.SplitThreeCircles;
import com.velsavex.corephoto.blend.shader.SplitTwoCircles;
import com.velsavex.corephoto.blend.shader.SplitVertical;
import com.velsavex.corephoto.blend.shader.SplitVerticalInverse;
import com.velsavex.corephoto.gl.blend.menu.BaseMenuItem;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.view.operation.pattern.BlendPattern;
import com.velsavex.corephoto.filter.split.SplitCeilFifth;
import com.velsavex.corephoto.filter.split.SplitCeilFifthX;
import com.velsavex.corephoto.filter.split.SplitCeilQuarter;
import com.velsavex.corephoto.filter.split.SplitCeilQuarterX;
import com.velsavex.corephoto.filter.split.SplitCeilSeventh;
import com.velsavex.corephoto.filter.split.SplitCeilSixth;
import com.velsavex.corephoto.filter.split.SplitCeilSixthX;
import com.velsavex.corephoto.filter.split.SplitFloorFifth;
import com.velsavex.corephoto.filter.split.SplitFloorFifthX;
import com.velsavex.corephoto.filter.split.SplitFloorQuarter;
import com.velsavex.corephoto.filter.split.SplitFloorQuarterX;
import com.velsavex.corephoto.filter.split.SplitFloorSeventh;
import com.velsavex.corephoto.filter.split.SplitFloorSeventhX;
import com.velsavex.corephoto.filter.split.SplitFloorSixth;
import com.velsavex.corephoto.filter.split.SplitFloorSixthX;
import com.velsavex.corephoto.filter.split.SplitItem;
import com.velsavex.corephoto.filter.split.TileSplitShader;
import com.velsavex.photolib.R;
import com.velsavex.photolib.base.BaseEditorActivity;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;
import java.util.List;

public class MixEditorHelper extends BaseEditorHelper {

    /**
     * Holds 29 patterns built by buildAnimalOperations. It is the list behind menu 101 and random
     * value "10".
     */
    private List<BlendSource> animalOperations;

    /**
     * The split list for menu 103. It is also part of the pool for random value "11".
     */
    private List<BlendSource> eyeOperations;
    private List<BlendSource> faceOperations;
    private BlendSource animalOperation;
    /**
     * The shared result of both the face grid and the eye grid.
     */
    private BlendSource faceOperation;

    public MixEditorHelper(BaseEditorActivity activity) {
        super(activity);
        this.eyeOperations = this.buildEyeOperations();
        this.animalOperations = this.buildAnimalOperations();
        this.faceOperations = this.buildFaceOperations();
        // The starting animal comes from a random pick using the inherited getRandomOperation.
        this.animalOperation = this.getRandomOperation(this.animalOperations);
        // Position 1 is SplitHorizontalInverse, so that is the default face source.
        this.faceOperation = this.faceOperations.get(1);
    }

    private List<BlendSource> buildFaceOperations() {
        List<BlendSource> ops = new ArrayList<>();
        ops.add(new SplitHorizontal());
        ops.add(new SplitHorizontalInverse());
        ops.add(new SplitVerticalInverse());
        ops.add(new SplitVertical());
        ops.add(new SplitBands());
        ops.add(new BlendMix());
        ops.add(new SplitTwoCircles());
        ops.add(new SplitThreeCircles());
        ops.add(new SplitCircle());
        // Each shader's level equals its position in the list, from 0 to 8; BlendMix, for example,
        // gets level 5. Every entry must be a ShaderBlender or the cast throws.
        int level = 0;
        for (BlendSource op : ops) {
            ((ShaderBlender)op).setLevel(level++);
        }

        return ops;
    }

    private List<BlendSource> buildAnimalOperations() {
        List<BlendSource> ops = new ArrayList<>();
        // The bounds run from 1 to 29 inclusive, producing patterns 1 through 29 at positions 0
        // through 28.
        for (int i=1; i<=29; i++) {
            ops.add(new BlendPattern(i));
        }

        return ops;
    }

    private List<BlendSource> buildEyeOperations() {
        List<BlendSource> ops = new ArrayList<>();
        ops.add(new SplitFloorQuarter());
        ops.add(new SplitFloorFifth());
        ops.add(new SplitFloorSixth());
        ops.add(new SplitFloorSeventh());
        ops.add(new SplitCeilQuarter());
        ops.add(new SplitCeilFifth());
        ops.add(new SplitCeilSixth());
        ops.add(new SplitCeilSeventh());
        ops.add(new SplitCeilQuarterX());
        ops.add(new SplitCeilFifthX());
        ops.add(new SplitCeilSixthX());
        ops.add(new TileSplitShader());
        ops.add(new SplitFloorQuarterX());
        ops.add(new SplitFloorFifthX());
        ops.add(new SplitFloorSixthX());
        ops.add(new SplitFloorSeventhX());

        // Indexes follow list order from 0 to 15, so TileSplitShader gets 11. Every entry must be
        // a SplitItem or the cast throws.
        int index = 0;
        for (BlendSource op : ops) {
            ((SplitItem)op).setIndex(index++);
        }

        return ops;
    }

    @Override
    protected void createSurfaceView() {
        this.mSurfaceView = new EditorSurfaceView(activity, this);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        // Reads the first entry of the inherited effects and frames lists after
        // super.initHelper(). Those lists must be non-empty at this point, or get(0) throws.
        this.curEffect = this.effects.get(0);
        this.curFrame = this.frames.get(0);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Hides the random action and shows settings instead.
        this.toolbarView.findViewById(R.id.action_random).setVisibility(View.GONE);
        this.toolbarView.findViewById(R.id.action_settings).setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadMenus() {
        menus = new ArrayList<>();
        // Ids 101 to 103 are handled in onMenuClick and onOperationClick here. The remaining items
        // use inherited constants and fall through to the base.
        menus.add(new MenuItem("Animal", "thumbs/menus/animals.jpg", 101));
        menus.add(new MenuItem("Face", "thumbs/menus/blend.png", 102));
        menus.add(new MenuItem("Eyes", "thumbs/menus/split.png", 103));
        menus.add(new MenuItem("Effect", "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
        menus.add(new MenuItem(activity.getString(R.string.editor_more_edit), "thumbs/menus/menu_more_edit.png", OP_TYPE_MORE_EDIT));
        menus.add(new MenuItem("Random", "thumbs/menus/menu_random.png", OP_TYPE_RANDOM));
        menus.add(new MenuItem("Frame", "thumbs/menus/menu_frame.png", OP_TYPE_FRAME));

        // Called after this class assigns menus, so the base works with the list built here.
        super.loadMenus();
    }

    @Override
    public void onActivityResume() {

        super.onActivityResume();

        // Reloads the random value set on every resume. randomOperations reads it and tolerates a
        // null value.
        this.randomOpsSet = RandomOps.getRandomOpsValueSet(11, activity);
    }

    @Override
    public void onMenuClick(int index) {
        // Menus are looked up by grid position, and the branch is chosen by the item's id rather
        // than its position.
        BaseMenuItem menu = menus.get(index);
        switch (menu.getId()) {
            case 101: {
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Unlike a lookup of the chosen source, this sets -1. The grid state
                        // changes only after the dismiss animation ends.
                        curOpIndex = -1;
                        curOps = animalOperations;
                        showOperationGrid(101);
                    }
                });
            }
            break;
            case 102: {
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        curOpIndex = -1;
                        curOps = faceOperations;
                        showOperationGrid(102);
                    }
                });
            }
            break;
            case 103: {
                dismissViewModal(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        curOpIndex = -1;
                        curOps = eyeOperations;
                        showOperationGrid(103);
                    }
                });
            }
            break;
            default:
                super.onMenuClick(index);
                break;
        }
    }

    @Override
    public void onOperationClick(int index) {
        // Has no bounds check, so index must be inside curOps. The source is read from whichever
        // list the last opened grid assigned.
        BlendSource op = curOps.get(index);
        switch (curOpType) {
            case 101:
                animalOperation = op;
                break;
            case 102:
            // Both grids share one slot, so picking an eye split replaces any face blend and the
            // reverse is also true.
            case 103:
                faceOperation = op;
                break;
        }

        super.onOperationClick(index);
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        this.updateOperations();
    }

    @Override
    public void randomOperations() {
        if (randomOpsSet != null) {
            for (String type : this.randomOpsSet) {
                // Value "10" rerolls only the animal pattern. Value "11" draws the face source
                // from the eye and face lists through the two-list overload.
                if ("10".equals(type)) {
                    animalOperation = getRandomOperation(this.animalOperations);
                }
                else if ("11".equals(type)) {
                    faceOperation = getRandomOperation(this.eyeOperations, this.faceOperations);
                }
            }
        }

        // The base runs after these picks so it can handle the rest of the random types.
        super.randomOperations();
    }

    @Override
    protected void updateOperations() {
        // The order of arguments is animal, face, effect, frame.
        this.mSurfaceView.setOperation(animalOperation, faceOperation, curEffect, curFrame);
    }
}
