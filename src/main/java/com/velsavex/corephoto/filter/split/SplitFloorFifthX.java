/*
 * Supplies a GLSL snippet with bands 0.2 wide along s, each repeating the strip from s=0.62, where
 * the source weight 1-floor(s/0.2)*0.2 falls from 1.0 as s grows.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorFifthX extends SplitBase{

    @Override
    public String getShaderCode() {
        // At s=0.5, floor(2.5)=2 gives weight 0.6 and sample 0.1+0.62=0.72. Flipped reads desTexel
        // first, then reads the source at coordX with t=mod(coordY-sX, 0.2*fW).
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.2)*0.2;\n" +
                        "s=  mod(s, 0.2)+0.62;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t=  mod(t-sX, 0.2*fW);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.2)*0.2;\n" +
                        "s=  mod(s, 0.2)+0.62;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
