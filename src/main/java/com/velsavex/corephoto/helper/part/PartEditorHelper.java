package com.velsavex.corephoto.helper.part;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.velsavex.corephoto.blend.BlendSource;
import com.velsavex.corephoto.blend.ShaderCodeSource;
import com.velsavex.corephoto.view.EditorSurfaceView;
import com.velsavex.photolib.R;

import java.util.Locale;

/**
 * The "more edit" panel: brightness, contrast and saturation sliders (0..100, neutral at 50)
 * that give the surface one adjustment source.
 */
public class PartEditorHelper implements SeekBar.OnSeekBarChangeListener {
    private final EditorSurfaceView surfaceView;
    private View view;
    private SeekBar brightnessSb;
    private SeekBar contrastSb;
    private SeekBar saturationSb;

    public PartEditorHelper(EditorSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * The panel, made on first use and kept, so the sliders keep their values.
     */
    public View getView(Activity activity) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.part_more_edit, null);
            brightnessSb = view.findViewById(R.id.more_brightness_sb);
            contrastSb = view.findViewById(R.id.more_contrast_sb);
            saturationSb = view.findViewById(R.id.more_saturation_sb);
            brightnessSb.setOnSeekBarChangeListener(this);
            contrastSb.setOnSeekBarChangeListener(this);
            saturationSb.setOnSeekBarChangeListener(this);
        }
        return view;
    }

    /**
     * Sliders back to neutral and no adjustment on the surface.
     */
    public void reset() {
        if (view != null) {
            brightnessSb.setProgress(50);
            contrastSb.setProgress(50);
            saturationSb.setProgress(50);
        }
        surfaceView.setAdjustment(null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        surfaceView.setAdjustment(adjustment(brightnessSb.getProgress() / 100f,
                contrastSb.getProgress() / 100f, saturationSb.getProgress() / 100f));
    }

    /**
     * Brightness adds -0.3..0.3, contrast scales around grey by 0..2, saturation mixes from
     * grey by 0..2.
     */
    private static BlendSource adjustment(float brightness, float contrast, float saturation) {
        return new ShaderCodeSource(String.format(Locale.US, "texel=clamp((texel-0.5)*%f+0.5+%f, 0.0, 1.0);\n"
                + "texel=clamp(mix(vec3(dot(texel, vec3(0.299, 0.587, 0.114))), texel, %f), 0.0, 1.0);\n",
                contrast * 2, (brightness - 0.5f) * 0.6f, saturation * 2));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
