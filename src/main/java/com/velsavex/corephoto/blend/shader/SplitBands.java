/*
 * Shows the split texture in a horizontal band across the image, with fades 0.1 wide at each edge
 * and the source elsewhere; lineAt = splitV/5 widens the band in both directions.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitBands extends BlenderBase {

    @Override
    public String getShaderCode() {
        // With splitV 0.5, lineAt is 0.1: source below t 0.02, a fade to 0.12, split texture up to
        // 0.42, a fade to 0.52, then source again.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "float lineAt=splitV/5.0;\n" +
                "if(t<(0.12-lineAt)){\n" +
                "\t\ttexel=srcTexel;\n" +
                "}else if(t<(0.22-lineAt)){\n" +
                "\t\tfloat param=(0.22-t-lineAt)*10.0;\n " +
                "\ttexel=srcTexel*param+desTexel*(1.0-param);\n"  +
                "}else if(t<(0.32+lineAt)){ " +
                "\ttexel=desTexel;\n" +
                "}else if(t<(0.42+lineAt)){\n " +
                "\tfloat param= (0.42+lineAt-t)*10.0;\n " +
                "\ttexel=srcTexel*(1.0-param)+desTexel*param;\n"  +
                "}else{\n" +
                "\t\ttexel=srcTexel;\n" +
                "}";
    }
}
