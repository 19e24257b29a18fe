/*
 * Extends the two-circle split with a third, larger circle; every radius grows by splitV/10, and
 * the source shows outside all circles.
 */
package com.velsavex.corephoto.blend.shader;

public class SplitThreeCircles extends BlenderBase {

    // core: 0.277, 0.288, 0.726, 0.288, 0.5, 0.7.
    // inner: 0.065 (0.165 for the third), outer: 0.165 (0.265 for the third), feather width: 0.1
    @Override
    public String getShaderCode() {
        // Each circle's block overwrites texel from the block before it, so the trailing checks
        // recombine overlaps: for each pair of outer rings a point lies in, and finally for all
        // three, texel is rebuilt with the smallest param, which keeps the strongest split-texture
        // weight. A param stays 0.0 inside its core, so a core always wins. The third centre lies
        // about 0.47 from each upper centre, so its ring meets theirs once splitV passes about
        // 0.2; the two upper rings meet only above about 0.595.
        return "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "vec3 srcTexel=texture2D(inputImageTexture, vec2(coordX, coordY)).rgb; \n" +
                "vec3 desTexel=texture2D(inputImageTextureSplit, textureCoordinate).rgb; \n" +
                "float radius1= distance(vec2(s,t), vec2(0.277, 0.288)); \n" +
                "float radius2= distance(vec2(s,t), vec2(0.726, 0.288)); \n" +
                "float radius3= distance(vec2(s,t), vec2(0.5, 0.7)); \n" +
                "float param1=0.0; \n" +
                "float param2=0.0; \n" +
                "float param3=0.0; \n" +
                "float dynamic=splitV/10.0; \n" +
                "texel=srcTexel; \n" +
                "\n" +
                "if(radius1<0.065+ dynamic){ texel=desTexel; }\n" +
                "else if(radius1<0.165+ dynamic){param1= (radius1-0.065-dynamic)*10.0; texel=srcTexel*param1+desTexel*(1.0-param1); }\n" +
                "\n" +
                "if(radius2<0.065+ dynamic){ texel=desTexel; }\n" +
                "else if(radius2<0.165+ dynamic){param2= (radius2-0.065-dynamic)*10.0; texel=srcTexel*param2+desTexel*(1.0-param2); }\n" +
                "\n" +
                "if(radius3<0.165+ dynamic){ texel=desTexel; }\n" +
                "else if(radius3<0.265+ dynamic){param3= (radius3-0.165-dynamic)*10.0; texel=srcTexel*param3+desTexel*(1.0-param3); }\n" +
                "\n" +
                "if(radius1<0.165+ dynamic && radius2<0.165+dynamic){float param= param1>param2?param2:param1; texel=srcTexel*param+desTexel*(1.0-param);}" +
                "if(radius2<0.165+ dynamic && radius3<0.265+dynamic){float param= param2>param3?param3:param2; texel=srcTexel*param+desTexel*(1.0-param);}" +
                "if(radius1<0.165+ dynamic && radius3<0.265+dynamic){float param= param1>param3?param3:param1; texel=srcTexel*param+desTexel*(1.0-param);}" +
                "if(radius1<0.165+ dynamic && radius2<0.165+dynamic && radius3<0.265+dynamic){float param= param1>param2?(param2>param3?param3:param2):(param1>param3?param3:param1); texel=srcTexel*param+desTexel*(1.0-param);}";
    }
}
