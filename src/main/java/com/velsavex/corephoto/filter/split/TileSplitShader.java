/*
 * Supplies a fragment snippet, chosen by the inherited flipped flag, that cuts the image into
 * vertical strips 0.143 wide and blends the two samplers per strip.
 */
package com.velsavex.corephoto.filter.split;

public class TileSplitShader extends SplitBase{

    @Override
    public String getShaderCode(){
        return flipped?FLIPPED:NORMAL;
    }

    /**
     * Example: s = 0.3 lies in strip 3, so param is 0.429 and s becomes 0.014 + 0.65 = 0.664. At s
     * = 0, param is 0 and only the split texture shows.
     */
    private static String NORMAL="float s=textureCoordinate.s;\n" +
            "float t=textureCoordinate.t;\n" +
            "float param= ceil(s/0.143)*0.143;\n" +
            "s= mod(s, 0.143)+0.65;\n" +
            "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n" +
            "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +
            "texel=srcTexel*param+desTexel*(1.0-param);\n" ;

    private static String FLIPPED="float s=textureCoordinate.s;\n" +
            "float t=textureCoordinate.t;\n" +
            "float param= ceil(s/0.143)*0.143;\n" +
            "s= mod(s, 0.143)+0.65;\n" +
            "vec3 desTexel=texture2D(inputImageTextureSplit, vec2(s,t)).rgb; \n" +

            " s=coordX;\n" +
            " t=coordY;\n" +

            "t= mod(t-sX, 0.143*fW)+0.65*fW;\n" +
            "vec3 srcTexel=texture2D(inputImageTexture, vec2(s,t)).rgb; \n"+
            "texel=srcTexel*param+desTexel*(1.0-param);\n" ;
}
