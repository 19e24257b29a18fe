/*
 * Works as the editor form of the PIP camera. It shares createPips, starts on the first PIP and
 * sends the effect and the chosen PIP to the surface after each change. The PIP menu entry opens
 * the PIP grid with curPip marked, and other entries fall through to the base's onMenuClick.
 */
package com.velsavex.corephoto.helper;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor with a picture-in-picture frame over the photo instead of a plain frame.
 */
public class BasePipEditorHelper extends BaseEditorHelper {
    private static final int OP_TYPE_PIP = 101;

    private List<BlendSource> pips;
    private BlendSource curPip;

    public BasePipEditorHelper(EditorHost host) {
        super(host);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        pips = BasePipCameraHelper.createPips();
        curPip = pips.get(0);
    }

    @Override
    protected void loadMenus() {
        // There is no super call, so the base's frame menu and its sticker and text entries are
        // never added. The frame thumbnail is reused for the PIP entry.
        if (menus == null) {
            menus = new ArrayList<>();
            menus.add(new MenuItem(activity.getString(R.string.editor_pip), "thumbs/menus/menu_frame.png", OP_TYPE_PIP));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
        }
    }

    @Override
    public void onMenuClick(int index) {
        if (menus.get(index).getId() == OP_TYPE_PIP) {
            showOpsAfterDismiss(pips, curPip, OP_TYPE_PIP);
        } else {
            super.onMenuClick(index);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_PIP) {
            curPip = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(curEffect, curPip);
    }
}
