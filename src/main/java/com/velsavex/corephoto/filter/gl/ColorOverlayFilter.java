/*
 * Fills the output in one of three modes, picked by paramValue and sent to the shader as param: 0
 * paints a flat colour, 0.5 draws the source texture unchanged, and 1 tiles it four times each way
 * through fract. setColor stores a colour and returns to flat mode. setSource hands the sources to
 * the parent, then lets chooseParam pick the mode from the first source's type.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.texture.TextureLayer;
import com.velsavex.corephoto.filter.gl.base.GlFilter;

public class ColorOverlayFilter extends GlFilter {
    /**
     * The shader tests param with exact equality, so only the values its branches name select an
     * output.
     */
    protected float paramValue;
    private float red;
    private float green;
    private float blue;

    public ColorOverlayFilter() {
        super("", -1, 0, 1);

        framebufferEnabled = false;
        textureInputEnabled = false;
        depthTestEnabled = false;

        setColor(0xFF888888);
        paramValue=0;
    }

    @Override
    protected String getFragmentSource() {
        return "precision mediump float;\n" +
                " varying vec2 textureCoordinate;\n" +
                " uniform sampler2D inputImageTexture;\n"+
                " uniform float param;\n"+
                " uniform vec3 color;\n"+
                " void main() { \n" +
                "     if(param==0.0){ gl_FragColor = vec4(color, 1.0); }\n"+
                "     else if(param==0.5){ gl_FragColor = texture2D(inputImageTexture,textureCoordinate); }\n"+
                "     else if(param==1.0){ gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate*4.0)); }\n"+
                "}\n";
    }

    public void setColor(int color) {
        // Unpacks RGB from an ARGB int and drops the alpha byte. Dividing by 256 maps 0x88 (136)
        // to 0.53125 and 0xFF to about 0.996, so no channel reaches exactly 1.
        blue = color & 0xff; color = color >> 8;
        green = color & 0xff; color = color >> 8;
        red = color & 0xff;
        red/=256; green/=256; blue/=256;
        paramValue = 0;
    }

    @Override
    public void setSource(BlendSource... source) {
        super.setSource(source);
        chooseParam(source);
    }

    @Override
    protected void bindUniforms() {
        // Textures are bound only outside flat mode. Each textureMap entry goes on GL_TEXTURE0
        // plus its key, and the sampler is pointed at each unit in turn, so it ends on the last
        // entry's unit.
        if(paramValue!=0 && textureMap.size()>0){
            for(int i=0; i<textureMap.size(); i++){
                int texturePos = textureMap.keyAt(i);
                int glTexId = textureMap.valueAt(i);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + texturePos);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexId);
                int textureHandle = GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
                GLES20.glUniform1i(textureHandle, texturePos);
            }
        }
        int param = GLES20.glGetUniformLocation(programHandle, "param");
        GLES20.glUniform1f(param, paramValue);

        int colorVec = GLES20.glGetUniformLocation(programHandle, "color");
        GLES20.glUniform3f(colorVec, red, green, blue);
    }

    protected void chooseParam(BlendSource ...source){
        // Null or empty input leaves the current mode as it is.
        if(source!=null && source.length>0){
            if(source[0] instanceof TextureLayer){
                paramValue=1;
            }else{
                paramValue=0.5f;
            }
        }
    }
}
