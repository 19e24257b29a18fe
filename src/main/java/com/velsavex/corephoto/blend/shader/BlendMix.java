/*
 * Cross-fades the whole image evenly: splitV weights the source sample and 1 - splitV weights the
 * split texture, so splitV 0.3 gives 30% source and 70% split.
 */
package com.velsavex.corephoto.blend.shader;

public class BlendMix extends BlenderBase {

    @Override
    public String getShaderCode() {
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "texel= srcTexel.rgb*splitV + desTexel*(1.0-splitV);\n";
    }
}
