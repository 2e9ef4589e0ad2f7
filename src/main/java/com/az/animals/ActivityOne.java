/*
 * Shows 26 letter tabs, each a DataFragment that lists the animals matching its letter under one
 * search type taken from the launching intent. initializeControls reads that extra once. It titles
 * the toolbar from the home item at the same index and hands the value to every page with its
 * letter, so all tabs share one search type. The toolbar's up arrow acts like the back button.
 */
package com.az.animals;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.az.animals.base.AdsLoadActivity;
import com.az.animals.fragment.DataFragment;

/**
 * Tabs A to Z. The "position" extra from the home grid is the search type of every tab: 0 lists
 * the animals whose Category is the letter, 1 those whose ScientifcName starts with it.
 */
public class ActivityOne extends AdsLoadActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_one;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return false;
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        // Defaults to 0 when the extra is absent. The value also indexes R.array.home_items, so it
        // must lie within that array or the title lookup throws.
        final int position = getIntent().getIntExtra("position", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, getResources().getStringArray(R.array.home_items)[position]);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        ViewPager viewPager = findViewById(R.id.vpLetters);
        // FragmentStatePagerAdapter may destroy off-screen fragments and later rebuild them
        // through getItem, so each page's letter and type travel in its arguments rather than in
        // fields.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                DataFragment fragment = new DataFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                // The letter comes from the page title, so tab 0 gets "A" and tab 19 gets "T".
                args.putString("letter", getPageTitle(i).toString());
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // One page per letter, so getPageTitle never goes past 'Z' (i = 25 gives "Z").
                return 26;
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return String.valueOf((char) ('A' + i));
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Makes one tab per page, each labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes this screen the way the back button does.
                super.onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }
}
