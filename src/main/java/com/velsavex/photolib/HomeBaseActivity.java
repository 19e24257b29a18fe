package com.velsavex.photolib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The home screen: the photo button opens the photo selector and the chosen photo the activity
 * of id 101, the camera button the activity of id 201, and the more button a popup menu of other
 * apps. Subclasses map the ids, fill the popup and set appAction, which the opened activity gets.
 */
public class HomeBaseActivity extends Activity implements MenuItem.OnMenuItemClickListener {
    private static final int REQUEST_PHOTO = 1;
    protected String appAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    protected void appendMenu(Menu menu) {
    }

    protected Class<?> getActivityClass(int id) {
        return null;
    }

    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_home_photo) {
            startActivityForResult(new Intent(this, PhotoSelectorActivity.class), REQUEST_PHOTO);
        } else if (id == R.id.btn_home_camera) {
            startActivity(new Intent(this, getActivityClass(201)).putExtra("INTENT_APP_ACTION", appAction));
        } else if (id == R.id.btn_home_more) {
            PopupMenu popup = new PopupMenu(this, view);
            appendMenu(popup.getMenu());
            popup.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, getActivityClass(101));
            intent.putStringArrayListExtra("INTENT_IMAGE_PATHS", data.getStringArrayListExtra("INTENT_IMAGE_PATHS"));
            intent.putExtra("INTENT_APP_ACTION", appAction);
            startActivity(intent);
        }
    }

    /**
     * Opens the store page of the app that the popup entry names.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String app = null;
        int id = item.getItemId();
        if (id == R.id.btn_editor_mirror) {
            app = "com.velsavex.mirrorphoto";
        } else if (id == R.id.btn_editor_blendercamera) {
            app = "com.velsavex.blendercamera";
        } else if (id == R.id.btn_editor_slideshow) {
            app = "com.velsavex.slideshow";
        } else if (id == R.id.btn_editor_squarevideo) {
            app = "com.velsavex.squarevideo";
        }
        if (app == null) {
            return false;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
        return true;
    }
}
