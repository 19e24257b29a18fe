/*
 * Drives a camera screen that renders a face source combined with a split shader, plus the
 * inherited effect and frame. The constructor builds the face and split lists and restores the
 * last choices from stored indices. Two toolbar buttons open a grid for either list after the
 * modal view's dismiss animation ends. A grid pick updates the matching selection and saves its
 * position before the base class handles it, and updateOperations hands all four values to the
 * surface view.
 */
package com.velsavex.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velsavex.corephoto.gl.FaceSplitSurfaceView;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.blend.face.FaceBlendSource;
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
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.photolib.R;
import com.velsavex.photolib.base.BaseCameraActivity;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.ArrayList;
import java.util.List;

public class FaceSplitCameraHelper extends BaseCameraHelper {

    /**
     * Each entry's list position is the value stored under PREF_SPLIT_ID or PREF_FACE_ID, so
     * reordering either list changes what a saved index restores.
     */
    protected List<BlendSource> splitOptions;
    protected List<BlendSource> faceOptions;

    private BlendSource curFace;
    private BlendSource curSplit;

    public FaceSplitCameraHelper(BaseCameraActivity activity) {
        super(activity);

        splitOptions = createSplitOptions();
        faceOptions = createFaceOptions();

        // PREF_FACE_ID is shared with the face-blend screen, and both build the same 29 face
        // sources in the same order, so a saved face index picks the same face on either screen.
        curFace = faceOptions.get(PrefHelper.getInstance().getInt("PREF_FACE_ID",0));
        curSplit = splitOptions.get(PrefHelper.getInstance().getInt("PREF_SPLIT_ID",0));
    }


    private List<BlendSource> createFaceOptions() {
        List<BlendSource> options = new ArrayList<>();

        // Face sources are numbered 1 to 29 and sit at positions 0 to 28.
        for (int i=1;i<=29;i++) {
            options.add(new FaceBlendSource(i));
        }

        return options;
    }

    private List<BlendSource> createSplitOptions(){
        List<BlendSource> shaders= new ArrayList<>();

        shaders.add(new SplitFloorQuarter());
        shaders.add(new SplitFloorFifth());
        shaders.add(new SplitFloorSixth());
        shaders.add(new SplitFloorSeventh());
        shaders.add(new SplitCeilQuarter());
        shaders.add(new SplitCeilFifth());
        shaders.add(new SplitCeilSixth());
        shaders.add(new SplitCeilSeventh());
        shaders.add(new SplitCeilQuarterX());
        shaders.add(new SplitCeilFifthX());
        shaders.add(new SplitCeilSixthX());
        shaders.add(new TileSplitShader());
        shaders.add(new SplitFloorQuarterX());
        shaders.add(new SplitFloorFifthX());
        shaders.add(new SplitFloorSixthX());
        shaders.add(new SplitFloorSeventhX());

        // Every entry must be a SplitItem. Each is marked flipped and given its list position as
        // index: 0 for SplitFloorQuarter, 11 for TileSplitShader and 15 for SplitFloorSeventhX.
        // These positions are the same numbers saved under PREF_SPLIT_ID.
        int i=0;
        for (BlendSource b:shaders) {
            ((SplitItem) b).setFlipped(true);
            ((SplitItem) b).setIndex(i);

            i++;
        }

        return shaders;
    }


    @Override
    protected void createSurfaceView() {
        mSurfaceView = new FaceSplitSurfaceView(activity, this);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        View v = toolbarView.findViewById(R.id.camera_settings_btn);
        v.setVisibility(View.GONE);
    }


    @Override
    public void onBtnClick(int id) {
        if (id==R.id.camera_r1_btn) {//face list
            dismissViewModal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This runs after the dismiss animation ends and seeds the grid state:
                    // curOpIndex gets the current face's position and curOps the face list, then
                    // showOperationGrid runs with code 101.
                    curOpIndex = faceOptions.indexOf(curFace);
                    curOps = faceOptions;
                    showOperationGrid(101);
                }
            });
        }else if (id==R.id.camera_random_btn) {//split list
            dismissViewModal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    curOpIndex = splitOptions.indexOf(curSplit);
                    curOps = splitOptions;
                    showOperationGrid(102);
                }
            });
        } else {
            super.onBtnClick(id);
        }
    }



    @Override
    public void onOperationClick(int index) {
        BlendSource op = curOps.get(index);
        // 101 and 102 match the codes given to showOperationGrid for the face and split grids; for
        // any other type only the base handler acts.
        if(curOpType == 101) {
            curFace = op;
            PrefHelper.getInstance().putInt("PREF_FACE_ID",index);
        } else if(curOpType == 102) {
            curSplit = op;
            PrefHelper.getInstance().putInt("PREF_SPLIT_ID",index);

        }
        super.onOperationClick(index);
    }

    @Override
    public void updateOperations() {
        // Face, split, effect and frame are sent together in one call.
        mSurfaceView.setOperation(curFace, curSplit, curEffect, curFrame);
    }
}
