/*
 * Home screen that extends the shared home with four extra menu entries. It maps ids 101 and 201
 * to this app's activities and sends the second camera button through the splash screen into the
 * eyes camera. Every other id or button is left to HomeBaseActivity.
 */
package com.velsavex.funnyface;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;

import com.velsavex.photolib.HomeBaseActivity;
import com.velsavex.photolib.SplashScreen;

public class HomeActivity extends HomeBaseActivity {
    @Override
    protected void appendMenu(Menu menu) {
        // All four entries sit in menu group 2, ordered 0 to 3. This activity handles their clicks
        // through the base class's item listener.
        menu.add(2, R.id.btn_editor_mirror, 0,R.string.popup_menu_mirrorphoto)
                .setIcon(R.drawable.icon_editor_mirror).setOnMenuItemClickListener(this);
        menu.add(2, R.id.btn_editor_blendercamera, 1,R.string.popup_menu_blendercamera)
                .setIcon(R.drawable.icon_editor_blender).setOnMenuItemClickListener(this);
        menu.add(2, R.id.btn_editor_slideshow, 2,R.string.popup_menu_slideshow)
                .setIcon(R.drawable.icon_editor_slideshow).setOnMenuItemClickListener(this);
        menu.add(2, R.id.btn_editor_squarevideo, 3,R.string.popup_menu_squarevideo)
                .setIcon(R.drawable.icon_editor_square).setOnMenuItemClickListener(this);
    }

    @Override
    protected Class<?> getActivityClass(int id) {
        Class<?> cls = null;
        // Only ids 101 and 201 are overridden. Any other id keeps the class the base class
        // returns, which may be null.
        switch (id){
            case 101:
                cls = AlignmentEditorActivity.class;
                break;
            case 201:
                cls = FaceCameraActivity.class;
                break;
            default:
                cls = super.getActivityClass(id);
                break;
        }
        return cls;
    }

    @Override
    public void onBtnClick(View view) {
        if(view.getId()== R.id.btn_home_camera2){
            Intent intent = new Intent(this, SplashScreen.class);
            // The target activity class travels as a Serializable extra under the key
            // "SplashScreen". The splash screen reads it from there.
            intent.putExtra("SplashScreen", EyesCameraActivity.class);
            startActivity(intent);
        }else{
            super.onBtnClick(view);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        appAction = "com.velsavex.funnyface.action.SEND";
        super.onCreate(savedInstanceState);
    }
}
