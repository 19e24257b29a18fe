package com.velsavex.corephoto.gl;

/**
 * GLSL pieces shared by the filters. A filter's sources put their shader code where TEXEL_OUTPUT
 * stands and their declaration code before main(); see GlFilter.
 */
public class ShaderSnippets {
    /**
     * The working colour and the values the sources share, and the samplers of their textures.
     */
    public static final String TEXEL_DECL = "vec3 texel;\n"
            + "float channelR;\n"
            + "vec3 patternTexel = vec3(1.0);\n"
            + "uniform sampler2D inputImageTexture7;\n";

    /**
     * Maps a pixel to the sampled sub-rectangle of the input: start sX, sY and size fW, fH.
     */
    public static final String COORD_FUNCTIONS = "uniform float sX;\n"
            + "uniform float sY;\n"
            + "uniform float fW;\n"
            + "uniform float fH;\n"
            + "float getCoordX(float s){ return sX + s*fW; }\n"
            + "float getCoordY(float t){ return sY + t*fH; }\n";

    /** The other samplers a source may read, inputImageTexture1 to inputImageTexture6. */
    public static final String SAMPLERS = "uniform sampler2D inputImageTexture1;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform sampler2D inputImageTexture3;\n"
            + "uniform sampler2D inputImageTexture4;\n"
            + "uniform sampler2D inputImageTexture5;\n"
            + "uniform sampler2D inputImageTexture6;\n";

    /** The uniforms the sources read beyond the coordinates. */
    public static final String COORD_UNIFORMS = SAMPLERS + "uniform float splitV;\n";

    /** Where the camera shader declares its extra samplers; a GLSL comment until filled. */
    public static final String SAMPLER_PLACEHOLDER = "// {SAMPLERS}\n";
    /** Render mode 1: the external input leaves room for all extra samplers. */
    public static final String SAMPLER_DECL_DEFAULT = SAMPLERS;
    /** Other modes: inputImageTexture7 is the only 2D sampler beside the input. */
    public static final String SAMPLER_DECL_2D = "// inputImageTexture7 only\n";

    /** The working colour and the overlay's alpha. */
    public static final String HEADER = "vec3 texel;\n"
            + "uniform float alpha;\n";
    public static final String FUNCTIONS = "vec3 clampTexel(vec3 c){ return clamp(c, 0.0, 1.0); }\n";
    public static final String TEXEL_PROCESSING = "  texel = clampTexel(texel);\n";

    /** Where the sources' shader code goes; a GLSL comment until filled. */
    public static final String TEXEL_OUTPUT = "// {TEXEL_OUTPUT}\n";
}
