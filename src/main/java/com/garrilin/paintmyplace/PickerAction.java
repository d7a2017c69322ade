/*
 * Modal picker dialog that shows a string array in a CustomPickerView and records which entry the
 * user confirmed. The constructor builds the layout and wires Cancel and Done, and both buttons
 * dismiss the dialog. The caller shows it and reads getSelectedIndex and getSelectedValue from a
 * dismiss listener.
 */
package com.garrilin.paintmyplace;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PickerAction extends Dialog {
    private String[] values;
    private String selectedValue = "";
    /**
     * Stays -1 until Done is pressed on a non-empty list, so a caller can tell Cancel from a real
     * choice.
     */
    private int selectedIndex = -1;
    private boolean isEmptyList = false;

    public PickerAction() {
        super(null);
    }

    public PickerAction(Context context, String[] list, String title) {
        super(context, R.style.customDialog);
        values = list;
        // Back presses and outside touches cannot close it, so the only exits are Cancel and Done.
        setCancelable(false);
        setContentView(R.layout.dialog_picker_action);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        final CustomPickerView np = findViewById(R.id.numberPicker1);
        // An empty list gets a single blank entry so the picker still has something to show.
        // isEmptyList then stops Done from indexing into the empty values.
        String[] emptyArray = {"   "};
        if (values.length != 0) {
            np.setMinValue(0);
            np.setValue(2);
            np.setMaxValue(values.length - 1);
            np.setDisplayedValues(values);
        } else {
            np.setMinValue(0);
            np.setMaxValue(0);
            np.setDisplayedValues(emptyArray);
            isEmptyList = true;
        }
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvDone = findViewById(R.id.tvDone);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEmptyList) {
                    selectedIndex = np.getValue();
                    selectedValue = values[selectedIndex];
                }
                dismiss();
            }
        });
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
