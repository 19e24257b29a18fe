/*
 * Adds a mirror operation to the camera editor. At init it builds a list of 54 mirror sources and
 * keeps one as the current mirror. It hands that mirror to a MirrorSurfaceView together with the
 * inherited current effect and frame. The r1 toolbar button opens a grid of the mirrors, and that
 * grid has a seek bar that sets the view's cascade count. A persisted half-effect flag decides
 * whether the mirror goes before or after the effect in setOperation. updateOperations
 * dereferences curMirror, which stays null until initHelper sets it, so initHelper has to run
 * first.
 */
package com.velsavex.corephoto.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.SeekBar;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.activity.CameraEditorActivity;
import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.host.CameraHost;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.corephoto.log.Logger;
import com.velsavex.corephoto.view.MirrorSurfaceView;
import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect1;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect10;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect11;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect12;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect13;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect14;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect15;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect16;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect17;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect18;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect19;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect2;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect20;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect21;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect22;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect23;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect24;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect25;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect26;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect27;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect28;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect29;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect3;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect30;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect4;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect5;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect6;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect7;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect8;
import com.velsavex.corephoto.view.operation.mirror.MirrorEffect9;
import com.velsavex.corephoto.view.operation.mirror.MirrorItem;
import com.velsavex.corephoto.view.operation.mirror.MirrorSource;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter1;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter10;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter11;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter12;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter13;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter14;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter15;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter16;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter17;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter18;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter2;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter3;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter4;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter5;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter6;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter7;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter8;
import com.velsavex.corephoto.view.operation.mirror.filter.MirrorFilter9;
import com.velsavex.corephoto.mirror.Piece3MirrorFilter;
import com.velsavex.corephoto.mirror.PieceMirrorFilter;

import java.util.ArrayList;
import java.util.List;

public class MirrorEditorHelper extends BaseCameraEditorHelper {

    /**
     * Grid type for the mirror list. inflatePartGridView and onOperationClick compare against it,
     * and onBtnClick passes it to showOperationGrid.
     */
    private static final int OP_TYPE_MIRROR = 101;
    /**
     * Matched against entries of the inherited randomOpsSet to decide whether randomOperations
     * should reroll the mirror.
     */
    protected static final String OP_VALUE_MIRROR = "10";
    /**
     * The list order fixes several things: each item's index, the default choice at position 6,
     * and the range that random picks can reach (positions 0 to 23).
     */
    protected List<BlendSource> mirrors;

    /**
     * The selected mirror. It is null until initHelper runs, and the seek bar ignores changes
     * while it is null.
     */
    private BlendSource curMirror;

    public MirrorEditorHelper(CameraEditorActivity activity) {
        super(activity);
    }

    @Override
    protected void createSurfaceView() {
        // The casts to MirrorSurfaceView further down depend on the view being created as that
        // type here.
        this.mSurfaceView = new MirrorSurfaceView(activity, this);
    }

