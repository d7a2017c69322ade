/*
 * Wraps one private SharedPreferences file that holds booleans, ints and strings. The store and
 * its editor are static, so each constructor call rebinds them for every instance. Until one
 * Preferences has been built, the getters return fixed fallbacks and the setters do nothing.
 */
package com.garrilin.paintmyplace;

import android.content.Context;
import android.content.SharedPreferences;

//used for storing and retrieving application preferences
public class Preferences {
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor = null;
    // constructor
    public Preferences(Context context) { //constructor
        prefs = context.getSharedPreferences("PREFS_PAINT_MY_PLACE", Context.MODE_PRIVATE);  // 0 - for private mode
        editor = prefs.edit();
    }

    /**
     * Before any construction this returns false, not defaultvalue; afterwards a missing key
     * yields defaultvalue.
     */
    public Boolean getBool(String key, Boolean defaultvalue) {
        if(prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, defaultvalue);
    }

    public void setBool(String key, Boolean value) {
        if(editor != null){
            editor.putBoolean(key,value);
            save();
        }
    }

    public int getInt(String key, int defaultvalue) {
        if(prefs == null) {
            return 0;
        }
        return prefs.getInt(key, defaultvalue);
    }

    public void setInt(String key, int value) {
        if(editor != null){
            editor.putInt(key, value);
            save();
        }
    }

    /**
     * Returns the literal "Unknown" when no instance exists yet, otherwise the stored string or
     * defaultvalue.
     */
    public String getValue(String name, String defaultvalue) {
        if(prefs == null) {
            return "Unknown";
        }
        return prefs.getString(name,defaultvalue);
    }

    public void setValue(String name, String value) {
        if(editor != null){
            editor.putString(name,value);
            save();
        }
    }
    //saves all property changes
    public void save() {
        if(editor != null){
            // commit writes synchronously on the calling thread, so each setter blocks until the
            // file is written.
            editor.commit();
        }
    }

    //remove all contents of preference file
    public void clear() {
        if(editor != null){
            editor.clear();
            editor.commit();
        }
    }
}
