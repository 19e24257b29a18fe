package com.velsavex.corephoto;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsavex.photolib.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The op values that random may change, kept per settings code. Every value of
 * R.array.random_ops_values is on until the settings screen switches it off.
 */
public class RandomOps {
    private static final String PREFS = "random_ops";

    public static Set<String> getRandomOpsValueSet(int key, Context context) {
        Set<String> all = new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.random_ops_values)));
        return new HashSet<>(prefs(context).getStringSet(String.valueOf(key), all));
    }

    public static void setRandomOpsValue(int key, Context context, String value, boolean on) {
        Set<String> set = getRandomOpsValueSet(key, context);
        if (on) {
            set.add(value);
        } else {
            set.remove(value);
        }
        prefs(context).edit().putStringSet(String.valueOf(key), set).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
