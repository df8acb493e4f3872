/*
 * Robolectric tests of HomeActivity's shell. They cover the section list, which sits in a drawer
 * or, on wide landscape screens, beside the content, and the dashboard shown first. They also
 * check the back order of drawer, fragment stack and finish, and that the dashboard spinner loads
 * each page into the web view. The start helper is shared with the other test classes.
 */
package com.melvelin.vnsgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melvelin.vnsgu.activity.HomeActivity;
import com.melvelin.vnsgu.fragments.AboutFragment;
import com.melvelin.vnsgu.fragments.DashboardFragment;
import com.melvelin.vnsgu.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static HomeActivity start() {
        // setup creates, starts and resumes the activity and makes it visible; idling then runs
        // whatever those steps posted to the main thread.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the drawer's slide run to its end: it moves only as the window draws. */
    static void settle(HomeActivity activity) {
        // A 480 by 800 bitmap gives draw a canvas, and twenty 50 ms steps advance the clock one
        // second in all.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void startShowsSectionsInDrawerAndDashboard() {
        HomeActivity activity = start();

        ListView sections = activity.findViewById(R.id.left_drawer);
        assertEquals(17, sections.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof DashboardFragment);
        assertTrue(activity.getActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
    }

    /**
     * The sw600dp-land qualifier selects a layout with no DrawerLayout, where the list stays
     * visible and the drawer button is invisible.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletShowsSectionsBesideContent() {
        HomeActivity activity = start();

        assertNull(activity.findViewById(R.id.drawer_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_drawer).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgHomeSlideNavigationDrawer).getVisibility());
    }

    @Test
    public void backClosesDrawerThenPopsThenFinishes() {
        HomeActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ListView sections = activity.findViewById(R.id.left_drawer);

        activity.findViewById(R.id.imgHomeSlideNavigationDrawer).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Position 16 opens AboutFragment and closes the drawer.
        sections.performItemClick(null, 16, 16);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);

        activity.findViewById(R.id.imgHomeSlideNavigationDrawer).performClick();
        settle(activity);
        // With the drawer open, back only closes it and the About screen stays.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);

        // The next back pops to the dashboard without finishing, and the one after that finishes
        // the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dashboardSpinnerLoadsEachPage() {
        HomeActivity activity = start();
        // The spinner is the action view of an options menu item, not part of the layout.
        Spinner spinner = (Spinner) shadowOf(activity).getOptionsMenu().findItem(R.id.spinner).getActionView();
        WebView web = activity.findViewById(R.id.aboutweb);
        Constant pages = new Constant();
        String[] expected = {pages.history, pages.brief, pages.Crest, pages.Mission, pages.Chancellor,
                pages.Registrar, pages.Senate, pages.Syndicate, pages.Council};

        assertEquals(9, spinner.getAdapter().getCount());
        // The history page loads on start, before any selection is made.
        assertEquals(pages.history, shadowOf(web).getLastLoadData().data);
        for (int i = 0; i < expected.length; i++) {
            spinner.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Each selection loads its page's text into the web view, and the item text labels the
            // step that fails.
            assertEquals(spinner.getAdapter().getItem(i).toString(), expected[i], shadowOf(web).getLastLoadData().data);
        }

        // After the menu is rebuilt, the spinner is looked up again and still holds nine pages.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        spinner = (Spinner) shadowOf(activity).getOptionsMenu().findItem(R.id.spinner).getActionView();
        assertEquals(9, spinner.getAdapter().getCount());
    }
}
