/*
 * Draws an image as a framed print. The shader paints a solid colored band of fixed pixel width
 * around the texture, and computeLayout sizes and places the print within the view. The layout
 * value sets how much of the view the print may span and which grid of cell centers to use, and
 * position picks the cell. Placement runs once, guarded by positionCalculated, and adds a random
 * tilt; keepPosition skips it so an earlier translation and rotation survive. Border widths are
 * recomputed on each computeLayout and sent to the shader by bindUniforms.
 */
package com.velsavex.corephoto.overlay.shape;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;

import com.velsavex.corephoto.gl.ShaderSnippets;
import com.velsavex.corephoto.log.Logger;

public class FrameOverlay extends ShapeOverlay {

    // draws the texture with a solid colored border of w/h (texture space) around it
    private static String fragmentShader = "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform float flipH;\n" +
            " uniform float flipV;\n" +
            " uniform float w;\n" +
            " uniform float h;\n" +
            " uniform vec3 color;\n" +
            ShaderSnippets.HEADER +
            ShaderSnippets.FUNCTIONS +
            "void main() { \n" +
            " float xx=mix(1.0 - textureCoordinate.s, textureCoordinate.s, flipH);\n" +
            " float yy=mix(textureCoordinate.t, 1.0-textureCoordinate.t, flipV);\n" +
            "  texel = texture2D(inputImageTexture, vec2(xx, yy)).rgb;\n" +
            ShaderSnippets.TEXEL_PROCESSING +
            "  float ds=abs(textureCoordinate.s-0.5);\n" +
            "  float dt=abs(textureCoordinate.t-0.5);\n" +
            "  if(ds>(0.5-w) || dt>(0.5-h)){gl_FragColor=vec4(color, 1.0); }else{gl_FragColor= vec4(texel, alpha);}\n" +
            "}\n";

    /**
     * Border color channels as fractions below 1, set by setColor and sent as the color uniform.
     */
    protected float red, green, blue;
    /**
     * Once true, computeLayout skips scaling and placement; calling setPositionCalculated(false)
     * makes the next call lay the frame out again.
     */
    private boolean positionCalculated;
    /**
     * When true, the first layout still scales the frame but leaves translation and rotation as
     * they were.
     */
    private boolean keepPosition;
    /**
     * Cell index within the current layout's grid; an index the grid has no case for leaves the
     * random translation in place.
     */
    private int position;
    /**
     * Border thickness as a fraction of texture width and height, fed to the w and h uniforms.
     */
    private float borderWidth;
    private float borderHeight;
    /**
     * 1 gives a single centered frame, 2 to 10 pick grids, and any other value behaves as 10.
     */
    private int layout;

    public FrameOverlay(Context context, String overlayPath, int resType) {
        super(context, overlayPath, resType, 2);
        // Default border color, in the 0xRRGGBB form that setColor reads.
        setColor(0xFAAC58);
        setBackgroundColor(Color.WHITE);
    }

    // picks the normalized cell offset of this frame for the current layout
    private void applyLayout() {
        // Values are fractions of half the view size with the origin at the center, and
        // computeLayout converts them to pixels. Layout 4, position 2 gives (0.5, -0.5), which is
        // (270, -480) in a 1080x1920 view.
        switch (layout) {
            case 1:
                translateY = 0;
                translateX = 0;
                break;
            case 2:
                placeGrid2();
                break;

            case 3:
                placeGrid3();
                break;

            case 4:
                placeGrid4();
                break;

            case 5:
                placeGrid5();
                break;

            case 6:
                placeGrid6();
                break;

            case 7:
                placeGrid7();
                break;

            case 8:
                placeGrid8();
                break;

            case 9:
                placeGrid9();
                break;
            case 10:
                placeGrid10();
                break;
            default:
                placeGrid10();
                break;
        }
    }

    private void placeGrid2() {
        // Two cells on a diagonal, at opposite quarter points.
        switch (position) {
            case 0:
                translateX = -0.5f;
                translateY = -0.5f;
                break;
            case 1:
                translateX = 0.5f;
                translateY = 0.5f;
                break;
        }
    }

    private void placeGrid3() {
        // One cell centered in x at y = -0.5, and two cells side by side at y = 0.5.
        switch (position) {
            case 0:
                translateX = 0;
                translateY = -0.5f;
                break;
            case 1:
                translateX = -0.5f;
                translateY = 0.5f;
                break;
            case 2:
                translateX = 0.5f;
                translateY = 0.5f;
                break;

        }
    }

