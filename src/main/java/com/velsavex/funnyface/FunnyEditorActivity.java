/*
 * Editor screen that only supplies a MixEditorHelper. All other editing behaviour comes from
 * BaseEditorActivity.
 */
package com.velsavex.funnyface;

import android.os.Bundle;

import com.velsavex.corephoto.helper.MixEditorHelper;
import com.velsavex.photolib.base.BaseEditorActivity;

public class FunnyEditorActivity extends BaseEditorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initHelper() {
        baseHelper = helper =  new MixEditorHelper(this);
    }
}
