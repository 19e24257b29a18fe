/*
 * Supplies a GLSL snippet that reverses SplitCeilFifth's weighting: inputImageTexture gets
 * 1-floor(t/0.2)*0.2, so the source dominates at low t and fades band by band, with each band
 * repeating the strip from t=0.18.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorFifth extends SplitBase{

    @Override
    public String getShaderCode() {
        // At t=0.3, floor(1.5)=1 gives weight 0.8 and sample 0.1+0.18=0.28; t below 0.2 gives 1.0
        // and t=1.0 gives 0. Flipped takes the source at s=mod(coordX-sY, 0.2*fH), t=coordY.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0-floor(t/0.2)*0.2;\n" +
                        "t=  mod(t, 0.2)+0.18;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "s=  mod(s-sY, 0.2*fH);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0-floor(t/0.2)*0.2;\n" +
                        "t=  mod(t, 0.2)+0.18;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }
}