    private void placeGrid4() {
        // A 2x2 grid; positions 0 and 1 sit at x = -0.5 and positions 2 and 3 at x = 0.5.
        switch (position) {
            case 0:
                translateX = -0.5f;
                translateY = -0.5f;
                break;
            case 1:
                translateX = -0.5f;
                translateY = 0.5f;
                break;
            case 2:
                translateX = 0.5f;
                translateY = -0.5f;
                break;
            case 3:
                translateX = 0.5f;
                translateY = 0.5f;
                break;
        }
    }

    private void placeGrid5() {
        // The 2x2 grid plus position 4 at the center.
        switch (position) {
            case 4:
                translateY = 0;
                translateX = 0;
                break;
            default:
                placeGrid4();
        }

    }

    private void placeGrid6() {
        // Two columns of three rows, at y of -0.666, 0 and 0.666.
        switch (position) {
            case 0:
                translateX = -0.5f;
                translateY = -0.666f;
                break;
            case 1:
                translateX = -0.5f;
                translateY = 0;
                break;
            case 2:
                translateX = -0.5f;
                translateY = 0.666f;
                break;
            case 3:
                translateX = 0.5f;
                translateY = -0.666f;
                break;
            case 4:
                translateX = 0.5f;
                translateY = 0;
                break;
            case 5:
                translateX = 0.5f;
                translateY = 0.666f;
                break;
        }
    }

    private void placeGrid7() {
        // The six cells of the three-row grid plus position 6 at the center.
        switch (position) {
            case 6:
                translateY = 0;
                translateX = 0;
                break;
            default:
                placeGrid6();
        }

    }

    private void placeGrid8() {
        // Two columns of four rows, spaced 0.5 apart in y.
        switch (position) {
            case 0:
                translateX = -0.5f;
                translateY = -0.75f;
                break;
            case 1:
                translateX = -0.5f;
                translateY = -0.25f;
                break;
            case 2:
                translateX = -0.5f;
                translateY = 0.25f;
                break;
            case 3:
                translateX = -0.5f;
                translateY = 0.75f;
                break;
            case 4:
                translateX = 0.5f;
                translateY = -0.75f;
                break;
            case 5:
                translateX = 0.5f;
                translateY = -0.25f;
                break;
            case 6:
                translateX = 0.5f;
                translateY = 0.25f;
                break;
            case 7:
                translateX = 0.5f;
                translateY = 0.75f;
                break;
        }
    }

    private void placeGrid9() {
        // A 3x3 grid in steps of 0.666, with position 4 at the center.
        switch (position) {
            case 0:
                translateX = -0.666f;
                translateY = -0.666f;
                break;
            case 1:
                translateX = -0.666f;
                translateY = 0;
                break;
            case 2:
                translateX = -0.666f;
                translateY = 0.666f;
                break;
            case 3:
                translateX = 0;
                translateY = -0.666f;
                break;
            case 4:
                translateX = 0;
                translateY = 0;
                break;
            case 5:
                translateX = 0;
                translateY = 0.666f;
                break;
            case 6:
                translateX = 0.666f;
                translateY = -0.666f;
                break;
            case 7:
                translateX = 0.666f;
                translateY = 0;
                break;
            case 8:
                translateX = 0.666f;
                translateY = 0.666f;
                break;
        }

    }

    private void placeGrid10() {
        // Two columns of five rows, spaced 0.4 apart in y.
        switch (position) {
            case 0:
                translateX = -0.5f;
                translateY = -0.8f;
                break;
            case 1:
                translateX = -0.5f;
                translateY = -0.4f;
                break;
            case 2:
                translateX = -0.5f;
                translateY = 0;
                break;
            case 3:
                translateX = -0.5f;
                translateY = 0.4f;
                break;
            case 4:
                translateX = -0.5f;
                translateY = 0.8f;
                break;
            case 5:
                translateX = 0.5f;
                translateY = -0.8f;
                break;
            case 6:
                translateX = 0.5f;
                translateY = -0.4f;
                break;
            case 7:
                translateX = 0.5f;
                translateY = 0;
                break;
            case 8:
                translateX = 0.5f;
                translateY = 0.4f;
                break;
            case 9:
                translateX = 0.5f;
                translateY = 0.8f;
                break;
        }
    }

