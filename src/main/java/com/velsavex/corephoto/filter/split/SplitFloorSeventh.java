/*
 * Supplies a GLSL snippet whose inputImageTexture weight 1-floor(t/0.142)*0.142 drops every 0.142
 * of t, blending against inputImageTextureSplit, with each band repeating the strip from t=0.21.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorSeventh extends SplitBase{

    @Override
    public String getShaderCode() {
        // At t=0.5, floor(3.52)=3 gives weight 1-0.426=0.574 and sample 0.074+0.21=0.284; below
        // t=0.142 only the source shows. Flipped reads the source at s=mod(coordX-sY, 0.142*fH),
        // t=coordY.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(t/0.142)*0.142;\n" +
                        "t= mod(t, 0.142)+0.21;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s= mod(s-sY, 0.142*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(t/0.142)*0.142;\n" +
                        "t= mod(t, 0.142)+0.21;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }
}
