package com.velsavex.corephoto.filter.gl.base;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.SparseIntArray;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.gl.ShaderSnippets;
import com.velsavex.corephoto.gl.TextureLoader;
import com.velsavex.corephoto.util.BitmapLoader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A GL program drawn over a quad. The program is built from getFragmentSource() with the sources
 * given to setSource put in: their shader code where ShaderSnippets.TEXEL_OUTPUT stands, their
 * declaration code before main(), their textures in textureMap by texture index. Filter type 2
 * reads an external (camera) texture as input. Sizes are in pixels; the transform (translate from
 * the view centre, scale of the image, rotation in radians) places fitted overlays.
 */
public class GlFilter extends GlBaseFilter {
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_DRAG = 1;
    public static final int TOUCH_ZOOM = 2;

    private static final String VERTEX_SOURCE = "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "uniform mat4 uMVPMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + " gl_Position = uMVPMatrix * position;\n"
            + " textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";
    private static final String FRAGMENT_SOURCE = "precision mediump float;\n"
            + " varying vec2 textureCoordinate;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + " uniform float alpha;\n"
            + " void main() { \n"
            + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  gl_FragColor = vec4(c.rgb, c.a * alpha);\n"
            + "}\n";
    private static final float[] QUAD = {-1, -1, 1, -1, -1, 1, 1, 1};
    private static final float[] QUAD_TEXTURE = {0, 1, 1, 1, 0, 0, 1, 0};

    protected int programHandle;
    protected int textureId;
    protected int textureUnit;
    protected SparseIntArray textureMap = new SparseIntArray();
    protected List<BlendSource> sources = new ArrayList<>();
    private boolean programDirty = true;
    private int[] framebuffer;

    protected boolean framebufferEnabled;
    protected boolean textureInputEnabled = true;
    protected boolean depthTestEnabled;
    protected boolean fitEnabled;
    protected boolean touchEnabled;
    protected boolean clipEnabled;
    protected boolean textured;
    protected boolean dirty = true;

    // output, source, texture, view and drawn sizes
    private float width, height;
    private float sourceWidth, sourceHeight;
    private float textureWidth, textureHeight;
    private float viewWidth, viewHeight;
    protected float aspectX = 1, aspectY = 1;
    protected float widthRatio = 1, heightRatio = 1;
    protected float ratioX = 1, ratioY = 1;
    // sampled sub-rectangle of the input
    protected float startX, startY, sampleW = 1, sampleH = 1;

    // transform
    protected float translateX, translateY;
    protected float scaleX = 1, scaleY = 1;
    protected float rotation;
    protected float anchorX, anchorY;
    protected float flipH, flipV;
    protected float angle;
    protected float alpha = 1;
    protected float minScale;
    protected int touchMode = TOUCH_NONE;
    protected final float[] mvpMatrix = new float[16];

    public GlFilter(String name, int filterType) {
        this(name, filterType, 0, 1);
    }

    public GlFilter(String name, int filterType, int samplerStart, int samplerCount) {
        super(name, filterType, samplerStart);
        this.textureUnit = Math.max(samplerStart, 0);
        Matrix.setIdentityM(mvpMatrix, 0);
    }

    protected String getFragmentSource() {
        return FRAGMENT_SOURCE;
    }

    /**
     * The fragment shader with the sources put in: shader codes, in order, at TEXEL_OUTPUT, and
     * declaration codes before main().
     */
    public String buildFragmentSource() {
        StringBuilder code = new StringBuilder();
        StringBuilder declarations = new StringBuilder();
        for (BlendSource source : sources) {
            if (source.getShaderCode() != null) {
                code.append(source.getShaderCode()).append('\n');
            }
            if (source.getDeclarationCode() != null) {
                declarations.append(source.getDeclarationCode()).append('\n');
            }
        }
        String shader = getFragmentSource().replace(ShaderSnippets.TEXEL_OUTPUT, code.toString());
        int main = shader.indexOf("void main()");
        return main < 0 ? shader : shader.substring(0, main) + declarations + shader.substring(main);
    }

    /**
     * Takes the sources drawn by this filter; the program is built again on the next draw. Needs
     * the GL thread, since their textures are loaded here.
     */
    public void setSource(BlendSource... sources) {
        releaseTextures();
        this.sources = new ArrayList<>();
        if (sources != null) {
            for (BlendSource source : sources) {
                if (source != null) {
                    this.sources.add(source);
                    setSource(source);
                }
            }
        }
        programDirty = true;
    }

    /**
     * Loads the source's textures: path i goes to unit getTextureIndex()+i.
     */
    protected void setSource(BlendSource source) {
        String[] paths = source.getTexturePaths();
        if (paths == null) {
            return;
        }
        for (int i = 0; i < paths.length; i++) {
            Bitmap bitmap = BitmapLoader.load(paths[i], (int) Math.max(viewWidth, 1), (int) Math.max(viewHeight, 1));
            int id = TextureLoader.loadTexture2(bitmap);
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (id != -1) {
                textureMap.put(source.getTextureIndex() + i, id);
                textured = true;
            }
        }
    }

