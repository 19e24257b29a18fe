/*
 * Like SplitCeilFifth but along s: bands 0.2 wide, each showing the strip that starts at s=0.62,
 * with inputImageTexture weighted by ceil(s/0.2)*0.2 against inputImageTextureSplit.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilFifthX extends SplitBase {

    @Override
    public String getShaderCode() {
        // s=0.5 gives weight 0.6 and sample s=0.1+0.62=0.72. When flipped, the source is read at
        // coordX with t=mod(coordY-sX, 0.2*fW)+0.62*fW; coordX, coordY, sX and fW come from the
        // surrounding shader.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.2)*0.2;\n" +
                        "s=  mod(s, 0.2)+0.62;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t=  mod(t-sX, 0.2*fW)+0.62*fW;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.2)*0.2;\n" +
                        "s=  mod(s, 0.2)+0.62;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
