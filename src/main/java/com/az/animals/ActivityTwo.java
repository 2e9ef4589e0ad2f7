package com.az.animals;

import com.az.animals.database.DatabaseConfig;

/**
 * Home entry 5, the pets: the animals marked 'A' in the Pets column. That is the search that
 * ItemActivity runs for a location, so its extras are set before ItemActivity reads them.
 */
public class ActivityTwo extends ItemActivity {

    @Override
    protected void initializeControls() {
        getIntent().putExtra("option", 1)
                .putExtra("location", DatabaseConfig.AnimalTable.PETS)
                .putExtra("headerName", getResources().getStringArray(R.array.home_items)[5]);
        super.initializeControls();
    }
}
