/*
 * Splits the image left and right at s = splitV: source on the left, split texture on the right,
 * with a linear fade 0.1 wide centred on splitV.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitHorizontal extends BlenderBase {

    @Override
    public String getShaderCode() {
        // With splitV 0.5 and s 0.48, param is 0.3, giving 70% source and 30% split.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "if(s<(splitV-0.05)){\n" +
                "\t\ttexel=srcTexel;\n" +
                "}else if(s<(splitV+0.05)){\n" +
                " \tfloat param= (s-splitV+0.05)*10.0;\n " +
                "\ttexel= srcTexel.rgb*(1.0-param) + desTexel*param;\n"  +
                "}else{\n" +
                "\t\ttexel=desTexel;\n" +
                "}";
    }
}
