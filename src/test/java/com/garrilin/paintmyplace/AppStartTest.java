/*
 * Robolectric tests that start the app through its launch intent and check the tutorial it opens.
 * The application class must have replaced the four Typeface defaults with the text font. The
 * pager must step through eight images with their captions under synthetic swipes, and Skip must
 * start MainActivity and finish the tutorial. Helpers find a page by the resource its image came
 * from and build a drag gesture from raw touch events.
 */
package com.garrilin.paintmyplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Starts the app as Android does: its Application, then the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Reads the family name that Robolectric's legacy Typeface shadow recorded when the font was
     * made; for these asset fonts the tests expect it to equal the asset path constants in
     * Utility.
     */
    static String fontOf(Typeface typeface) {
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    private Activity launch() throws Exception {
        // Asking the package manager for the launch intent makes the test follow the manifest
        // instead of naming the tutorial class directly.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garrilin.paintmyplace");
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible; idling the main
        // looper afterwards runs work still posted, such as page layout.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsTutorialWithTheAppFonts() throws Exception {
        Activity activity = launch();
        assertTrue(activity.getApplication() instanceof MyCustomFontApp);
        assertTrue(activity instanceof TutorialActivity);
        // Each of the four defaults must carry the text font, not the bold icon font.
        for (Typeface typeface : new Typeface[]{Typeface.DEFAULT, Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF}) {
            assertEquals(Utility.CUSTOM_FONT_TEXT, fontOf(typeface));
        }
        // Logs the start screen and its first caption for reading in the test output; it asserts
        // nothing.
        System.out.println("Started " + activity.getClass().getSimpleName() + ", showing: "
                + ((TextView) pageWithImage(activity.findViewById(R.id.viewPager), R.mipmap.tutorial1).findViewById(R.id.tvCaption)).getText());
    }

    @Test
    public void swipingShowsEachImageWithItsCaption() throws Exception {
        Activity activity = launch();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        String[] captions = {"Clean walls using pressure washer", "Repairing damaged surfaces like wood, masonry, metal, siding or stuco",
                "Removing loose or chipped paint", "Adding caulk along surface where different materials meet",
                "Applying stain removing primer for any strains or visible wood knots", "Covering doors, windows and lights",
                "Brushing or spraying paint", "Painting woodwork and doors using paint brush"};
        int[] images = {R.mipmap.tutorial1, R.mipmap.tutorial2, R.mipmap.tutorial3, R.mipmap.tutorial4,
                R.mipmap.tutorial5, R.mipmap.tutorial6, R.mipmap.tutorial7, R.mipmap.tutorial8};
        // Eight pages, one for each image and caption pair listed above, in the same order.
        assertEquals(8, viewPager.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            // The first page shows without a swipe; each later step swipes once and must land
            // exactly one page further, so at i = 3 three swipes have run.
            if (i > 0) {
                swipeLeft(viewPager);
            }
            assertEquals(i, viewPager.getCurrentItem());
            View page = pageWithImage(viewPager, images[i]);
            assertEquals(captions[i], ((TextView) page.findViewById(R.id.tvCaption)).getText().toString());
        }
    }

    @Test
    public void skipOpensMainAndFinishesTutorial() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.bSkip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Scans all the pager's children, not only the current page, because neighbouring pages are
     * children too; getCreatedFromResId tells which image resource each drawable was built from.
     */
    private static View pageWithImage(ViewPager viewPager, int image) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            ImageView imageView = viewPager.getChildAt(i).findViewById(R.id.ivTutorial);
            if (shadowOf(imageView.getDrawable()).getCreatedFromResId() == image) {
                return viewPager.getChildAt(i);
            }
        }
        // Fails the test when no child shows the image, for example when the pager has not created
        // that page.
        throw new AssertionError("no page shows image " + image);
    }

    /**
     * Drags right to left from 90% to 10% of the width in eight 10 ms moves of 10% each; for a
     * 480-pixel-wide pager the x values run 432, 384 and on down to 48.
     */
    private static void swipeLeft(ViewPager viewPager) {
        long t = SystemClock.uptimeMillis();
        // Touches go along the vertical middle so they land inside the pager.
        int width = viewPager.getWidth(), y = viewPager.getHeight() / 2;
        viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, width * (0.9f - step * 0.1f), y, 0));
        }
        viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        // Lets a second of looper time pass so posted settle work runs before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No frame is drawn here: run the draw's computeScroll, which settles the page.
        viewPager.computeScroll();
    }
}
