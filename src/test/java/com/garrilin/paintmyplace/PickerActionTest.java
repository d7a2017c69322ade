/*
 * Checks PickerAction's empty-list edge: with no values, Done still closes the dialog, and the
 * selection reads as index -1 with an empty string value.
 */
package com.garrilin.paintmyplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerActionTest {

    @Test
    public void doneOnAnEmptyListChoosesNothing() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty array gives the picker no entry to select, so Done has nothing to report.
        PickerAction picker = new PickerAction(activity, new String[0], "Nothing to pick");
        picker.show();
        picker.findViewById(R.id.tvDone).performClick();
        assertFalse(picker.isShowing());
        assertEquals(-1, picker.getSelectedIndex());
        assertEquals("", picker.getSelectedValue());
    }
}