    /**
     * Divisor of the view size that bounds the frame's long side; it never falls as the layout
     * number rises. For example, layout 9 limits a landscape image to 1080 / 2.8, about 386 px, in
     * a 1080-wide view. Layouts 3 and 4 keep the default of 2, and unknown layouts use 3.
     */
    private float getScaleFactor() {
        float widthFactor = 2;
        switch (layout) {
            case 1:
                widthFactor = 1;
                break;
            case 2:
                widthFactor = 1.8f;
                break;

            case 3:
                break;

            case 4:
                break;

            case 5:
                widthFactor = 2.2f;
                break;

            case 6:
                widthFactor = 2.2f;
                break;

            case 7:
                widthFactor = 2.4f;
                break;

            case 8:
                widthFactor = 2.4f;
                break;

            case 9:
                widthFactor = 2.8f;
                break;
            case 10:
                widthFactor = 3;
                break;
            default:
                widthFactor = 3;
        }
        return widthFactor;
    }


    @Override
    protected String getFragmentSource() {
        // In the shader, flipH of 1 samples s as is and 0 mirrors it, while flipV of 1 mirrors t.
        // A fragment gets the border color when its distance from the center exceeds 0.5 minus w
        // or h. With w = 0.01, any s below 0.01 or above 0.99 is border.
        return fragmentShader;
    }

    /**
     * Reads 0xRRGGBB, ignoring any alpha byte, and divides each channel by 256: 0x804020 gives red
     * 0.5, green 0.25 and blue 0.125.
     */
    public void setColor(int color) {
        blue = color & 255;
        green = (color >> 8) & 255;
        red = (color >> 16) & 255;
        red /= 256.0f;
        green /= 256.0f;
        blue /= 256.0f;
    }

    @Override
    protected void bindUniforms() {
        // Base uniforms are bound first, then the border color and the thicknesses computed in
        // computeLayout are added.
        super.bindUniforms();
        int colorLocation = GLES20.glGetUniformLocation(programHandle, "color");
        GLES20.glUniform3f(colorLocation, red, green, blue);

        int wLocation = GLES20.glGetUniformLocation(programHandle, "w");
        GLES20.glUniform1f(wLocation, borderWidth);

        int hLocation = GLES20.glGetUniformLocation(programHandle, "h");
        GLES20.glUniform1f(hLocation, borderHeight);
    }

    /**
     * Read only during a layout pass, so it must be set before computeLayout runs with
     * positionCalculated false.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCalculated(boolean positionCalculated) {
        this.positionCalculated = positionCalculated;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void computeLayout() {
        float width = getImageWidth();
        float height = getImageHeight();
        if (positionCalculated == false) {
            dirty = false;
            float vpWidth = getViewWidth();
            float vpHeight = getViewHeight();
            ratioX = width / vpWidth;
            ratioY = height / vpWidth;
            float widthFactor = getScaleFactor();
            // The scale is only ever lowered. A landscape image is limited by width to vpWidth /
            // factor; a portrait or square image is limited by height to vpHeight / factor. An
            // image that already fits keeps its existing scale. Example: a 2000x1000 image in a
            // 1080-wide view with factor 2 gets scale 540 / 2000 = 0.27.
            if (width > height) {
                if (width > vpWidth / widthFactor) {
                    scaleX = scaleY = vpWidth / widthFactor / width;
                }
            } else {
                //portrait
                if (height > vpHeight / widthFactor) {
                    scaleX = scaleY = vpHeight / widthFactor / height;
                }
            }
            if (keepPosition == false) {
                // Random tilt in [-0.125, 0.125) and random translation in [-0.8, 0.8) of half the
                // view. applyLayout then replaces the translation whenever the grid has a case for
                // position, so only the tilt stays random.
                rotation = (float) (Math.random() * 0.25 - 0.125);
                translateX = (float)(Math.random() * 1.6 - 0.8);
                translateY = (float)(Math.random() * 1.6 - 0.8);
                applyLayout();
                // Converts the fractions to pixels from the view center, using half the view width
                // and half the view height.
                translateX = vpWidth / 2 * translateX;
                translateY *= vpHeight / 2;
            }
            positionCalculated = true;
        }
        Logger.log("OpenGLOverlay", "computeOriginalRatio() "
                        + "isPosCalculated:" + positionCalculated
                        + " isKeepPosition:" + keepPosition
                        + " scaleX:" + scaleX
                        + " scaleY:" + scaleY
        );


        // border thickness of 5 pixels, in texture coordinates
        borderWidth = 5.0f / (width * scaleX);
        // For the 2000x1000 image at scale 0.27, drawn at 540x270, w is 5/540 and h is 5/270, so
        // each band is 5 px on screen. These lines run on every call, even after placement is
        // done.
        borderHeight = 5.0f / (scaleY * height);
    }
}
