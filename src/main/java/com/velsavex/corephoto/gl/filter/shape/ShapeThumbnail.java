/*
 * Represents one shape mask: shapeName plus shapeIndex name a jpg under thumbs/shapes that serves
 * as both the thumbnail bitmap and the single mask texture, and layer picks the sampler the shader
 * reads and the texture index reported.
 */
package com.velsavex.corephoto.gl.filter.shape;

import android.graphics.Bitmap;
import com.velsavex.corephoto.util.BitmapLoader;

public class ShapeThumbnail implements ShapeItem {

    private int layer;
    private String shapeName;
    private int shapeIndex;
    private Bitmap thumbnail;
    private boolean invert;

    public ShapeThumbnail(String shapeName, int shapeIndex, int layer, boolean invert){
        this.shapeIndex=shapeIndex;
        this.shapeName=shapeName;
        this.layer=layer;
        this.invert=invert;
    }

    @Override
    public String getThumbnailPath() {
        return null;
    }

    @Override
    public Bitmap getThumbnail() {
        // Loaded on the first call and cached; if the loader returns null the field stays null, so
        // the next call tries again.
        if (thumbnail == null) {
            thumbnail = BitmapLoader.getInstance().loadBitmap("thumbs/shapes/" + shapeName + shapeIndex + ".jpg");
        }
        return thumbnail;
    }

    @Override
    public String[] getTexturePaths() {
        return new String[]{"thumbs/shapes/"+shapeName+shapeIndex+".jpg"};
    }

    @Override
    public String getShaderCode() {
        // Layer 3 reads inputImageTexture3; channelR, patternTexel and splitV come from the
        // surrounding shader.
        String texture = "inputImageTexture" + layer;
        // Inverted: mask red above 0.5 shows the original image at coordX, coordY, else texel
        // stays. Otherwise patternTexel is first mixed with texel by splitV, then red below 0.5
        // shows the original and the rest shows that mix.
        return invert ?   ("channelR=texture2D(" + texture + ", textureCoordinate).r;" +
                "if(channelR>0.5){texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;}\n")
                :
        ("channelR=texture2D(" + texture + ", textureCoordinate).r;\n" +
                "patternTexel=splitV*patternTexel+texel*(1.0-splitV);\n" +
                "if(channelR<0.5){texel = texture2D(inputImageTexture, vec2(coordX, coordY)).rgb;}else{texel=patternTexel;}\n");
    }

    @Override
    public int getTextureIndex() {
        return layer;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDeclarationCode() {
        return null;
    }
}
