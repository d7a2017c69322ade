/*
 * Swaps one static Typeface default, picked by field name through reflection, for an asset font
 * loaded through Utility's cache. A missing or inaccessible field is only logged and leaves the
 * default as it was.
 */
package com.garrilin.paintmyplace;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static defaults with a font from the assets.
 */
public class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The font is loaded before the try, so only the reflection errors are caught and logged.
        Typeface regular = Utility.fontFromAsset(context, fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The receiver is null because the target field is static.
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontsOverride", "Cannot set Typeface." + staticTypefaceFieldName, e);
        }
    }
}
