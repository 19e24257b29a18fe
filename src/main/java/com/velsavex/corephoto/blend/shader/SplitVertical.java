/*
 * Splits along t = splitV: split texture for smaller t, source for larger t, with a linear fade
 * 0.1 wide centred on splitV.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitVertical extends BlenderBase {

    @Override
    public String getShaderCode() {
        // With splitV 0.5 and t 0.52, param is 0.7, giving 70% source and 30% split; param runs
        // from 0 to 1 across the fade, so it meets both plain regions without a jump.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "if(t> (splitV+0.05)){\n" +
                "\t\ttexel=srcTexel;\n" +
                "}else if(t> (splitV-0.05)){\n" +
                " \tfloat param= (t-splitV+0.05)*10.0;\n " +
                "\ttexel= srcTexel.rgb*param + desTexel*(1.0-param);\n"  +
                "}else{\n" +
                "\t\ttexel=desTexel;\n" +
                "}";
    }
}
