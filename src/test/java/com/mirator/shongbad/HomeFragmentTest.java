/*
 * Robolectric tests of HomeFragment against the MockWebServer of ServerTestBase. Each test queues
 * one response per request it expects, opens MainActivity with a Country extra that becomes the
 * fragment's mode, and runs the main looper until the list reflects the answer. Together they
 * cover which endpoint each mode calls, advancing the page counter, the loading dialog, pull to
 * refresh, the failure toast, and silence for answers that arrive after the activity is destroyed.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nativead.HomeFragment;

import com.mirator.shongbad.models.News;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends ServerTestBase {

    /**
     * The fragment manager is searched rather than indexed, so the helper does not depend on
     * fragment order. It fails the test when no HomeFragment is attached.
     */
    private HomeFragment openHome(int country) {
        Intent intent = new Intent().putExtra("Country", country);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.homeRecyclerView);
    }

    /**
     * A fresh holder is created and bound straight through the adapter, so an item can be checked
     * whether or not the list has laid it out. The position's view type selects the featured
     * layout or the row layout.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageOfPrimaryNewsShowsFeaturedCardRowsAndBanner() throws Exception {
        server.enqueue(page(1, 3));
        HomeFragment home = openHome(1);
        waitFor(() -> home.newsList.size() == 3);

        assertEquals("/news/primary?page=1", server.takeRequest().getPath());
        RecyclerView list = list(home);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 uses the featured card layout and later positions use the row layout, so the
        // title ids differ: liFeaturedTitle against liTitle.
        assertEquals("Title 1", text(list, 0, R.id.liFeaturedTitle));
        assertEquals("Title 2", text(list, 1, R.id.liTitle));
        assertTrue(text(list, 1, R.id.liDate).startsWith("Date: "));
        // After one successful page the counter points at the next page: page 1 has loaded, so
        // page is 2.
        assertEquals(2, home.page);
        assertEquals(1, ((ViewGroup) home.getView().findViewById(R.id.homeBannerAd)).getChildCount());

        // Clicking a row starts DetailsActivity with that row's News as a parcel.
        item(list, 1).performClick();
        Intent started = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Title 2", ((News) started.getParcelableExtra("SelectedNews")).getTitle());
    }

    @Test
    public void otherModesAskForSecondaryNews() throws Exception {
        server.enqueue(page(1, 1));
        HomeFragment home = openHome(2);
        waitFor(() -> home.newsList.size() == 1);
        assertEquals("/news/secondary?page=1", server.takeRequest().getPath());
    }

    @Test
    public void failedOrEmptyPagesAddNothing() {
        // A 500 answer takes the failure path, which shows the toast and adds nothing.
        server.enqueue(new MockResponse().setResponseCode(500));
        HomeFragment home = openHome(1);
        waitFor(() -> "Failed To Get News".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, home.newsList.size());

        server.enqueue(page(1, 0));
        // The reload gets an empty page. The toast count stays at 1, so an empty answer is not
        // reported as a failure. page stays at 1, so an empty answer does not advance the counter.
        home.loadNews(true);
        // The loading dialog closing marks that the reload's answer has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, home.newsList.size());
        assertEquals(1, home.page);
    }

    @Test
    public void reachingTheEndLoadsTheNextPageBehindTheOverlay() throws Exception {
        server.enqueue(page(1, 10));
        HomeFragment home = openHome(1);
        waitFor(() -> home.newsList.size() == 10);
        server.takeRequest();

        // The 300 ms body delay keeps the second request in flight long enough for the loading
        // dialog to be seen showing right after the scroll.
        server.enqueue(page(11, 10).setBodyDelay(300, TimeUnit.MILLISECONDS));
        // Scrolling far past the last of the ten items triggers the end-of-list load of page 2.
        list(home).scrollBy(0, 100000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> home.newsList.size() == 20);
        assertEquals("/news/primary?page=2", server.takeRequest().getPath());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Ids 11 to 20 are appended after ids 1 to 10, giving 20 items. Two pages have loaded, so
        // page is now 3.
        assertEquals(3, home.page);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        server.enqueue(page(1, 2));
        HomeFragment home = openHome(1);
        waitFor(() -> home.newsList.size() == 2);
        server.takeRequest();

        server.enqueue(page(5, 1));
        SwipeRefreshLayout srl = home.getView().findViewById(R.id.homeSrl);
        // SwipeRefreshLayout has no public getter for its listener. Reflection on the private
        // mListener field runs the same refresh callback that a pull would run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // The list is cleared synchronously, before the new first page arrives.
        assertEquals(0, home.newsList.size());
        waitFor(() -> home.newsList.size() == 1);
        assertEquals("/news/primary?page=1", server.takeRequest().getPath());
        assertEquals("Title 5", home.newsList.get(0).getTitle());

        server.enqueue(new MockResponse().setResponseCode(500));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        waitFor(() -> "Failed To Get News".equals(ShadowToast.getTextOfLatestToast()));
        // A refresh that fails leaves the cleared list empty, so even after a scroll the
        // RecyclerView shows no rows.
        list(home).scrollBy(0, 100);
        assertEquals(0, list(home).getChildCount());
    }

    @Test
    public void failuresAfterLeavingTheScreenAreIgnored() throws Exception {
        // Both modes run against the same server, so its request count keeps growing across the
        // two iterations.
        for (int mode = 1; mode <= 2; mode++) {
            server.enqueue(page(1, 0));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Country", mode)).setup();
            HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
            // Worked through: in mode 1 the initial load is request 1 (3·1−2), and the two extra
            // loads bring the count to 3. In mode 2 the initial load is request 4 (3·2−2), and the
            // count ends at 6.
            waitFor(() -> server.getRequestCount() == 3 * home.mode - 2);
            server.enqueue(new MockResponse().setResponseCode(500).setBodyDelay(300, TimeUnit.MILLISECONDS));
            server.enqueue(new MockResponse().setBody("not news").setBodyDelay(300, TimeUnit.MILLISECONDS));
            // The two loads meet a delayed 500 and a delayed body that is not JSON. That covers
            // both the HTTP error path and the path where the answer cannot be read as a list of
            // News.
            home.loadNews(false);
            home.loadNews(false);
            // The activity is destroyed while both answers are still delayed. The wait, the sleep
            // and the idle then deliver them to a fragment whose activity is gone.
            main.pause().stop().destroy();
            waitFor(() -> server.getRequestCount() == 3 * home.mode);
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No toast appears in either mode: each initial page is empty, and both late failures were
        // dropped.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
