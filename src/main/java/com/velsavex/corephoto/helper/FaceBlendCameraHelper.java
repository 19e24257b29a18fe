/*
 * Drives a camera screen that renders a face source and a blend shader together with the inherited
 * effect and frame. The constructor builds both option lists and restores the last face and blend
 * choices from stored indices. Two toolbar buttons open a grid for either list once the modal
 * view's dismiss animation ends. A pick in the grid updates the matching selection, stores its
 * position and then lets the base class continue, while updateOperations pushes all four values to
 * the surface view.
 */
package com.velsavex.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velsavex.corephoto.gl.FaceBlendSurfaceView;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.blend.face.FaceBlendSource;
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
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.photolib.R;
import com.velsavex.photolib.base.BaseCameraActivity;
import com.velsavex.photolib.helper.base.BaseCameraHelper;

import java.util.ArrayList;
import java.util.List;

public class FaceBlendCameraHelper extends BaseCameraHelper {

    /**
     * Both lists are built once in the constructor, and each entry's position is what gets stored
     * as PREF_BLEND_ID or PREF_FACE_ID, so reordering a list changes which option a saved index
     * restores.
     */
    protected List<BlendSource> blendOptions;
    protected List<BlendSource> faceOptions;

    private BlendSource curFace;
    private BlendSource curBlend;

    public FaceBlendCameraHelper(BaseCameraActivity activity) {
        super(activity);

        blendOptions = createBlendOptions();
        faceOptions = createFaceOptions();

        // The stored indices come from onOperationClick, which saves the position within this same
        // list, so get() maps them back; an index outside the list would throw
        // IndexOutOfBoundsException.
        curFace = faceOptions.get(PrefHelper.getInstance().getInt("PREF_FACE_ID",0));
        curBlend = blendOptions.get(PrefHelper.getInstance().getInt("PREF_BLEND_ID",0));
    }


    private List<BlendSource> createFaceOptions() {
        List<BlendSource> options = new ArrayList<>();

        // Creates 29 face sources numbered 1 through 29, held at positions 0 to 28.
        for (int i=1;i<=29;i++) {
            options.add(new FaceBlendSource(i));
        }

        return options;
    }

    private List<BlendSource> createBlendOptions(){
        List<BlendSource> shaders= new ArrayList<>();

        shaders.add(new SplitHorizontal());
        shaders.add(new SplitHorizontalInverse());
        shaders.add(new SplitVerticalInverse());
        shaders.add(new SplitVertical());
        shaders.add(new SplitBands());
        shaders.add(new BlendMix());
        shaders.add(new SplitTwoCircles());
        shaders.add(new SplitThreeCircles());
        shaders.add(new SplitCircle());


        // Every entry must be a ShaderBlender, and each gets its list position as its level, so
        // SplitHorizontal is level 0 and SplitCircle is level 8.
        int level=0;
        for (BlendSource b:shaders) {
            ((ShaderBlender) b).setLevel(level);
            level++;
        }


        return shaders;
    }

    @Override
    protected void createSurfaceView() {
        mSurfaceView = new FaceBlendSurfaceView(activity, this);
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
                    // Runs only after the dismiss animation finishes: curOpIndex gets the current
                    // face's position and curOps the face list before showOperationGrid runs with
                    // code 101.
                    curOpIndex = faceOptions.indexOf(curFace);
                    curOps = faceOptions;
                    showOperationGrid(101);
                }
            });
        }else if (id==R.id.camera_random_btn) {//blend list
            dismissViewModal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    curOpIndex = blendOptions.indexOf(curBlend);
                    curOps = blendOptions;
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
        // 101 and 102 are the codes passed to showOperationGrid for the face and blend grids; any
        // other type goes straight to the base handler.
        if(curOpType == 101) {
            curFace = op;
            PrefHelper.getInstance().putInt("PREF_FACE_ID",index);
        } else if(curOpType == 102) {
            curBlend = op;
            PrefHelper.getInstance().putInt("PREF_BLEND_ID",index);

        }
        super.onOperationClick(index);
    }

    @Override
    public void updateOperations() {
        mSurfaceView.setOperation(curFace, curBlend, curEffect, curFrame);
    }
}