    /**
     * The view (output) size; marks the layout dirty and calls onSizeChanged.
     */
    public void setOutputSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (this.width == 0 || this.height == 0) {
            this.width = width;
            this.height = height;
        }
        if (sourceWidth == 0 || sourceHeight == 0) {
            sourceWidth = width;
            sourceHeight = height;
        }
        dirty = true;
        onSizeChanged(width, height);
    }

    public void onSizeChanged(int width, int height) {
    }

    /**
     * The size of what the filter samples. The sampled sub-rectangle of a textured filter is the
     * centre part of the texture with the source's aspect, so the texture covers it.
     */
    public void setSourceSize(int width, int height) {
        sourceWidth = width;
        sourceHeight = height;
        startX = startY = 0;
        sampleW = sampleH = 1;
        if (textured && textureWidth > 0 && textureHeight > 0 && width > 0 && height > 0) {
            float sourceAspect = (float) width / height;
            float textureAspect = textureWidth / textureHeight;
            if (textureAspect > sourceAspect) {
                sampleW = sourceAspect / textureAspect;
                startX = (1 - sampleW) / 2;
            } else {
                sampleH = textureAspect / sourceAspect;
                startY = (1 - sampleH) / 2;
            }
        }
        updateSize();
    }

    /**
     * Works out the drawn size from the source size; by default the two are the same.
     */
    protected void updateSize() {
        widthRatio = sourceWidth == 0 ? 1 : getWidth() / sourceWidth;
        heightRatio = sourceHeight == 0 ? 1 : getHeight() / sourceHeight;
    }

    /**
     * The matrix that draws the image, scaled, turned and moved from the view centre; a filter that
     * does not fit draws over the whole output.
     */
    protected void updateMatrix() {
        Matrix.setIdentityM(mvpMatrix, 0);
        if (!fitEnabled || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float[] projection = new float[16];
        Matrix.orthoM(projection, 0, -viewWidth / 2, viewWidth / 2, viewHeight / 2, -viewHeight / 2, -1, 1);
        float[] model = new float[16];
        Matrix.setIdentityM(model, 0);
        Matrix.translateM(model, 0, translateX, translateY, 0);
        Matrix.rotateM(model, 0, (float) Math.toDegrees(rotation), 0, 0, 1);
        // y turned over: the quad's y = -1 corners carry the bitmap's bottom row (texture t = 1)
        Matrix.scaleM(model, 0, getImageWidth() * scaleX / 2, -getImageHeight() * scaleY / 2, 1);
        Matrix.multiplyMM(mvpMatrix, 0, projection, 0, model, 0);
    }

    /**
     * Takes a position, scale and turn from a touch, in view pixels from the centre and degrees.
     * The scale does not go below minScale. Returns whether anything was applied.
     */
    protected boolean constrainTouch(float left, float top, float scaleX, float scaleY, float rotateDegrees, int touchMode) {
        this.translateX = left;
        this.translateY = top;
        this.scaleX = Math.max(scaleX, minScale);
        this.scaleY = Math.max(scaleY, minScale);
        this.rotation = (float) Math.toRadians(rotateDegrees);
        this.touchMode = touchMode;
        updateMatrix();
        return true;
    }

    /**
     * Draws the input through the program: into this filter's framebuffer when it is enabled (the
     * result's texture is returned), otherwise into the bound target (the input is returned).
     */
    public int draw(int inputTexture) {
        if (programDirty || programHandle == 0) {
            if (programHandle != 0) {
                GLES20.glDeleteProgram(programHandle);
            }
            programHandle = createProgram(VERTEX_SOURCE, buildFragmentSource());
            programDirty = false;
        }
        if (dirty) {
            computeLayout();
            updateMatrix();
            dirty = false;
        }
        int output = inputTexture;
        if (framebufferEnabled) {
            output = bindFramebuffer();
        }
        if (depthTestEnabled) {
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        } else {
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        }
        GLES20.glUseProgram(programHandle);
        if (textureInputEnabled && inputTexture > 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
            GLES20.glBindTexture(filterType == 2 ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programHandle, "inputImageTexture"), textureUnit);
        }
        int position = GLES20.glGetAttribLocation(programHandle, "position");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, buffer(QUAD));
        int coordinate = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, buffer(QUAD_TEXTURE));
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(programHandle, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        bindUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        if (framebufferEnabled) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
        return output;
    }

    /**
     * Lays the filter out for the current view size before it is drawn; nothing by default.
     */
    protected void computeLayout() {
    }

    /**
     * Binds the sources' textures to their units and samplers, the sampled region and alpha.
     */
    protected void bindUniforms() {
        for (int i = 0; i < textureMap.size(); i++) {
            int unit = textureMap.keyAt(i);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureMap.valueAt(i));
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programHandle, "inputImageTexture" + unit), unit);
        }
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "sX"), startX);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "sY"), startY);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "fW"), sampleW);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "fH"), sampleH);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "alpha"), alpha);
    }

    private int bindFramebuffer() {
        if (framebuffer == null) {
            framebuffer = new int[2];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glGenTextures(1, framebuffer, 1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, framebuffer[1]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, (int) viewWidth, (int) viewHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, framebuffer[1], 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        return framebuffer[1];
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private void releaseTextures() {
        for (int i = 0; i < textureMap.size(); i++) {
            GLES20.glDeleteTextures(1, new int[]{textureMap.valueAt(i)}, 0);
        }
        textureMap.clear();
    }

    @Override
    public void release() {
        releaseTextures();
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            GLES20.glDeleteTextures(1, framebuffer, 1);
            framebuffer = null;
        }
    }

    /** The texture a filter draws from instead of its input. */
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public String getImagePath() {
        return name;
    }

    public void setTranslation(float x, float y) {
        translateX = x;
        translateY = y;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public void setAnchorX(float anchorX) {
        this.anchorX = anchorX;
    }

    public void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getSourceWidth() {
        return sourceWidth;
    }

    public float getSourceHeight() {
        return sourceHeight;
    }

    public void setTextureWidth(float textureWidth) {
        this.textureWidth = textureWidth;
    }

    public void setTextureHeight(float textureHeight) {
        this.textureHeight = textureHeight;
    }

    /** The image's size in pixels: the size of its texture. */
    public float getImageWidth() {
        return textureWidth;
    }

    public float getImageHeight() {
        return textureHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
