/*
 * Supplies a GLSL snippet along s with step 0.143, each band repeating the strip from s=0.65 and
 * weighting inputImageTexture by 1-floor(s/0.143)*0.143 against inputImageTextureSplit.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorSeventhX extends SplitBase{

    @Override
    public String getShaderCode() {
        // At s=0.5, floor(3.497)=3 gives weight 1-0.429=0.571 and sample 0.071+0.65=0.721. Flipped
        // keeps that desTexel, then reads the source at coordX with t=mod(coordY-sX, 0.143*fW).
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.143)*0.143;\n" +
                        "s= mod(s, 0.143)+0.65;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t= mod(t-sX, 0.143*fW);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.143)*0.143;\n" +
                        "s= mod(s, 0.143)+0.65;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
