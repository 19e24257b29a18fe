/*
 * Shows the split texture in two feathered circles centred at (0.277, 0.288) and (0.726, 0.288),
 * with core radius 0.065 and a fade to 0.165, both grown by splitV/10.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitTwoCircles extends BlenderBase {

    @Override
    public String getShaderCode() {
        // The second circle's block runs after the first and would overwrite it where the fades
        // overlap, so the last step takes the smaller param, keeping the mix nearest the split
        // texture. With the centres 0.449 apart, the outer rings meet once splitV exceeds about
        // 0.595.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "float radius1= distance(vec2(s,t), vec2(0.277, 0.288)); \n" +
                "float radius2= distance(vec2(s,t), vec2(0.726, 0.288)); \n" +
                "float param1=0.0; \n" +
                "float param2=0.0; \n" +
                "float dynamic=splitV/10.0; \n" +
                "texel=srcTexel; \n" +
                "\n" +
                "if(radius1<0.065+ dynamic){ texel=desTexel; }\n" +
                "else if(radius1<0.165+ dynamic){param1= (radius1-0.065-dynamic)*10.0; texel=srcTexel*param1+desTexel*(1.0-param1); }\n" +
                "\n" +
                "if(radius2<0.065+ dynamic){ texel=desTexel; }\n" +
                "else if(radius2<0.165+ dynamic){param2= (radius2-0.065-dynamic)*10.0; texel=srcTexel*param2+desTexel*(1.0-param2); }\n" +
                "\n" +
                "if(radius1<0.165+ dynamic && radius2<0.165+dynamic){float param= param1>param2?param2:param1; texel=srcTexel*param+desTexel*(1.0-param);}";
    }
}
