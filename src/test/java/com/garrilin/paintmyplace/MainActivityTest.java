/*
 * Robolectric tests of MainActivity driven through its views. Drawer navigation must change the
 * fragment, the checked item and the title together. Each requirements row opens a PickerAction
 * whose title and values come from that row's string array; Done writes the choice into the row
 * label and Cancel leaves it. Choosing "External Paint Not Required" hides dependent rows. The
 * Estimate dialog's Yes moves to the order screen, while No stays on the requirements screen and
 * keeps the picks. Each test starts from a fresh activity.
 */
package com.garrilin.paintmyplace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever is still posted to the main looper before a test looks at the shown
        // fragment.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // The fragment now held in mainFrame, or null when none is.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    /**
     * Checks the fragment type, the drawer's checked item and the action bar title at once, since
     * switching must keep all three in step.
     */
    private void assertScreen(Class<?> fragment, int item, String title) {
        assertTrue(fragment.isInstance(shown()));
        assertEquals(item, activity.getNavigationView().getCheckedItem().getItemId());
        assertEquals(title, activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void opensOnRequirementsAndDrawerSwitchesScreens() {
        assertScreen(RequirementsFragment.class, R.id.requirements, "Requirements");
        // performIdentifierAction goes through the menu's callback and so reaches
        // onNavigationItemSelected as a tap would; idle lets the commit finish before the check.
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.order, 0);
        idle();
        assertScreen(OrderFragment.class, R.id.order, "Order a visit");
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.requirements, 0);
        idle();
        assertScreen(RequirementsFragment.class, R.id.requirements, "Requirements");
    }

    /** Taps the row, turns the picker to index, then taps Done or Cancel. */
    private PickerAction pick(int row, int index, int button) {
        activity.findViewById(row).performClick();
        // The row tap must have opened a PickerAction; the cast fails the test if the latest
        // dialog is anything else.
        PickerAction picker = (PickerAction) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(index);
        picker.findViewById(button).performClick();
        idle();
        return picker;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowPicksFromItsListAndCancelKeepsTheLabel() {
        // Each row lists, in this column order, the tappable row, its value label, its icon label
        // and the string array its picker shows.
        int[][] rows = {
                {R.id.rlPlaceTypeDropDown, R.id.tvPlaceType, R.id.tvPlaceTypeIcon, R.array.place_types},
                {R.id.rlPaintDropDown, R.id.tvPaintType, R.id.tvPaintIcon, R.array.paint_types},
                {R.id.rlAreaDropDown, R.id.tvAreaUnit, R.id.tvAreaIcon, R.array.area_units},
                {R.id.rlWallPaintDropDown, R.id.tvWallPaintType, R.id.tvWallPaintIcon, R.array.wall_paint_types},
                {R.id.rlCeilingPaintDropDown, R.id.tvCeilingPaintType, R.id.tvCeilingPaintIcon, R.array.ceiling_paint_types},
                {R.id.rlWoodSolutionDropDown, R.id.tvWoodSolution, R.id.tvWoodSolutionIcon, R.array.wood_solution_types},
                {R.id.rlMetalSolutionDropDown, R.id.tvMetalSolution, R.id.tvMetalSolutionIcon, R.array.metal_solution_types},
                {R.id.rlExternalWallPaintDropDown, R.id.tvExternalWallPaintType, R.id.tvExternalWallPaintIcon, R.array.external_wall_paint_types},
                {R.id.rlWhichSidesDropDown, R.id.tvWhichSides, R.id.tvWhichSidesIcon, R.array.external_sides},
                {R.id.rlMainGateSolutionDropDown, R.id.tvMainGateSolution, R.id.tvMainGateSolutionIcon, R.array.main_gate_solution_types}};
        // Picker titles in the same order as the rows above.
        String[] titles = {"Select Place Type", "Select Paint Type", "Select Area Unit", "Select Wall Paint", "Select Ceiling Paint",
                "Select Wood Solution", "Select Metal Solution", "Select External Wall Paint", "Select External Sides", "Select Main Gate Solution"};
        for (int i = 0; i < rows.length; i++) {
            String[] values = activity.getResources().getStringArray(rows[i][3]);
            // Done at index 1 and then Cancel at index 0 make the two choices differ, so a Cancel
            // that applied its value would show values[0] and fail the check below.
            PickerAction picker = pick(rows[i][0], 1, R.id.tvDone);
            assertEquals(titles[i], ((TextView) picker.findViewById(R.id.title)).getText().toString());
            // The picker must offer the whole array, in order, and nothing else.
            assertArrayEquals(values, ((NumberPicker) picker.findViewById(R.id.numberPicker1)).getDisplayedValues());
            assertEquals(values[1], text(rows[i][1]));
            pick(rows[i][0], 0, R.id.tvCancel);
            assertEquals(values[1], text(rows[i][1]));
            // Icon labels must use the bold icon font, checked with the same shadow lookup the
            // start-up test uses.
            assertEquals(Utility.CUSTOM_FONT_ICON, AppStartTest.fontOf(((TextView) activity.findViewById(rows[i][2])).getTypeface()));
        }
    }

    @Test
    public void externalPaintNotRequiredHidesItsRowsUntilAnotherChoice() {
        // The filling and sides rows and their separators depend on the external paint choice.
        int[] dependent = {R.id.llWithFilling, R.id.llWhichSides, R.id.separatorWithFilling, R.id.separatorWhichSides};
        // Index 2 of external_wall_paint_types is the not-required entry, as the next assertion
        // confirms.
        pick(R.id.rlExternalWallPaintDropDown, 2, R.id.tvDone);
        assertEquals("External Paint Not Required", text(R.id.tvExternalWallPaintType));
        for (int id : dependent) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // Picking index 0, a different choice, must bring all four views back.
        pick(R.id.rlExternalWallPaintDropDown, 0, R.id.tvDone);
        for (int id : dependent) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * Taps Estimate and checks the dialog's title and message; the same fixed text is expected
     * whether or not a row was picked first.
     */
    private AlertDialog estimate() {
        activity.findViewById(R.id.bEstimate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // alertTitle is the title view of the support AlertDialog layout.
        assertEquals("Estimate", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Estimated cost of painting your place is between :\nRs. 10,000 to Rs. 500,000",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void estimateYesOrdersAVisit() {
        // Yes must switch to the order screen with its menu item checked and its title set.
        estimate().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertScreen(OrderFragment.class, R.id.order, "Order a visit");
    }

    @Test
    public void estimateNoStaysOnRequirements() {
        // A pick made before the dialog lets the test confirm that No keeps the requirements
        // screen's state.
        pick(R.id.rlPlaceTypeDropDown, 1, R.id.tvDone);
        AlertDialog dialog = estimate();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertScreen(RequirementsFragment.class, R.id.requirements, "Requirements");
        // Index 1 of place_types is "Independent House", the value picked above.
        assertEquals("Independent House", text(R.id.tvPlaceType));
    }
}
