/*
 * Checks the GLSL text the mirror filters produce by reading getShaderCode, with no device or GL
 * context. It covers where the piece filters place the effect call and that each of 48 mirror
 * classes, loaded by name, gives a different shader. It also checks that a constructor argument
 * changes the fold, that the half-effect flag adds a condition matching the fold, and that
 * flipping swaps the coordinates the input is sampled at.
 */
package com.velsavex.corephoto.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.velsavex.corephoto.view.operation.mirror.MirrorEffect5;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class MirrorTest {

    @Test
    public void pieceFiltersPutTheEffectWhereTheirCommentsSay() {
        Piece3MirrorFilter piece3 = new Piece3MirrorFilter();
        String plain = piece3.getShaderCode();
        assertFalse(plain.contains("{MIRROR_PLACER}"));
        // Without the half flag the filter folds s and calls no effect at all.
        assertTrue(plain.contains("if(s<0.5){s=1.0-s;}\n"));
        assertFalse(plain.contains("effect("));

        piece3.setSecondEffect(true);
        // The half flag applies the effect only where t is above 0.5.
        assertTrue(piece3.getShaderCode().contains("if(textureCoordinate.t>0.5){texel=effect(texel);}"));

        // PieceMirrorFilter applies the effect everywhere, whatever the half flag.
        assertTrue(new PieceMirrorFilter().getShaderCode().contains("\ntexel=effect(texel);"));
    }

    @Test
    public void everyNumberFoldsDifferentlyAndHalvesFollowTheFold() throws Exception {
        Set<String> shaders = new HashSet<>();
        for (int i = 1; i <= 48; i++) {
            // Numbers 1 to 30 load the MirrorEffect classes; 31 to 48 load MirrorFilter1 to
            // MirrorFilter18 in the filter subpackage.
            String name = i <= 30 ? "MirrorEffect" + i : "filter.MirrorFilter" + (i - 30);
            MirrorFilter mirror = (MirrorFilter) Class.forName(
                    "com.velsavex.corephoto.view.operation.mirror." + name).newInstance();
            shaders.add(mirror.getShaderCode());
        }
        // A set keeps only distinct strings, so a size of 48 means no two classes share a shader.
        assertEquals(48, shaders.size());
        assertNotEquals(new MirrorEffect5().getShaderCode(), new MirrorEffect5(2).getShaderCode());

        // Fold 5 swaps s and t where s>t, so the half effect covers that triangle.
        MirrorEffect5 mirror = new MirrorEffect5();
        mirror.setSecondEffect(true);
        assertTrue(mirror.getShaderCode().endsWith(
                "if(textureCoordinate.s>textureCoordinate.t){texel=effect(texel);}\n"));
    }

    @Test
    public void flippedMirrorSamplesTheInputTransposed() {
        MirrorEffect5 mirror = new MirrorEffect5();
        // Unflipped, the input is sampled at (s, t); flipped, at (t, s).
        assertTrue(mirror.getShaderCode().contains("vec2(getCoordX(s), getCoordY(t))"));
        mirror.setFlipped(true);
        assertTrue(mirror.getShaderCode().contains("vec2(getCoordX(t), getCoordY(s))"));
    }
}
