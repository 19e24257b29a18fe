/*
 * Supplies a GLSL snippet whose source weight 1-floor(t/0.166)*0.166 drops every 0.166 of t,
 * mixing inputImageTexture with inputImageTextureSplit, with each band repeating the strip from
 * t=0.2.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorSixth extends SplitBase {


    @Override
    public String getShaderCode() {
        // At t=0.4, floor(2.41)=2 gives weight 0.668 and sample 0.068+0.2=0.268. In the flipped
        // branch desTexel must be read first, because s and t are then overwritten with coordX and
        // coordY and s is wrapped by mod(coordX-sY, 0.166*fH).
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(t/0.166)*0.166;\n" +
                        "t=   mod(t, 0.166)+0.2;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s=   mod(s-sY, 0.166*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(t/0.166)*0.166;\n" +
                        "t=   mod(t, 0.166)+0.2;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
