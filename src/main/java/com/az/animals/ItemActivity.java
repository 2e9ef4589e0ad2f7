/*
 * Hosts a DataFragment below a toolbar titled with the "headerName" extra, and passes on the query
 * chosen in GroupActivity. The "option" extra decides which key is copied into the fragment's
 * arguments ("group", "location" or "endangered") and which "position" goes with it. The fragment
 * is swapped into the frame container at setup.
 */
package com.az.animals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.az.animals.base.AdsLoadActivity;
import com.az.animals.fragment.DataFragment;

public class ItemActivity extends AdsLoadActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_item;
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
        Toolbar toolbar = findViewById(R.id.toolbar);
        // A missing headerName extra gives a null title.
        setToolBarWithTitle(toolbar, getIntent().getStringExtra("headerName"));


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        // Options 0, 1 and 2 map to positions 2, 3 and 4, the same grid positions HomeActivity
        // uses to open GroupActivity with those options. Another option value leaves the arguments
        // empty.
        int option = getIntent().getIntExtra("option", 0);
        if (option == 0) {
            args.putString("group", getIntent().getStringExtra("group"));
            args.putInt("position", 2);
        } else if (option == 1) {
            args.putString("location", getIntent().getStringExtra("location"));
            args.putInt("position", 3);
        } else if (option == 2) {
            args.putString("endangered", getIntent().getStringExtra("endangered"));
            args.putInt("position", 4);
        }
        fragment.setArguments(args);
        pushFragments(fragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * replace removes any fragment already in the frame. The commit is asynchronous, so the
     * fragment is attached after this method returns.
     */
    public void pushFragments(Fragment fragment) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_to_be_replaced, fragment);
        ft.commit();
    }
}
