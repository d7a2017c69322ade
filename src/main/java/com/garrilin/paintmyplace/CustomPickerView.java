/*
 * A NumberPicker subclass that adds no behavior, only the constructor that inflating it from XML
 * calls.
 */
package com.garrilin.paintmyplace;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The NumberPicker of dialog_picker_action.
 */
public class CustomPickerView extends NumberPicker {

    public CustomPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
