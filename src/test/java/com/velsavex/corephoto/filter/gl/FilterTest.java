/*
 * Robolectric tests of the GL filters' shader building, size rules and texture lifetime. Several
 * assertions read private fields through the field helper, and a GLES20 shadow counts live texture
 * names. RenderSettings is a shared singleton, so the render-mode test restores mode 1 for the
 * tests after it.
 */
package com.velsavex.corephoto.filter.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.blur.BlurBackground;
import com.velsavex.corephoto.blend.shader.SplitCircle;
import com.velsavex.corephoto.blend.texture.TextureSource;
import com.velsavex.corephoto.filter.gl.base.GlFilter;
import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;
import com.velsavex.corephoto.gl.ShaderSnippets;
import com.velsavex.corephoto.overlay.shape.StencilOverlay;
import com.velsavex.corephoto.util.BitmapLoader;
import com.velsavex.corephoto.util.RenderSettings;
import com.velsavex.corephoto.view.RecordingSurface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void loader() {
        BitmapLoader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sourcesArePutIntoTheProgram() {
        // The SplitCircle shader code must be inlined, its circle centred at (0.5, 0.7), with the
        // texel output placeholder replaced and the texel sampled before the first radius is
        // computed.
        SplitTextureFilter filter = new SplitTextureFilter("photo.png");
        filter.setSource(new SplitCircle(), null);
        String shader = filter.buildFragmentSource();
        assertTrue(shader.contains("distance(vec2(s,t), vec2(0.5, 0.7))"));
        assertFalse(shader.contains(ShaderSnippets.TEXEL_OUTPUT));
        assertTrue(shader.indexOf("texel = texture2D") < shader.indexOf("float radius1"));
    }

    @Test
    public void splitFilterSamplersFollowTheRenderMode() {
        SplitTextureFilter camera = new SplitTextureFilter();
        // The mode is read when the source is requested, so the same filter yields two shaders.
        RenderSettings.getInstance().setRenderMode(1);
        String mode1 = camera.getFragmentSource();
        RenderSettings.getInstance().setRenderMode(2);
        String mode2 = camera.getFragmentSource();
        // Put back to mode 1 so later tests do not inherit mode 2.
        RenderSettings.getInstance().setRenderMode(1);
        assertTrue(mode1.contains("uniform sampler2D inputImageTexture1;"));
        assertFalse(mode2.contains("inputImageTexture1;"));
        assertFalse(mode1.contains(ShaderSnippets.SAMPLER_PLACEHOLDER) || mode2.contains(ShaderSnippets.SAMPLER_PLACEHOLDER));
        // The path constructor uses the static fragmentSource instead of the mode-dependent one.
        assertEquals(SplitTextureFilter.fragmentSource, new SplitTextureFilter("p").getFragmentSource());
    }

    @Test
    public void borderIsPixelsOverTheOutputSize() {
        BorderFrameFilter border = new BorderFrameFilter();
        border.setOutputSize(500, 250);
        border.setBorder(10);
        // A draw is needed for borderWidth to be computed; 10 px over a 500 px wide output gives
        // 0.02.
        border.draw(0);
        assertEquals(0.02f, (float) field(border, "borderWidth"), 1e-6);
    }

    /** A private or base-class field, read for the rules these filters keep. */
    static Object field(Object filter, String name) {
        // Walks up the class chain because many fields sit in base classes; getDeclaredField sees
        // only the class itself.
        for (Class<?> c = filter.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(filter);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reaching the top of the chain means no class declares the field, which fails the test.
        throw new AssertionError(name);
    }

    @Test
    public void colourOverlayModes() {
        ColorOverlayFilter overlay = new ColorOverlayFilter();
        // paramValue starts at 0, becomes 1 for a texture source and 0.5 for a shader source,
        // stays 0.5 after the no-argument setSource, and returns to 0 after a plain colour.
        assertEquals(0, overlay.paramValue, 0);
        overlay.setSource(new TextureSource("t.png"));
        assertEquals(1, overlay.paramValue, 0);
        overlay.setSource(new SplitCircle());
        assertEquals(0.5f, overlay.paramValue, 0);
        overlay.setSource();
        assertEquals(0.5f, overlay.paramValue, 0);
        overlay.setColor(0xFF888888);
        assertEquals(0, overlay.paramValue, 0);
    }

    @Test
    public void regionOverlayBlursItsLayerAndCropsItToTheSource() {
        RegionOverlayFilter region = new RegionOverlayFilter();
        region.setOutputSize(400, 200);
        // With a 400x200 output and a blur layer, paramValue is 0.25, one texture is mapped and
        // the sampled region starts at y 0.25 with height 0.5.
        region.setSource(new BlendSource[]{new BlurBackground(3)});
        assertEquals(0.25f, region.paramValue, 0);
        assertEquals(1, ((android.util.SparseIntArray) field(region, "textureMap")).size());
        assertEquals(0.25f, (float) field(region, "startY"), 1e-6);
        assertEquals(0.5f, (float) field(region, "sampleH"), 1e-6);
        // A texture layer instead gives paramValue 1 and a startY of 0.
        region.setSource(new BlendSource[]{new TextureSource("none.png")});
        assertEquals(1, region.paramValue, 0);
        assertEquals(0, (float) field(region, "startY"), 0);
    }

    @Test
    public void rotatedFiltersSizeRules() {
        // At a 1000x600 output the quarter filter is 250x250 and its widthRatio is 250/1000 =
        // 0.25.
        RotatedAlphaFilter quarter = new RotatedAlphaFilter("r", 1);
        quarter.setOutputSize(1000, 600);
        quarter.setSourceSize(1000, 600);
        assertEquals(250, quarter.getWidth(), 0);
        assertEquals(250, quarter.getHeight(), 0);
        assertEquals(0.25f, (float) field(quarter, "widthRatio"), 1e-6);

        // Output 1200x600 with a 1000x500 source gives a width of 980; after setWidth(800), a new
        // source size keeps 800.
        LabeledRotatedFilter labeled = new LabeledRotatedFilter("l", "label");
        labeled.setOutputSize(1200, 600);
        labeled.setSourceSize(1000, 500);
        assertEquals(980, labeled.getWidth(), 0);
        labeled.setWidth(800);
        labeled.setSourceSize(1000, 500);
        assertEquals(800, labeled.getWidth(), 0);
    }

    /** Keeps the texture names made and not yet deleted. */
    @Implements(GLES20.class)
    public static class LiveTextures {
        /**
         * Static, so next keeps counting across tests; only the clear before measuring makes the
         * count per test.
         */
        static final Set<Integer> live = new HashSet<>();
        static int next;

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                // Names start at 1 and are never reused, so each new texture is a distinct entry.
                textures[offset + i] = ++next;
                live.add(next);
            }
        }

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                live.remove(textures[offset + i]);
            }
        }
    }

    @Test
    @Config(shadows = LiveTextures.class)
    public void resizesDeleteTheTexturesTheyLoadAgain() throws Exception {
        // The photo path is taken from the same intent extra the home screen passes to the editor.
        String photo = RecordingSurface.photoIntent().getStringArrayListExtra("INTENT_IMAGE_PATHS").get(0);
        StencilOverlay stencil = new StencilOverlay();
        stencil.setMaskBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ALPHA_8));
        GlFilter[] filters = {new MaskedBlurFilter(photo), new GlTextureFilter(photo, 0), stencil};
        // Cleared after construction so only textures made while resizing are counted.
        LiveTextures.live.clear();
        // Three sizes, 100, 200 and 300, for every filter; if a resize left its old texture alive,
        // the count would exceed four.
        for (int size = 100; size <= 300; size += 100) {
            for (GlFilter filter : filters) {
                filter.setOutputSize(size, size);
            }
        }
        // the tilt's mask and blurred copy, the photo and the stencil
        assertEquals(4, LiveTextures.live.size());
    }
}
