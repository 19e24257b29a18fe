/*
 * Builds one check box per random-op value and writes each toggle straight through RandomOps for
 * the given settings code. Names and values are parallel arrays read by the same index, so names
 * needs at least as many entries as values.
 */
package com.velsavex.photolib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velsavex.corephoto.RandomOps;

import java.util.Set;

/**
 * Switches the values that random may change on and off for the settings code given as the int
 * extra "INTENT_SETTINGS_CODE", one check box per entry of R.array.random_ops_values.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // A missing extra falls back to code 0.
        final int code = getIntent().getIntExtra("INTENT_SETTINGS_CODE", 0);
        String[] values = getResources().getStringArray(R.array.random_ops_values);
        String[] names = getResources().getStringArray(R.array.random_ops_names);
        // The stored set is read once, to set the initial check states only.
        Set<String> on = RandomOps.getRandomOpsValueSet(code, this);
        LinearLayout list = findViewById(R.id.settings_list);
        for (int i = 0; i < values.length; i++) {
            final String value = values[i];
            CheckBox box = new CheckBox(this);
            box.setText(names[i]);
            box.setChecked(on.contains(value));
            // value and code are final so the listener keeps the ones of its own row; every change
            // is saved at once, with no save button.
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    RandomOps.setRandomOpsValue(code, SettingsActivity.this, value, checked);
                }
            });
            list.addView(box);
        }
    }
}
