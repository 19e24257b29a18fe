/*
 * Supplies a GLSL snippet that blends inputImageTexture over inputImageTextureSplit in four steps
 * along t, each band 0.25 wide and repeating the strip that begins at t=0.16.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilQuarter extends SplitBase {

    @Override
    public String getShaderCode() {
        // Weights run 0.25, 0.5, 0.75 and 1.0 across the bands, and t of exactly 0 gives 0. At
        // t=0.6, ceil(2.4)=3 gives weight 0.75 and sample 0.1+0.16=0.26. Flipped keeps desTexel
        // from that strip but reads the source at s=mod(coordX-sY, 0.25*fH), t=coordY.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.25)*0.25;\n" +
                        "t= mod(t, 0.25)+0.16;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s= mod(s-sY, 0.25*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.25)*0.25;\n" +
                        "t= mod(t, 0.25)+0.16;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }
}
