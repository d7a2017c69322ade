/*
 * Application subclass whose onCreate runs once at process start, before any activity, and points
 * the DEFAULT, MONOSPACE, SERIF and SANS_SERIF typefaces at Utility.CUSTOM_FONT_TEXT through
 * FontsOverride.
 */
package com.garrilin.paintmyplace;

import android.app.Application;

public class MyCustomFontApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //set your custom font
        FontsOverride.setDefaultFont(this, "DEFAULT", Utility.CUSTOM_FONT_TEXT);
        FontsOverride.setDefaultFont(this, "MONOSPACE", Utility.CUSTOM_FONT_TEXT);
        FontsOverride.setDefaultFont(this, "SERIF", Utility.CUSTOM_FONT_TEXT);
        FontsOverride.setDefaultFont(this, "SANS_SERIF", Utility.CUSTOM_FONT_TEXT);
    }
}
