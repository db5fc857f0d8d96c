/*
 * Checks that a card on the pager's newspaper page opens its paper's site as a custom tab, that
 * is, a VIEW intent carrying the custom tabs session extra. The queued empty page answers the
 * request the Home tab makes on startup.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewspaperFragmentTest extends ServerTestBase {

    @Test
    public void aCardOpensItsPapersSiteAsACustomTab() {
        server.enqueue(page(1, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.npJanakhantha).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Card npJanakhantha has code 0 in NewspaperClickAction, which selects the first address
        // in its table.
        assertEquals("https://www.dailyjanakantha.com/", started.getDataString());
        assertTrue(started.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }
}
