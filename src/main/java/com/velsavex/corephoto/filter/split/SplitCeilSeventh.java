/*
 * Supplies a GLSL snippet whose weight for inputImageTexture against inputImageTextureSplit steps
 * up every 0.142 of t, with each band repeating the strip that begins at t=0.21.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilSeventh extends SplitBase {

    @Override
    public String getShaderCode() {
        // At t=0.5, 0.5/0.142 is about 3.52, so ceil gives 4 and the weight is 0.568, while the
        // sample lands at 0.074+0.21=0.284. Flipped reads desTexel before overwriting s and t,
        // then takes the source at s=mod(coordX-sY, 0.142*fH).
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.142)*0.142;\n" +
                        "t= mod(t, 0.142)+0.21;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s= mod(s-sY, 0.142*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(t/0.142)*0.142;\n" +
                        "t= mod(t, 0.142)+0.21;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
