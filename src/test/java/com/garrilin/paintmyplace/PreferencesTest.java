/*
 * Checks that Preferences instances on one context share storage. Values written through one
 * instance are read by a new one, and clear on any instance removes them for all. After that, each
 * getter returns the default it was given.
 */
package com.garrilin.paintmyplace;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void valuesSetThroughOneInstanceAreReadThroughAnotherUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences writer = new Preferences(context);
        writer.setBool("tutorialSeen", true);
        writer.setInt("rooms", 3);
        writer.setValue("placeType", "Villa");
        Preferences reader = new Preferences(context);
        assertEquals(true, reader.getBool("tutorialSeen", false));
        assertEquals(3, reader.getInt("rooms", 0));
        assertEquals("Villa", reader.getValue("placeType", ""));
        reader.clear();
        // A third, new instance confirms that clear reached the shared storage, not just the
        // reader instance.
        assertEquals(false, new Preferences(context).getBool("tutorialSeen", false));
        assertEquals(0, reader.getInt("rooms", 0));
        assertEquals("", reader.getValue("placeType", ""));
    }
}
