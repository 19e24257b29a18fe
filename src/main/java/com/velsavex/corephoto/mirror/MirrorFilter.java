package com.velsavex.corephoto.mirror;

import android.graphics.Bitmap;

import com.velsavex.corephoto.view.operation.mirror.MirrorItem;
import com.velsavex.corephoto.view.operation.mirror.MirrorSource;

/**
 * Base of the mirrors. Fold number n is the n-th entry of FOLDS, a row of the folds in
 * PIECES applied to s and t in turn; count above 1 repeats the mirror count x count times.
 * Index 3 gives thumbs/mirrors/3.png.
 */
public abstract class MirrorFilter implements MirrorItem, MirrorSource {
    private static final String PIECES = "LRTBDEAC";
    /** Test of each piece on (s, t): where it holds, the point is folded. */
    private static final String[] PIECE_TESTS = {"%1$s>0.5", "%1$s<0.5", "%2$s>0.5", "%2$s<0.5",
            "%1$s>%2$s", "%1$s<%2$s", "%1$s+%2$s>1.0", "%1$s+%2$s<1.0"};
    private static final String[] PIECE_FOLDS = {"s=1.0-s;", "s=1.0-s;", "t=1.0-t;", "t=1.0-t;",
            "float k=s;s=t;t=k;", "float k=s;s=t;t=k;",
            "float k=s;s=1.0-t;t=1.0-k;", "float k=s;s=1.0-t;t=1.0-k;"};
    private static final String[] FOLDS = {"L", "R", "T", "B", "D", "E", "A", "C",
            "LT", "LB", "LD", "LE", "LA", "LC", "RT", "RB", "RD", "RE", "RA", "RC",
            "TD", "TE", "TA", "TC", "BD", "BE", "BA", "BC", "DL", "DR", "DT", "DB", "DA", "DC",
            "EL", "ER", "ET", "EB", "EA", "EC", "AL", "AR", "AT", "AB", "CL", "CR", "CT", "CB"};

    protected String filterName;
    /** Set by the piece filters; null gives the plain fold. */
    protected String shaderCode;
    protected boolean effectEnabled;
    private final int fold;
    private final int count;
    private int index;
    private boolean flipped;

    public MirrorFilter(int fold, int count) {
        this.fold = fold;
        this.count = count;
        filterName = "Mirror" + fold + "x" + count;
    }

    /**
     * With effectEnabled the plain fold runs effect() on the half its first piece folds.
     */
    @Override
    public String getShaderCode() {
        String code = shaderCode != null ? shaderCode :
                "float s=textureCoordinate.s;\n" +
                "float t=textureCoordinate.t;\n" +
                "{MIRROR_PLACER}" +
                (effectEnabled ? "if(" + String.format(PIECE_TESTS[PIECES.indexOf(FOLDS[fold - 1].charAt(0))],
                        "textureCoordinate.s", "textureCoordinate.t") + "){texel=effect(texel);}\n" : "");
        return code.replace("{MIRROR_PLACER}", getMirrorPlacer());
    }

    /**
     * Folds s and t and samples the input there; flipped reads the input transposed, as the
     * camera's shader does.
     */
    private String getMirrorPlacer() {
        StringBuilder code = new StringBuilder();
        if (count > 1) {
            code.append("s=fract(s*").append(count).append(".0);\nt=fract(t*").append(count).append(".0);\n");
        }
        for (char c : FOLDS[fold - 1].toCharArray()) {
            int p = PIECES.indexOf(c);
            code.append("if(").append(String.format(PIECE_TESTS[p], "s", "t")).append("){")
                    .append(PIECE_FOLDS[p]).append("}\n");
        }
        code.append(flipped ? "texel=texture2D(inputImageTexture, vec2(getCoordX(t), getCoordY(s))).rgb;\n"
                : "texel=texture2D(inputImageTexture, vec2(getCoordX(s), getCoordY(t))).rgb;\n");
        return code.toString();
    }

    @Override
    public String getName() {
        return filterName;
    }

    @Override
    public String getThumbnailPath() {
        return "thumbs/mirrors/" + index + ".png";
    }

    @Override
    public Bitmap getThumbnail() {
        return null;
    }

    @Override
    public String getDeclarationCode() {
        return null;
    }

    /** The piece overlay reads unit 7 as inputImageTexture7. */
    @Override
    public int getTextureIndex() {
        return 7;
    }

    @Override
    public String[] getTexturePaths() {
        return null;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    @Override
    public void setSecondEffect(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }
}
