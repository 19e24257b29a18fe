/*
 * Builds the nine blend shaders and the second-photo texture, offers a blend menu beside the
 * effect menu, and sends the photo, shader, effect and frame to the surface after every change.
 * The blend grid opens through the base's showOpsAfterDismiss, which sets curOps and curOpType, so
 * onOperationClick can tell a blend pick by its type. The camera helper reuses createBlenders and
 * splitPicture.
 */
package com.velsavex.corephoto.helper;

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
import com.velsavex.corephoto.blend.texture.TextureSource;
import com.velsavex.corephoto.gl.blend.menu.MenuItem;
import com.velsavex.corephoto.host.EditorHost;
import com.velsavex.photolib.R;
import com.velsavex.photolib.helper.base.BaseEditorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Editor that blends the photo with the intent's second photo, the split texture (texture index
 * 7), through one of the nine blend shaders, then the effect and the frame.
 */
public class BaseBlenderEditorHelper extends BaseEditorHelper {
    private static final int OP_TYPE_BLEND = 101;

    private List<BlendSource> blenders;
    private BlendSource curBlender;
    private BlendSource secondPicture;

    public BaseBlenderEditorHelper(EditorHost host) {
        super(host);
    }

    /**
     * The nine blend shaders, each with its list position as level, as FaceBlendCameraHelper
     * has them.
     */
    static List<BlendSource> createBlenders() {
        // Arrays.asList is copied into an ArrayList, so callers get a list they may change. The
        // cast below needs every entry to be a ShaderBlender. SplitHorizontal gets level 0 and
        // SplitCircle level 8.
        List<BlendSource> blenders = new ArrayList<BlendSource>(Arrays.asList(new SplitHorizontal(),
                new SplitHorizontalInverse(), new SplitVerticalInverse(), new SplitVertical(), new SplitBands(),
                new BlendMix(), new SplitTwoCircles(), new SplitThreeCircles(), new SplitCircle()));
        for (int i = 0; i < blenders.size(); i++) {
            ((ShaderBlender) blenders.get(i)).setLevel(i);
        }
        return blenders;
    }

    /**
     * A photo as the split texture that the blend shaders mix with the input.
     */
    static BlendSource splitPicture(String path) {
        // An anonymous TextureSource whose only change is to report unit 7, the same index
        // FaceBlendSource uses.
        return new TextureSource(path) {
            @Override
            public int getTextureIndex() {
                return 7;
            }
        };
    }

    @Override
    protected void initHelper() {
        super.initHelper();
        blenders = createBlenders();
        curBlender = blenders.get(0);
        // Needs at least two photo paths: the first is the base's input picture, and the second
        // becomes the split texture.
        secondPicture = splitPicture(inputPaths.get(1));
    }

    @Override
    protected void loadMenus() {
        // There is no super call, so neither the base's frame entry nor its sticker and text
        // entries are added. The null check leaves alone a list that a subclass filled first.
        if (menus == null) {
            menus = new ArrayList<>();
            menus.add(new MenuItem(activity.getString(R.string.editor_blend), "thumbs/menus/blend.png", OP_TYPE_BLEND));
            menus.add(new MenuItem(activity.getString(R.string.editor_common_effect), "thumbs/menus/menu_effect.png", OP_TYPE_EFFECT));
        }
    }

    @Override
    public void onMenuClick(int index) {
        // Any other id, the effect entry included, falls through to the base's switch.
        if (menus.get(index).getId() == OP_TYPE_BLEND) {
            showOpsAfterDismiss(blenders, curBlender, OP_TYPE_BLEND);
        } else {
            super.onMenuClick(index);
        }
    }

    @Override
    public void onOperationClick(int index) {
        if (curOpType == OP_TYPE_BLEND) {
            // Set before super, whose updateOperations then sends the new shader; the base itself
            // ignores type 101.
            curBlender = curOps.get(index);
        }
        super.onOperationClick(index);
    }

    @Override
    protected void updateOperations() {
        mSurfaceView.setOperation(secondPicture, curBlender, curEffect, curFrame);
    }
}
