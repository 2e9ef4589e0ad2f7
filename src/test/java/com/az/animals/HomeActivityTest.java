package com.az.animals;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.az.animals.constants.Globals;
import com.az.animals.database.LocalDatabaseManager;
import com.az.animals.enitity.AnimalObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ads.FullScreenAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    private LocalDatabaseManager db() {
        return AppController.getInstance().getDbManager();
    }

    /** The start: the manifest's launcher opens, with AppController, against the server stand-in. */
    @Test
    public void startsFromTheLauncherAndStoresEveryAnimal() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.az.animals");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);

        HomeActivity home = startHome();

        assertEquals(home.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        SQLiteDatabase file = SQLiteDatabase.openDatabase(home.getDatabasePath("dcaa.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor tables = file.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN ('animal_table', 'preference')", null);
        assertEquals(2, tables.getCount());
        tables.close();
        file.close();
        // Every animal of the data file, with its fields.
        assertEquals(8, db().getRowCount("animal_table"));
        assertEquals("Panthera tigris", db().getAnimalsByCategory("T", 0, null).get(0).getScientifcName());
    }

    @Test
    public void replacesAnIncompleteTableAndKeepsAFullOne() throws Exception {
        AnimalObject stale = new AnimalObject();
        stale.setIndex_id(99);
        stale.setCategory("Z");
        db().insertAnimalObject(stale);
        startHome();
        assertEquals(8, db().getRowCount("animal_table"));
        assertEquals(0, db().getAnimalsByCategory("Z", 0, null).size());

        db().clearTable("animal_table");
        for (int i = 1; i <= 591; i++) {
            stale.setIndex_id(i);
            db().insertAnimalObject(stale);
        }
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(591, db().getRowCount("animal_table"));
    }

    @Test
    public void aFailedOrNonJsonAnswerShowsTheErrorAndStoresNothing() throws Exception {
        for (String url : Arrays.asList(Globals.BASE_URL + "T/Tiger/thumb.jpg", Globals.BASE_URL + "missing")) {
            Globals.ANIMAL_URL = url;
            ShadowToast.reset();
            HomeActivity home = startHome();
            assertEquals(home.getString(R.string.err_went_wrong), ShadowToast.getTextOfLatestToast());
            assertEquals(0, db().getRowCount("animal_table"));
        }
    }

    @Test
    public void anAnswerWhoseDataCannotBeReadLeavesTheTableEmpty() throws Exception {
        server.createContext("/bad", exchange -> {
            byte[] body = "{\"Status\":\"true\",\"Data\":[{\"index_id\":1},\"not an animal\"]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        Globals.ANIMAL_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/bad";
        HomeActivity home = startHome();
        assertEquals(home.getString(R.string.err_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getRowCount("animal_table"));
    }

    @Test
    public void eachMenuItemFiresItsIntent() throws Exception {
        HomeActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.action_more);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        shadowOf(home).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=com.az.animals"));

        shadowOf(home).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_text)));

        shadowOf(home).clickMenuItem(R.id.action_report);
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto", report.getScheme());
        assertEquals("feedback@mail.example", report.getData().getSchemeSpecificPart());
    }

    @Test
    public void eachGridEntryOpensItsScreenAndShowsTheAd() throws Exception {
        HomeActivity home = startHome();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.mRecyclerView);
        Class<?>[] screens = {ActivityOne.class, ActivityOne.class, GroupActivity.class, GroupActivity.class, GroupActivity.class, ActivityTwo.class};
        for (int position = 0; position < 6; position++) {
            int shown = FullScreenAd.getShownCount();
            tapRow(grid, position);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[position].getName(), next.getComponent().getClassName());
            if (position < 2) {
                assertEquals(position, next.getIntExtra("position", -1));
            } else if (position < 5) {
                assertEquals(position - 2, next.getIntExtra("option", -1));
            }
            assertEquals(shown + 1, FullScreenAd.getShownCount());
        }
    }

    @Test
    public void removeAdsUnpaidKeepsTheAdAndAnOwnedPurchaseStopsIt() throws Exception {
        HomeActivity home = startHome();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.mRecyclerView);
        shadowOf(home).clickMenuItem(R.id.action_remove_ads);
        assertEquals(home.getString(R.string.err_purchase), ShadowToast.getTextOfLatestToast());
        int shown = FullScreenAd.getShownCount();
        tapRow(grid, 0);
        assertEquals(shown + 1, FullScreenAd.getShownCount());

        setRemoveAdsOwned(true);
        home = startHome();
        assertTrue(db().getPreferenceFlag("remove_ads"));
        tapRow((RecyclerView) home.findViewById(R.id.mRecyclerView), 0);
        assertEquals(shown + 1, FullScreenAd.getShownCount());
    }

    @Test
    public void updatingAPreferenceChangesItsValue() throws Exception {
        db().savePreferenceFlag("remove_ads", false);
        db().updatePreference("remove_ads", "1");
        assertTrue(db().getPreferenceFlag("remove_ads"));
    }
}
