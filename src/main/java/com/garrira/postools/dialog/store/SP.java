/*
 * Wraps the application's "public" SharedPreferences file with string put and get.
 */
package com.garrira.postools.dialog.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrira.postools.PosToolsApp;

/**
 * The app's public key-value store.
 */
public class SP {
    private final SharedPreferences preferences;

    private SP(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SP getPublic() {
        // Each call builds a new wrapper; Android returns the same preferences instance for the
        // same file name.
        return new SP(PosToolsApp.getContext().getSharedPreferences("public", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        // commit writes synchronously on the calling thread.
        preferences.edit().putString(key, value).commit();
    }

    public String get(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }
}
