/*
 * Home screen with a two-column grid of sections, an options menu, and the first-run download of
 * animal data. A tap starts the screen for that grid position and then shows a full-screen ad. At
 * setup loadData checks how many rows the local animal table holds: an empty table triggers a
 * download, and any count other than 591 clears the table and downloads again. The response comes
 * back through onPostExecution, where it is parsed with Gson and inserted row by row.
 */
package com.az.animals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.az.animals.adapter.HomeAdapter;
import com.az.animals.base.AdsLoadActivity;
import com.az.animals.communications.DoInBackground;
import com.az.animals.constants.Globals;
import com.az.animals.enitity.AnimalObject;
import com.az.animals.enitity.AnimalResponseObject;
import com.az.animals.utils.Interfaces;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeActivity extends AdsLoadActivity implements Interfaces.OnItemClickListener, DoInBackground.OnPostExecutionListener {


    /**
     * Maps a grid position to a destination. Positions 0 and 1 open ActivityOne, passing the
     * position through. Positions 2, 3 and 4 open GroupActivity with option 0, 1 and 2. Position 5
     * opens ActivityTwo with no extras. Example: position 3 opens the location list.
     */
    public void onItemClick(int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(HomeActivity.this, ActivityOne.class);
                intent.putExtra("position", 0);
                break;
            case 1:
                intent = new Intent(HomeActivity.this, ActivityOne.class);
                intent.putExtra("position", 1);
                break;
            case 2:
                intent = new Intent(HomeActivity.this, GroupActivity.class);
                intent.putExtra("option", 0);
                break;
            case 3:
                intent = new Intent(HomeActivity.this, GroupActivity.class);
                intent.putExtra("option", 1);
                break;
            case 4:
                intent = new Intent(HomeActivity.this, GroupActivity.class);
                intent.putExtra("option", 2);
                break;
            case 5:
                intent = new Intent(HomeActivity.this, ActivityTwo.class);
                break;


        }

        startActivity(intent);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean shouldLoadFullScreen() {
        return true;
    }

    @Override
    protected void attachListeners() {

    }

    @Override
    protected void initializeControls() {
        super.initializeControls();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, getString(R.string.app_name));

        RecyclerView recycler = findViewById(R.id.mRecyclerView);
        // Two columns, vertical scrolling.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        HomeAdapter mAdapter = new HomeAdapter(this, this);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(mLayoutManager);
        // loadData runs on every setup, but it only downloads when the stored row count is 0 or
        // differs from 591.
        loadData();
        initializeInApp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_my, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_more:
                // Each menu item returns true so the framework does no further handling; ids not
                // listed fall through to the superclass.
                openWebsite("https://play.google.com/store/apps/developer?id=Example+Developer");
                return true;

            case R.id.action_rate:
                openRateUs();
                return true;

            case R.id.action_remove_ads:
                startSingleCategoryInApp();
                return true;

            case R.id.action_report:
                sendEmail("feedback@mail.example");
                return true;

            case R.id.action_share:
                // Adds the store link for this build's package name under the localised share
                // text.
                String shareText = getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();

                shareTextUrl(shareText);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // Navigation starts first, then the full-screen ad is requested.
        onItemClick(position);
        showFullScreenAd();
    }

    private void loadData() {
        int rowCount = AppController.getInstance().getDbManager().getRowCount("animal_table");
        if (rowCount == 0) {
            // An empty table means nothing was stored yet, so download the full data set.
            callGetMethod(Globals.ANIMAL_CODE, Globals.ANIMAL_URL);
        } else if (rowCount > 0 && rowCount != 591) {
            // Stored data is incomplete, so download it again
            AppController.getInstance().getDbManager().clearTable("animal_table");
            callGetMethod(Globals.ANIMAL_CODE, Globals.ANIMAL_URL);
        }
    }

    @Override
    public void onPostExecution(String response, int code) {
        // The superclass callback runs first, before the response is checked.
        super.onPostExecution(response, code);
        // A non-JSON response only shows an error toast; the table is not touched in that branch.
        if (isJSONString(response)) {
            if (code == Globals.ANIMAL_CODE) {
                try {
                    Gson gson = new Gson();
                    AnimalResponseObject animalResponseObject = gson.fromJson(response, AnimalResponseObject.class);
                    // Only a status of "true", in any letter case, leads to rows being stored;
                    // other statuses are ignored without a message.
                    if (animalResponseObject.getStatus().equalsIgnoreCase("true")) {
                        ArrayList<AnimalObject> al = animalResponseObject.getData();
                        if (al != null && al.size() > 0) {
                            for (AnimalObject animalObject : al) {
                                // Each object goes in as its own insert; the returned row id is
                                // only logged.
                                long rowId = AppController.getInstance().getDbManager().insertAnimalObject(animalObject);
                                Log.d("TAG", "" + rowId);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or inserting drops the rows added so far. The
                    // table then reads 0 on the next loadData, which makes it download again.
                    AppController.getInstance().getDbManager().clearTable("animal_table");
                    showToast(getString(R.string.err_went_wrong));
                }
            }
        } else {
            showToast(getString(R.string.err_went_wrong));
        }

    }

}
