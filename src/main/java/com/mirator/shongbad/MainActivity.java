package com.mirator.shongbad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.nativead.NavigationItemListener;

import h.b.c.i_2;
import h.b.e.a.d_2;
import h.n.b.r;
import h.n.b.w;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends i_2 {
    public HashMap viewCache;
    /**
     * Also used when the launching intent has no "Country" extra.
     */
    public int country = 1;

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. It exits only when the drawer is already closed.
        if (((DrawerLayout) findCachedViewById(R.id.drawerLayout)).n(GravityCompat.START)) {
            ((DrawerLayout) findCachedViewById(R.id.drawerLayout)).b(GravityCompat.START);
        } else {
            ExitUtils.exitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        h.b.c.a actionBar = q();
        float closedOffset = 0.0F;
        if (actionBar != null) {
            actionBar.n(0.0F);
        }

        DrawerLayout drawerLayout = (DrawerLayout) findCachedViewById(R.id.drawerLayout);
        h.b.c.b actionBarDrawerToggle = new h.b.c.b(this, drawerLayout, R.string.open, R.string.close);

        // Register the toggle as a drawer listener
        if (drawerLayout.x == null) {
            drawerLayout.x = new ArrayList<>();
        }
        drawerLayout.x.add(actionBarDrawerToggle);

        // Sync the toggle indicator with the current drawer state
        actionBarDrawerToggle.e(actionBarDrawerToggle.b.n(GravityCompat.START) ? 1.0F : closedOffset);
        d_2 arrowDrawable = actionBarDrawerToggle.c;
        int descriptionRes = actionBarDrawerToggle.b.n(GravityCompat.START) ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        // f is set after the first warning, so the message is logged at most once.
        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        actionBarDrawerToggle.a.a(arrowDrawable, descriptionRes);

        h.b.c.a supportActionBar = q();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }

        // Read before the adapter is built because the adapter keeps its own copy. Changing the
        // field later does not change the pages.
        country = getIntent().getIntExtra("Country", 1);
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        r fragmentManager = l();
        viewPager.setAdapter(new MainPagerAdapter(fragmentManager, country));

        ((TabLayout) findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedViewById(R.id.viewPager));
        TabLayout.g_2 homeTab = ((TabLayout) findCachedViewById(R.id.tabLayout)).g(0);
        if (homeTab != null) {
            homeTab.a(getResources().getDrawable(R.drawable.icon_home, getTheme()));
        }
        TabLayout.g_2 newspaperTab = ((TabLayout) findCachedViewById(R.id.tabLayout)).g(1);
        if (newspaperTab != null) {
            newspaperTab.a(getResources().getDrawable(R.drawable.icon_newspaper, getTheme()));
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
        // android.R.id.home toggles the drawer. miItemHome clears the task with finishAffinity and
        // restarts at StartingActivity. Any other item goes to super.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.miItemHome) {
                handled = super.onOptionsItemSelected(item);
            } else {
                finishAffinity();
                startActivity(new Intent(this, StartingActivity.class));
            }
        } else {
            boolean isOpen = ((DrawerLayout) findCachedViewById(R.id.drawerLayout)).n(GravityCompat.START);
            DrawerLayout drawerLayout = (DrawerLayout) findCachedViewById(R.id.drawerLayout);
            if (!isOpen) {
                drawerLayout.s(GravityCompat.START);
            } else {
                drawerLayout.b(GravityCompat.START);
            }
        }
        return handled;
    }

    // Looks up a view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class MainPagerAdapter extends w {
        public final int country;

        public MainPagerAdapter(r fragmentManager, int country) {
            // 1: only the current fragment is resumed
            super(fragmentManager, 1);
            this.country = country;
        }

        @Override
        public int c() {
            return 2;
        }

        @Override
        public CharSequence d(int position) {
            // Every position other than 0 gets the "Newspaper" title.
            return position != 0 ? "Newspaper" : "Home";
        }
    }
}
