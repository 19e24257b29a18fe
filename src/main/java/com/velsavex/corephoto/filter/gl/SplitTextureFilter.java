/*
 * Draws a texture alongside a second sampler, inputImageTextureSplit on unit 7, which the shared
 * output snippet can use. The path constructor reads a 2D sampler through an sX/sY/fW/fH window,
 * with texture input, depth test and framebuffer off. The no-arg constructor uses an external OES
 * sampler remapped by getCoordX/getCoordY, with splitValue 0.5 and those flags on.
 * getFragmentSource picks the shader by that choice, and bindUniforms adds the split sampler and
 * splitV to the parent's uniforms.
 */
package com.velsavex.corephoto.filter.gl;

import android.opengl.GLES20;

import com.velsavex.corephoto.filter.gl.base.GlTextureFilter;
import com.velsavex.corephoto.gl.ShaderSnippets;
import com.velsavex.corephoto.util.RenderSettings;

public class SplitTextureFilter extends GlTextureFilter {
    private boolean useExternal;
    private float splitValue;
    public static String fragmentSource= "precision mediump float;\n" +
            " varying vec2 textureCoordinate;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTextureSplit;\n" +
            " uniform float splitV;\n" +
            ShaderSnippets.TEXEL_DECL +
            ShaderSnippets.COORD_FUNCTIONS +
            "void main() { \n" +
            "\tfloat coordX= sX+ textureCoordinate.s*fW;\n"+
            "\tfloat coordY= sY+ textureCoordinate.t*fH;\n" +
            " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n" +
            " float a =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n" +
            ShaderSnippets.TEXEL_OUTPUT +
            " gl_FragColor= vec4(texel, a); \n" +
            "}\n";
    /**
     * The external shader passes s to getCoordY and t to getCoordX, swapping the axes that the 2D
     * shader pairs with sX and sY.
     */
    public static final String externalFragmentSource= "#extension GL_OES_EGL_image_external : require\n"
            + " precision mediump float;\n"
            + " varying vec2 textureCoordinate;\n" +
            " uniform samplerExternalOES inputImageTexture;\n"
            + " uniform sampler2D inputImageTextureSplit;\n"
            + " uniform float splitV;\n"
            + ShaderSnippets.TEXEL_DECL
            + ShaderSnippets.SAMPLER_PLACEHOLDER
            + ShaderSnippets.COORD_FUNCTIONS
            + "void main() { \n" +
            " float coordY=getCoordY(textureCoordinate.s);\n" +
            " float coordX=getCoordX(textureCoordinate.t);\n" +
            " texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;\n" +
            " float a =  texture2D(inputImageTexture, vec2(coordX, coordY)).a;\n" +
            ShaderSnippets.TEXEL_OUTPUT +
            "  gl_FragColor= vec4(texel, a); \n"
            + "}\n";


    /**
     * On this path, useExternal stays false and splitValue stays 0.
     */
    public SplitTextureFilter(String imagePath) {
        super(imagePath, 0);

        depthTestEnabled = false;
        textureInputEnabled = false;
        framebufferEnabled = false;
    }
    public SplitTextureFilter() {
        super("", 2, 0, 1);
        useExternal = true;
        splitValue = 0.5f;

        depthTestEnabled = true;
        textureInputEnabled = true;
        framebufferEnabled = true;
    }

    @Override
    protected String getFragmentSource() {
        if(useExternal) {
            String shader = externalFragmentSource;
            // Render mode 1 fills the sampler placeholder with the default declaration; every
            // other mode gets the 2D declaration.
            shader = RenderSettings.getInstance().getRenderMode() == 1 ?
                    shader.replace(ShaderSnippets.SAMPLER_PLACEHOLDER, ShaderSnippets.SAMPLER_DECL_DEFAULT)
                    :
                    shader.replace(ShaderSnippets.SAMPLER_PLACEHOLDER, ShaderSnippets.SAMPLER_DECL_2D);
            return shader;
        }else{
            return fragmentSource;
        }
    }

    public void setSplitValue(float splitValue){
        this.splitValue=splitValue;
    }

    @Override
    protected void bindUniforms() {
        super.bindUniforms();

        // Unit 7 is fixed here; the texture on that unit has to be bound elsewhere before drawing.
        int textureHandle = GLES20.glGetUniformLocation(programHandle, "inputImageTextureSplit");
        GLES20.glUniform1i(textureHandle, 7);

        int splitVHandle = GLES20.glGetUniformLocation(programHandle, "splitV");
        GLES20.glUniform1f(splitVHandle, splitValue);
    }
}
