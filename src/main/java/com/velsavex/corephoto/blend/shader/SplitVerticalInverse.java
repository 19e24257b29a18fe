/*
 * Mirror of the t split: source below t = splitV - 0.05, split texture above splitV + 0.05, and a
 * linear fade 0.1 wide between them.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitVerticalInverse extends BlenderBase {

    @Override
    public String getShaderCode() {
        // With splitV 0.5 and t 0.48, param is 0.3, giving 70% source and 30% split.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "if(t<(splitV-0.05)){\n" +
                "\t\ttexel=srcTexel;\n" +
                "}else if(t< (splitV+0.05)){\n" +
                " \tfloat param= (t-splitV+0.05)*10.0;\n " +
                "\ttexel= srcTexel.rgb*(1.0-param) + desTexel*param;\n"  +
                "}else{\n" +
                "\t\ttexel=desTexel;\n" +
                "}";
    }
}
