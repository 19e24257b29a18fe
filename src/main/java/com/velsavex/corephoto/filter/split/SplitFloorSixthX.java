/*
 * Supplies a GLSL snippet along s with bands 0.166 wide, each repeating the strip from s=0.64, and
 * a source weight 1-floor(s/0.166)*0.166 that falls as s grows.
 */
package com.velsavex.corephoto.filter.split;

public class SplitFloorSixthX extends SplitBase {

    @Override
    public String getShaderCode() {
        // At s=0.7, floor(4.22)=4 gives weight 0.336 and sample 0.036+0.64=0.676. Flipped reads
        // the source at coordX with t=mod(coordY-sX, 0.166*fW); all these names come from the
        // surrounding shader.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.166)*0.166;\n" +
                        "s=  mod(s, 0.166)+0.64;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t=  mod(t-sX, 0.166*fW);\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= 1.0- floor(s/0.166)*0.166;\n" +
                        "s=  mod(s, 0.166)+0.64;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
