/*
 * Supplies a GLSL snippet stepping along s in bands 0.166 wide, each repeating the strip from
 * s=0.64, with the source weight ceil(s/0.166)*0.166 rising toward the high-s end.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilSixthX extends SplitBase {

    @Override
    public String getShaderCode() {
        // At s=0.7, ceil(4.22)=5 gives weight 0.83 and sample 0.036+0.64=0.676. Flipped reads the
        // source at coordX with t=mod(coordY-sX, 0.166*fW)+0.64*fW and keeps the same banded
        // weight.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.166)*0.166;\n" +
                        "s=  mod(s, 0.166)+0.64;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t=  mod(t-sX, 0.166*fW)+0.64*fW;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.166)*0.166;\n" +
                        "s=  mod(s, 0.166)+0.64;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
