/*
 * Lists animal groups, locations or endangered categories, chosen by the integer "option" extra,
 * and opens ItemActivity for the row tapped. initializeControls picks the string array for the
 * option, and onItemClick turns the row position into a query value from one of two fixed tables.
 * That value and the row's display name go to ItemActivity as extras together with the same
 * option.
 */
package com.az.animals;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.az.animals.adapter.GroupAdapter;
import com.az.animals.base.AdsLoadActivity;
import com.az.animals.utils.Interfaces;

public class GroupActivity extends AdsLoadActivity implements Interfaces.OnItemClickListener {
    String[] name;
    String[] description;
    private int option;
    /**
     * Query keys indexed by row position. Option 0 reads them as "group", and option 2 reads them
     * as "endangered".
     */
    private String[] GroupQuery = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y"};
    /**
     * Location query keys, indexed by row position for option 1.
     */
    private String[] LocationQuery = {"Africa", "Antarctica", "ArcticOcean", "AtlanticOcean", "Australia", "Canada", "EurasiaAsia", "Europe", "IndianOcean", "NorthAmerica", "PacificOcean", "SouthAmerica"};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_group;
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
        setToolBarWithTitle(toolbar, getString(R.string.app_name));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        // A missing extra falls back to 0, the group list.
        option = getIntent().getIntExtra("option", 0);
        boolean showDescription = false;
        // Only the group list has descriptions. showDescription tells the adapter to show them,
        // and description stays null for the other options.
        if (option == 0) {
            showDescription = true;
            name = getResources().getStringArray(R.array.group_name);
            description = getResources().getStringArray(R.array.group_description);
        } else if (option == 1) {
            name = getResources().getStringArray(R.array.Location);
        } else if (option == 2) {
            name = getResources().getStringArray(R.array.Endangered);
        }
        RecyclerView recyclerView = findViewById(R.id.rvDataItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The activity passes itself as the click listener, so row taps arrive at onItemClick
        // below.
        GroupAdapter mAdapter = new GroupAdapter(this, name, description, showDescription, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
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


    @Override
    public void onItemClick(View v, int position) {
        // Worked example: option 1 at position 2 sends location "ArcticOcean"; option 2 at
        // position 0 sends endangered "A".
        Intent intent = new Intent(GroupActivity.this, ItemActivity.class);
        intent.putExtra("option", option);
        if (option == 0) {
            intent.putExtra("group", GroupQuery[position]);

        } else if (option == 1) {
            intent.putExtra("location", LocationQuery[position]);
        } else if (option == 2) {
            intent.putExtra("endangered", GroupQuery[position]);
        }
        // ItemActivity reads headerName as its toolbar title.
        intent.putExtra("headerName", name[position]);
        startActivity(intent);

    }


}
