/*
 * Does along s what SplitCeilQuarter does along t: four bands 0.25 wide, each repeating the strip
 * from s=0.6, with the source weighted by ceil(s/0.25)*0.25.
 */
package com.velsavex.corephoto.filter.split;

public class SplitCeilQuarterX extends SplitBase {

    @Override
    public String getShaderCode() {
        // s=0.3 gives ceil(1.2)=2, weight 0.5 and sample s=0.05+0.6=0.65. Flipped mode samples
        // desTexel first, then reads the source at coordX with t wrapped into a 0.25*fW period and
        // shifted by 0.6*fW; the texel result variable is declared by the surrounding shader.
        return flipped ?
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.25)*0.25;\n" +
                        "s=  mod(s, 0.25)+0.6;\n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        " s=coordX;\n t=coordY;\n" +
                        "t=  mod(t-sX, 0.25*fW)+0.6*fW;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n"
                :
                "float s=textureCoordinate.s;\n" +
                        "float t=textureCoordinate.t;\n" +
                        "float param= ceil(s/0.25)*0.25;\n" +
                        "s=  mod(s, 0.25)+0.6;\n" +
                        "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
                        "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
                        "texel=srcTexel*param+desTexel*(1.0-param);\n";
    }

}