    @Override
    protected View inflatePartGridView(int opType) {
        View view;
        if (opType == OP_TYPE_MIRROR) {
            view = activity.getLayoutInflater().inflate(R.layout.part_operations_grid_slide, null);
            SeekBar cascadeCountSB = view.findViewById(R.id.ops_sb);
            cascadeCountSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Seek bar progress starts at 0 and cascade counts start at 1, so progress 0
                    // gives 1 cascade and progress 2 gives 3.
                    int cascadeCount = progress+1;
                    Logger.log("CameraBaseHelper", "onProgressChanged() cascadeCount:" + cascadeCount);
                    // Refreshes only when a mirror exists and the count really changes. When the
                    // bar is synced below to the view's own count, the values match and no extra
                    // refresh runs.
                    if (curMirror != null && ((MirrorSurfaceView)mSurfaceView).getCascadeCount() != cascadeCount) {
                        ((MirrorSurfaceView)mSurfaceView).setCascadeCount(cascadeCount);
                        ((MirrorSurfaceView)mSurfaceView).refreshCascade();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Converts the view's count back to a 0-based progress value, so a count of 3 puts the
            // bar at 2.
            if (curMirror != null) {
                cascadeCountSB.setProgress(((MirrorSurfaceView)mSurfaceView).getCascadeCount() - 1);
            }
        }
        else {
            // Grids of every other type are built by the base helper.
            view = super.inflatePartGridView(opType);
        }

        return view;
    }

    @Override
    protected void initHelper() {
        super.initHelper();

        this.enableEffectBannerOp = true;

        mirrors = this.loadMirrors();
        // Position 6 holds the argument-less MirrorEffect5, so reordering loadMirrors changes the
        // default mirror.
        curMirror = mirrors.get(6);

        // Defaults to true when nothing is stored. onHalfEffectChange writes this same key.
        isSecondEffectSelected = PrefHelper.getInstance().getBoolean("PREF_EFFECT_HALF", true);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        this.toolbarView.findViewById(R.id.camera_resolution_btn).setVisibility(View.VISIBLE);
        // r1 is the button that onBtnClick routes to the mirror grid.
        this.toolbarView.findViewById(R.id.camera_r1_btn).setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list on every call. The same class can appear more than once with different
     * constructor arguments, and each instance is a separate entry with its own index.
     */
    protected List<BlendSource> loadMirrors() {
        List<BlendSource> ops = new ArrayList<>();

        ops.add(new MirrorEffect1());
        ops.add(new MirrorFilter1());
        ops.add(new MirrorFilter2());
        ops.add(new MirrorEffect2());
        ops.add(new MirrorEffect3());
        ops.add(new MirrorEffect4());
        ops.add(new MirrorEffect5());
        ops.add(new MirrorEffect6());

        // These constructor-argument variants sit at positions 8 to 11, which is inside the random
        // range of the first 24 entries.
        ops.add(new MirrorEffect5(2));
        ops.add(new MirrorEffect7(2));
        ops.add(new MirrorEffect5(3));
        ops.add(new MirrorEffect7(3));

        ops.add(new MirrorEffect8());
        ops.add(new MirrorEffect9());
        ops.add(new MirrorEffect10());
        ops.add(new MirrorEffect11());
        ops.add(new MirrorEffect12());
        ops.add(new MirrorEffect13());

        ops.add(new MirrorEffect7());

        ops.add(new MirrorEffect14());
        ops.add(new MirrorEffect15());
        ops.add(new MirrorEffect16());
        ops.add(new MirrorEffect17());
        ops.add(new MirrorEffect18());
        ops.add(new MirrorEffect19());
        ops.add(new MirrorEffect20());
        ops.add(new MirrorEffect21());
        ops.add(new MirrorEffect22());
        ops.add(new MirrorEffect23());
        ops.add(new MirrorEffect24());

        // Filters and the two piece filters fill positions 30 to 47. Random selection never
        // reaches them; they can only be picked from the grid.
        ops.add(new MirrorFilter3());
        ops.add(new PieceMirrorFilter());
        ops.add(new MirrorFilter4());
        ops.add(new MirrorFilter5());
        ops.add(new MirrorFilter6());
        ops.add(new MirrorFilter7());
        ops.add(new MirrorFilter8());
        ops.add(new MirrorFilter9());
        ops.add(new MirrorFilter10());
        ops.add(new MirrorFilter11());
        ops.add(new MirrorFilter12());
        ops.add(new Piece3MirrorFilter());
        ops.add(new MirrorFilter13());
        ops.add(new MirrorFilter14());
        ops.add(new MirrorFilter15());
        ops.add(new MirrorFilter16());
        ops.add(new MirrorFilter17());
        ops.add(new MirrorFilter18());

        // The last six effects sit at positions 48 to 53.
        ops.add(new MirrorEffect25());
        ops.add(new MirrorEffect26());
        ops.add(new MirrorEffect27());
        ops.add(new MirrorEffect28());
        ops.add(new MirrorEffect29());
        ops.add(new MirrorEffect30());

        int index = 0;
        // Every entry must be a MirrorItem or the cast throws. Indexes follow list order, and
        // on a camera every entry is flipped to the preview's orientation.
        for (BlendSource op : ops) {
            ((MirrorItem)op).setIndex(index++);
            ((MirrorItem)op).setFlipped(activity instanceof CameraHost);
        }

        return ops;
    }

    @Override
    public void onBtnClick(int btnId) {
        // The grid state is set inside onAnimationEnd, so it changes only once the modal dismiss
        // animation finishes and just before the mirror grid is shown. curOpIndex is the current
        // mirror's position in the list, or -1 if it is absent.
        if (btnId == R.id.camera_r1_btn) {
            dismissViewModal(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    curOpIndex = mirrors.indexOf(curMirror);
                    curOps = mirrors;
                    showOperationGrid(OP_TYPE_MIRROR);
                }
            });
        }
        else {
            super.onBtnClick(btnId);
        }
    }

    @Override
    public void onHalfEffectChange(boolean isHalf) {
        // Stores the flag, persists it for the next initHelper, and reapplies the operations so
        // the new order takes effect immediately.
        isSecondEffectSelected = isHalf;

        PrefHelper.getInstance().putBoolean("PREF_EFFECT_HALF", isSecondEffectSelected);

        this.updateOperations();
    }

    @Override
    public void onOperationClick(int index) {
        // Out-of-range indexes leave curMirror unchanged, and only a mirror-type grid replaces it.
        // The base handler is called in every case.
        if (index < this.curOps.size()) {
            BlendSource op = this.curOps.get(index);
            switch (curOpType) {
                case OP_TYPE_MIRROR:
                    curMirror = op;
                    break;
            }
        }
        super.onOperationClick(index);
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        // Pushes the operations once the surface exists, so the initial mirror, effect and frame
        // are applied.
        this.updateOperations();
    }

    @Override
    public void randomOperations() {
        if (randomOpsSet != null) {
            for (String type : this.randomOpsSet) {
                if (OP_VALUE_MIRROR.equals(type)) {
                    // Math.random() is below 1, so this yields 0 to 23 and covers only the first
                    // 24 of the 54 entries. The size check protects against a shorter list.
                    int mirrorIndex = (int) (Math.random() * 24);
                    if (mirrorIndex < this.mirrors.size()) {
                        curMirror = this.mirrors.get(mirrorIndex);
                    }
                }
            }
        }

        // The base runs after the mirror has been chosen, so it can randomize the other operation
        // types.
        super.randomOperations();
    }

    @Override
    public void updateOperations() {
        ((MirrorSource)curMirror).setSecondEffect(isSecondEffectSelected);
        if (isSecondEffectSelected) {
            this.mSurfaceView.setOperation(curEffect, curMirror, curFrame);
        }
        else {
            this.mSurfaceView.setOperation(curMirror, curEffect, curFrame);
        }
    }
}
