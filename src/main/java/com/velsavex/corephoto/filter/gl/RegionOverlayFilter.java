/*
 * Extends the colour overlay with a sampling window and flips. In modes 0.5 and 0.25, fragments
 * read the texture at (sX + xx*fW, sY + yy*fH), where xx and yy are mirrored when flipH or flipV
 * is 1. For a blurred BlurLayer source, its first texture path is loaded, blurred and stored in
 * textureMap, and chooseParam picks mode 0.25. Any other source resets the window to the whole
 * texture and goes through the parent.
 */
package com.velsavex.corephoto.filter.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.blur.BlurLayer;
import com.velsavex.corephoto.gl.TextureLoader;
import com.velsavex.corephoto.log.Logger;
import com.velsavex.corephoto.util.BitmapBlur;
import com.velsavex.corephoto.util.BitmapLoader;

public class RegionOverlayFilter extends ColorOverlayFilter{
    private float sampleScale;

    /**
     * The parent constructor runs first and leaves mode 0 from setColor; 0.25 replaces it.
     */
    public RegionOverlayFilter() {
        paramValue=0.25f;
        sampleScale=0.2f;
    }

    @Override
    protected String getFragmentSource() {
        // Example: sX 0.25 with fW 0.5 maps s = 0.5 to 0.5 and s = 1 to 0.75, so only the middle
        // half of the texture is shown.
        return "precision mediump float;\n" +
                " varying vec2 textureCoordinate;\n" +
                " uniform sampler2D inputImageTexture;\n" +
                " uniform vec3 color;\n"+
                " uniform float param;\n"+
                " uniform float sX; // start of x and y. \n"+
                " uniform float sY; \n"+
                " uniform float fW;  //sample proportionally \n"+
                " uniform float fH; \n"+
                " uniform float flipH;\n"+
                " uniform float flipV;\n"+
                " uniform float angle;\n"+
                " void main() { \n" +
                " float xx=mix(textureCoordinate.s, 1.0-textureCoordinate.s, flipH);\n"+
                " float yy=mix(textureCoordinate.t, 1.0-textureCoordinate.t, flipV);\n"+
                "\tfloat coordX= sX+ xx*fW;\n"+
                "\tfloat coordY= sY+ yy*fH;\n"+
                " if(param==0.0){ gl_FragColor = vec4(color, 1.0); }\n"+
                " else if(param==0.5 || param==0.25){ gl_FragColor = texture2D(inputImageTexture, vec2(coordX, coordY)); }\n"+
                " else if(param==1.0){ gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate*4.0)); }\n"+
                "}\n";
    }

    public void setSampleScale(float sampleScale) {
        this.sampleScale = sampleScale;
    }

    @Override
    protected void setSource(BlendSource source) {
        if (source instanceof BlurLayer && ((BlurLayer) source).isBlurred()) {
            Bitmap bitmap = BitmapLoader.load(source.getTexturePaths()[0], 256, 256);
            if(bitmap!=null) {
                setWidth(bitmap.getWidth());
                setHeight(bitmap.getHeight());
                setTextureWidth(bitmap.getWidth());
                setTextureHeight(bitmap.getHeight());
                textured = true;
                // Re-applies the current source size after the new width, height and texture size
                // are set; the log line then prints the sample window as it stands.
                setSourceSize((int) getSourceWidth(), (int) getSourceHeight());
                Logger.log("OpenGLOverlay", "loadOpTextures() sX:"+startX+" sY:"+startY+" fW:"+sampleW+" fH:"+sampleH);

                // The radius is (int)(sampleScale * 50), which is 10 for the default 0.2, so
                // setSampleScale affects only the next blurred source.
                BitmapBlur.blur(bitmap, (int) (sampleScale * 50f), true);
                int id = TextureLoader.loadTexture2(bitmap);
                bitmap.recycle();
                // A returned id of -1 is not stored, which leaves textureMap without an entry for
                // this index.
                if(id!=-1) {
                    textureMap.put(source.getTextureIndex(), id);
                }
            }
        }else{
            // The window (0, 0, 1, 1) samples the whole texture, matching the parent's mode 0.5.
            startY=startX=0;
            sampleW=sampleH=1;
            super.setSource(source);
        }
    }

    @Override
    protected void bindUniforms() {
        super.bindUniforms();

        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "sX"), startX);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "sY"), startY);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "fW"), sampleW);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "fH"), sampleH);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "flipH"), flipH);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "flipV"), flipV);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programHandle, "angle"), angle);
    }

    @Override
    protected void chooseParam(BlendSource... source) {
        if(source!=null && source.length>0){
            // Any other source falls through to the parent rules; null or empty input leaves the
            // mode unchanged.
            if(source[0] instanceof BlurLayer && ((BlurLayer)source[0]).isBlurred()){
                paramValue=0.25f;
            }else{
                super.chooseParam(source);
            }
        }
    }

    public float getSampleScale() {
        return sampleScale;
    }

    /**
     * Turns on vertical mirroring, so t becomes 1 - t before the window is applied; this class has
     * no call that clears it.
     */
    public void enableFlipV() {
        flipV=1;
    }
}
