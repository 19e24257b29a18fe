/*
 * Supplies a GLSL snippet that weights inputImageTexture against inputImageTextureSplit by
 * ceil(t/0.166)*0.166, so the mix steps up every 0.166 of t and each band repeats the strip from
 * t=0.2.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilSixth extends SplitBase {

    @Override
    public String getShaderCode() {
        // At t=0.4, ceil(2.41)=3 gives weight 0.498 and sample 0.068+0.2=0.268. In the flipped
        // branch the order matters: desTexel uses the banded coordinates, which are then replaced
        // by coordX and coordY for the source read.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.166)*0.166;\n" +
                        "t= mod(t, 0.166)+0.2;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s= mod(s-sY, 0.166*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.166)*0.166;\n" +
                        "t= mod(t, 0.166)+0.2;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
