/*
 * Robolectric tests of MainActivity's tabs and pager pages, the drawer toggled by the up button,
 * back handling, and the drawer menu items that start other apps. openMainScreen queues one empty
 * page first because the Home tab's fragment requests news from the MockWebServer as soon as the
 * activity is set up. Tests that build a second activity queue one more page for it.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.nativead.HomeFragment;
import app.nativead.NewspaperFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestBase {
    MainActivity activity;
    DrawerLayout drawer;

    @Before
    public void openMainScreen() {
        server.enqueue(page(1, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawerLayout);
    }

    @Test
    public void mainScreenHasTabsPagesDrawerToggleAndHomeItem() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Newspaper", tabs.getTabAt(1).getText().toString());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertNotNull(tabs.getTabAt(1).getIcon());
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        // Without a Country extra the Home page gets mode 1, the mode that requests primary news
        // in HomeFragmentTest.
        assertEquals(1, ((HomeFragment) adapter.getItem(0)).mode);
        assertTrue(adapter.getItem(1) instanceof NewspaperFragment);

        // The up button toggles the drawer: the first press opens it and the second closes it.
        // settle runs the drawer animation between the checks.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Home in the drawer menu finishes this activity and starts StartingActivity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miItemHome));
        assertTrue(activity.isFinishing());
        assertEquals(StartingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationRecreatesTheHomeTab() {
        server.enqueue(page(1, 0));
        // recreate destroys and rebuilds the activity, as a rotation would. The second queued
        // empty page answers the rebuilt Home tab's request, and the first restored fragment must
        // still be a HomeFragment.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertTrue(recreated.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        // The drawer is opened and closed without animation, so its state changes at once and back
        // sees the final state. Back with the drawer open only closes it. Back with the drawer
        // closed finishes the activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerMenuRatesSharesAndContacts() {
        // Robolectric's activity check is off here, so the market and mailto intents are recorded
        // even though no installed app could handle them.
        select(R.id.miRate);
        assertEquals("market://details?id=com.mirator.shongbad", shadowOf(activity).getNextStartedActivity().getDataString());
        select(R.id.miShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser, and the actual share intent travels as the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Get all the latest breaking news"));
        select(R.id.miContact);
        assertEquals("mailto:support@mail.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutAStoreAppSaysAppNotFound() {
        // With checkActivities on, an intent that no activity can handle fails to start. The rate
        // item reports that failure as this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.miRate);
        assertEquals("App Not Found", ShadowToast.getTextOfLatestToast());
    }

    // The drawer's animation runs when the window draws, which it never does here.
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give the drawer one simulated second. Each step advances the looper
        // clock, and computeScroll then applies the drawer's pending movement.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * performIdentifierAction runs the item the same way a tap in the drawer menu would, through
     * the menu's selection listener.
     */
    private void select(int itemId) {
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(itemId, 0);
    }
}
