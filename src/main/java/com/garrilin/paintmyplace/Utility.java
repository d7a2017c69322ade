package com.garrilin.paintmyplace;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class Utility {
    //asset path of the app-wide text font
    public static final String CUSTOM_FONT_TEXT = "fonts/DejaVuSans.ttf";
    //asset path of the font of the icon labels
    public static final String CUSTOM_FONT_ICON = "fonts/DejaVuSans-Bold.ttf";

    //fonts already read from the assets, so each file is parsed once
    private static final Map<String, Typeface> fonts = new HashMap<>();

    public static Typeface applyCustomFont(Context context) {
        return fontFromAsset(context, CUSTOM_FONT_ICON);
    }

    static Typeface fontFromAsset(Context context, String fontAssetName) {
        Typeface font = fonts.get(fontAssetName);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            fonts.put(fontAssetName, font);
        }
        return font;
    }

    /**
     * Shows a Yes/No dialog: Yes calls listener.onYes, No calls listener.onNo.
     */
    public static void confirmationDialog(Context context, final DialogResponseListener listener, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYes();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNo();
                    }
                })
                .show();
    }
}
