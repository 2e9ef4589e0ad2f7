package com.az.animals;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.az.animals.constants.Globals;
import com.az.animals.database.LocalDatabaseManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billing.BillingClient;
import server.AnimalsServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the animals server stand-in for each test and points the app at it; resets what the app
 * keeps in static fields, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AnimalsServer.start(0, Paths.get("stubs/server/animals.tsv"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Globals.BASE_URL = base + "/Animals/";
        Globals.ANIMAL_URL = base + "/animals_a_to_z/index.php/animal/fetch_all";
    }

    @After
    public void stopApp() throws Exception {
        server.stop(0);
        ImageLoader.getInstance().destroy();
        AppController.getInstance().getDbManager().close();
        LocalDatabaseManager.destroy();
        setRemoveAdsOwned(false);
    }

    /**
     * Puts the remove-ads purchase into, or takes it out of, the billing stand-in's owned list,
     * which the app itself has no way to change.
     */
    @SuppressWarnings("unchecked")
    protected static void setRemoveAdsOwned(boolean owned) throws Exception {
        Field field = BillingClient.class.getDeclaredField("purchased");
        field.setAccessible(true);
        List<String> purchased = (List<String>) field.get(null);
        purchased.remove("remove_ads");
        if (owned) {
            purchased.add("remove_ads");
        }
    }

    /**
     * Opens the launcher screen and waits for its download to finish, if it started one.
     */
    protected HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return home;
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Turns the A to Z screen to the letter's tab and gives that tab's list.
     */
    protected static RecyclerView letterList(ActivityOne screen, int letter) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vpLetters);
        pager.setCurrentItem(letter);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, letter)).getView();
    }

    /**
     * The names of a list of animals, in its order.
     */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<String>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /**
     * Taps the row at the position as a person would, scrolling to it first.
     */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
