/*
 * Editor screen that runs the camera editor helper. A RESULT_OK on REQUEST_FUTURE_PROCESS closes
 * this screen. Other successful results go to the base class, and non-OK results are dropped
 * without reaching it.
 */
package com.velsavex.funnyface;

import android.app.Activity;
import android.content.Intent;

import com.velsavex.corephoto.helper.base.BaseCameraEditorHelper;
import com.velsavex.photolib.base.BaseEditorActivity;

public class AlignmentEditorActivity extends BaseEditorActivity {
    public static final int REQUEST_FUTURE_PROCESS = 99;

    @Override
    protected void initHelper() {
        // The same helper object is stored in both base fields.
        baseHelper = helper =  new BaseCameraEditorHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==REQUEST_FUTURE_PROCESS) {
                finish();
            }else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
