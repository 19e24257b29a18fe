package com.velsavex.corephoto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.corephoto.util.BitmapLoader;
import com.velsavex.corephoto.util.PrefHelper;
import com.velsavex.photolib.R;

/**
 * A camera or editor screen: sets its layout, lets the subclass create the helper, and hands the
 * helper its life cycle, its button clicks (android:onClick="onBtnClick") and its results.
 */
public abstract class CameraEditorActivity extends Activity {
    protected BaseCameraEditorHelper baseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefHelper.init(this);
        BitmapLoader.init(this);
        initUI();
        initHelper();
        baseHelper.onActivityCreate();
    }

    protected void initUI() {
        setContentView(R.layout.activity_editor);
    }

    /**
     * Creates the helper and assigns it to baseHelper.
     */
    protected abstract void initHelper();

    @Override
    protected void onResume() {
        super.onResume();
        baseHelper.onActivityResume();
    }

    @Override
    protected void onPause() {
        baseHelper.onActivityPause();
        super.onPause();
    }

    public void onBtnClick(View view) {
        baseHelper.onBtnClick(view.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        baseHelper.onActivityResult(requestCode, resultCode, data);
    }
}
