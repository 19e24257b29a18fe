/*
 * Builds two textures from the image at getImagePath and mixes them in a shader. A mask texture is
 * loaded at the view size and bound on unit 7; a blurred copy is bound on unit 0, and its bitmap
 * size becomes the filter's size. onSizeChanged rebuilds both, and reloadMaskTexture rebuilds only
 * the blurred one from a smaller request. The shader samples each texture through an
 * offset-and-scale rectangle, scales the unit-0 colour by the mask value, and lets the shared
 * output snippet produce the final colour.
 */
package com.velsavex.corephoto.filter.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlFilter;
import com.velsavex.corephoto.gl.ShaderSnippets;
import com.velsavex.corephoto.gl.TextureLoader;
import com.velsavex.corephoto.util.BitmapBlur;
import com.velsavex.corephoto.util.BitmapLoader;

public class MaskedBlurFilter extends GlFilter {
    /**
     * Set to 1.0 by setMaskFull and 0.7 by setMaskSoft. It is uploaded as maskV, which multiplies
     * the blurred texture's colour.
     */
    private float maskValue=1.0f;
    private float pointX;
    private float pointY;
    private float blurValue;
    /**
     * Read only when the blurred texture is rebuilt, so setMaskScale takes effect at the next
     * onSizeChanged or reloadMaskTexture.
     */
    private float maskScale=0.3f;
    private int textureId;
    private int maskTextureId;
    /**
     * distance returns the perpendicular distance from (x, y) to the line ax + by + c = 0; for (0,
     * 0) and x + y - 1 = 0 it gives about 0.707. The sampleCoord vectors hold (x offset, y offset,
     * width scale, height scale). bindUniforms sends (0, 0, 1, 1), so both lookups use the
     * fragment's own coordinate.
     */
    private static String blurSource= "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform float ptX;\n" +
            " uniform float ptY;\n" +
            " uniform float blurV;\n"+
            " uniform float maskV;\n"+
            " uniform vec4 sampleCoord1;\n"+
            " uniform vec4 sampleCoord2;\n"+
            ShaderSnippets.TEXEL_DECL +
            ShaderSnippets.COORD_FUNCTIONS +
            "float distance(float x, float y, float a, float b, float c){\n" +
            " float d1= abs(a*x+b*y+c);\n" +
            " float d2= sqrt(a*a+b*b);\n" +
            " return d1/d2;" +
            "}\n" +
            " vec3 blurPixel(){return texel;}\n"+
            "void main() { \n" +
            "float s=textureCoordinate.x;\n" +
            "float t=textureCoordinate.y;\n" +
            "float s1=sampleCoord1.x + s*sampleCoord1.z;\n" +
            "float t1=sampleCoord1.y + t*sampleCoord1.w;\n" +

            "float s2=sampleCoord2.x + s*sampleCoord2.z;\n" +
            "float t2=sampleCoord2.y + t*sampleCoord2.w;\n" +
            "vec3 srcTexel=texture2D(inputImageTexture, vec2(s1,t1)).rgb; \n" +
            "vec3 desTexel=texture2D(inputImageTexture7, vec2(s2,t2)).rgb; \n" +
            " srcTexel = srcTexel * maskV;\n" +
            ShaderSnippets.TEXEL_OUTPUT +
            " gl_FragColor= vec4(texel, 1.0); \n" +
            "}\n";
    /**
     * Point and blur defaults are set here; both texture ids stay 0 until a size change or reload
     * builds them.
     */
    public MaskedBlurFilter(String imagePath) {
        super(imagePath, 0);

        resetDefaults();
    }

    @Override
    protected String getFragmentSource() {
        return blurSource;
    }

    public void setMaskValue(float maskValue) {
        this.maskValue = maskValue;
    }

    /**
     * Both textures are deleted and rebuilt on each size change. The filter's own width and height take the
     * blurred bitmap's size, not the size passed in. The blur radius is (int)(50*maskScale), so
     * 0.3 gives 15.
     */
    @Override
    public void onSizeChanged(int width, int height) {

        // If the load returns null, the previous mask texture is kept. On the first call the id is
        // 0, and OpenGL ignores a request to delete name 0.
        Bitmap bitmap= BitmapLoader.load(getImagePath(), width, height);
        if(bitmap!=null){
            GLES20.glDeleteTextures(1, new int[]{maskTextureId}, 0);
            maskTextureId= TextureLoader.loadTexture2(bitmap);
            bitmap.recycle();
        }

        bitmap= BitmapLoader.load(getImagePath(), 512, 512);
        if(bitmap!=null){
            setWidth(bitmap.getWidth());
            setHeight(bitmap.getHeight());
            int blurRadius=(int)(50F*maskScale);
            BitmapBlur.blur(bitmap, blurRadius, true);
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId=TextureLoader.loadTexture2(bitmap);
            bitmap.recycle();
        }
    }

    @Override
    protected void bindUniforms() {
        // The parent binds first, so the unit 0 and unit 7 bindings below replace whatever it left
        // there.
        super.bindUniforms();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextureId);


        int ptXHandle = GLES20.glGetUniformLocation(programHandle, "ptX");
        GLES20.glUniform1f(ptXHandle, pointX);

        int ptYHandle = GLES20.glGetUniformLocation(programHandle, "ptY");
        GLES20.glUniform1f(ptYHandle, pointY);

        int blurVHandle = GLES20.glGetUniformLocation(programHandle, "blurV");
        GLES20.glUniform1f(blurVHandle, blurValue);

        int maskVHandle = GLES20.glGetUniformLocation(programHandle, "maskV");
        GLES20.glUniform1f(maskVHandle, maskValue);

        int sampleCoord1Handle = GLES20.glGetUniformLocation(programHandle, "sampleCoord1");
        GLES20.glUniform4f(sampleCoord1Handle, 0, 0, 1, 1);

        int sampleCoord2Handle = GLES20.glGetUniformLocation(programHandle, "sampleCoord2");
        GLES20.glUniform4f(sampleCoord2Handle, 0, 0, 1, 1);
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    /**
     * Despite its name, this rebuilds the blurred unit-0 texture, not maskTextureId. It requests
     * 256x256 instead of onSizeChanged's 512x512, and the filter's size again follows the bitmap.
     */
    public void reloadMaskTexture(){
        if(textureId!=0){
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        Bitmap bitmap= BitmapLoader.load(getImagePath(), 256, 256);
        if(bitmap!=null){
            setWidth(bitmap.getWidth());
            setHeight(bitmap.getHeight());
            int blurRadius=(int)(50F*maskScale);
            BitmapBlur.blur(bitmap, blurRadius, true);
            textureId=TextureLoader.loadTexture2(bitmap);
            bitmap.recycle();
        }
    }

    public void setBlurValue(float blurValue) {
        this.blurValue = blurValue;
    }

    /**
     * Centres the point at (0.5, 0.5) and sets blur to 0.05; maskValue and maskScale are left
     * alone.
     */
    public void resetDefaults() {
        pointY=0.5f;
        pointX=0.5f;
        blurValue=0.05f;
    }

    public void setMaskScale(float maskScale) {
        this.maskScale = maskScale;
    }

    public void setMaskSoft(){
        maskValue=0.7f;
    }

    public void setMaskFull(){
        maskValue=1.0f;
    }

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public float getBlurValue() {
        return blurValue;
    }

    public float getMaskScale() {
        return maskScale;
    }
}
