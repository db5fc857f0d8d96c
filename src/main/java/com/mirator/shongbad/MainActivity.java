/*
 * Hosts the main screen: a navigation drawer, plus a two-page ViewPager tied to a TabLayout with a
 * Home page and a Newspaper page. onCreate wires the drawer toggle and reads the "Country" extra,
 * defaulting to 1. It passes that value to the pager adapter, which passes it to each HomeFragment
 * it creates. The action bar's home button opens or closes the drawer, and back closes an open
 * drawer before leaving. The miItemHome menu item clears the task and restarts at
 * StartingActivity. Views are found through findCachedViewById.
 */
package com.mirator.shongbad;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.nativead.HomeFragment;
import app.nativead.NavigationItemListener;
import app.nativead.NewspaperFragment;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {
    public HashMap viewCache;
    /**
     * Replaced in onCreate by the intent extra; stays 1 when the extra is absent.
     */
    public int country = 1;

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the default back handling runs only when the drawer is
        // already closed.
        if (((DrawerLayout) findCachedViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
        }

        DrawerLayout drawerLayout = (DrawerLayout) findCachedViewById(R.id.drawerLayout);
        // The two strings are the toggle's accessibility descriptions for the open and close
        // actions.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // Sync the toggle indicator with the current drawer state
        actionBarDrawerToggle.syncState();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Clicks on this button reach onOptionsItemSelected as android.R.id.home, where they
            // toggle the drawer.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        country = getIntent().getIntExtra("Country", 1);
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter copies the int, so later changes to the country field do not reach it.
        viewPager.setAdapter(new MainPagerAdapter(fragmentManager, country));

        ((TabLayout) findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedViewById(R.id.viewPager));
        // Icons are set only after setupWithViewPager, because that call creates the tabs from the
        // adapter's page titles; before it, getTabAt would find no tab.
        TabLayout.Tab homeTab = ((TabLayout) findCachedViewById(R.id.tabLayout)).getTabAt(0);
        if (homeTab != null) {
            homeTab.setIcon(getResources().getDrawable(R.drawable.icon_home, getTheme()));
        }
        TabLayout.Tab newspaperTab = ((TabLayout) findCachedViewById(R.id.tabLayout)).getTabAt(1);
        if (newspaperTab != null) {
            newspaperTab.setIcon(getResources().getDrawable(R.drawable.icon_newspaper, getTheme()));
        }

        ((NavigationView) findCachedViewById(R.id.navView)).setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        // There are three cases: the home button toggles the drawer, miItemHome restarts at
        // StartingActivity, and any other item goes to the default handler, whose result is
        // returned.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.miItemHome) {
                handled = super.onOptionsItemSelected(item);
            } else {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, so StartingActivity is left as the visible screen.
                finishAffinity();
                startActivity(new Intent(this, StartingActivity.class));
            }
        } else {
            boolean isOpen = ((DrawerLayout) findCachedViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
            DrawerLayout drawerLayout = (DrawerLayout) findCachedViewById(R.id.drawerLayout);
            if (!isOpen) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        return handled;
    }

    // Looks up a view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The first lookup of an id calls findViewById and stores the result; later lookups of
        // that id return the stored view.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Positions 0 and 1 map to Home and Newspaper; the country is fixed when the adapter is built.
     */
    public static final class MainPagerAdapter extends FragmentPagerAdapter {
        public final int country;

        public MainPagerAdapter(FragmentManager fragmentManager, int country) {
            // Only the current fragment is resumed
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.country = country;
        }

        @Override
        public int getCount() {
            // This count must match the positions that getItem and getPageTitle handle: 0 is Home,
            // and any other position is Newspaper.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet, so each page is created once and then reused.
            return position == 0 ? new HomeFragment(country) : new NewspaperFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position != 0 ? "Newspaper" : "Home";
        }
    }
}
