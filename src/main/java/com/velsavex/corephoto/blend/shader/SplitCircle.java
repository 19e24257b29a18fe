/*
 * Shows the split texture inside a feathered circle and the source outside it, with splitV/10
 * added to both radii so a larger splitV grows the circle.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitCircle extends BlenderBase {

    // core: 0.5, 0.7.
    // inner: 0.1666, outer: 0.2666, feather width: 0.1

    @Override
    public String getShaderCode() {
        // With splitV 0.5 the core reaches radius 0.2166 and the fade ends at 0.3166; at radius
        // 0.2666 param is 0.5, an even mix.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "float radius1= distance(vec2(s,t), vec2(0.5, 0.7)); \n" +
                "float param=0.0; \n" +
                "float dynamic=splitV/10.0; \n" +
                "texel=srcTexel; \n" +
                "\n" +
                "if(radius1<0.1666+ dynamic){ texel=desTexel; }\n" +
                "else if(radius1<0.2666+ dynamic){param= (radius1-0.1666-dynamic)*10.0; texel=srcTexel*param+desTexel*(1.0-param); }\n";
    }
}
