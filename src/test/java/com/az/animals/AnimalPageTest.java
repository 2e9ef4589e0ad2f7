/*
 * Robolectric tests of an animal's page. Each test opens the page the way a user would: it taps a
 * row in a letter tab of the A to Z screen and builds the screen from the intent that tap started.
 * The tests then check the page's texts and first photo download, the share and photos buttons,
 * and the buttons hiding as the app bar collapses. Each test calls startHome first, so the
 * launcher's download has finished before any list is read.
 */
package com.az.animals;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.az.animals.constants.Globals;
import com.az.animals.enitity.AnimalObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh stub server and reset app state from AppTest's before and after hooks.
 */
public class AnimalPageTest extends AppTest {

    /** Starts the app and opens the tiger's page from the T tab. */
    private ItemDetailActivity openTiger() throws Exception {
        startHome();
        // Index 19 is the T tab, since the tabs count from 'A' at 0.
        return openFirstAnimal(19);
    }

    /** Taps the first animal in the letter's tab of the A to Z screen and opens the page that the tap starts. */
    private ItemDetailActivity openFirstAnimal(int letter) throws Exception {
        // Position 0 makes every tab list the animals whose Category is that tab's letter.
        ActivityOne letters = Robolectric.buildActivity(ActivityOne.class, new Intent().putExtra("position", 0)).setup().get();
        tapRow(letterList(letters, letter), 0);
        // Under Robolectric the tap only records the intent it started, so the test builds the
        // next screen from that intent itself.
        Intent next = shadowOf(letters).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so initializeControls has filled the page before
        // the asserts.
        return Robolectric.buildActivity(ItemDetailActivity.class, next).setup().get();
    }

    @Test
    public void anAnimalsPageShowsItsNameTextsAndFirstPhoto() throws Exception {
        ItemDetailActivity detail = openTiger();
        assertEquals("Tiger", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals("The largest cat, striped orange and black.", ((TextView) detail.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("Length: 2.5 to 3.9 m. Diet: deer and wild pigs.", ((TextView) detail.findViewById(R.id.tvDetails)).getText().toString());
        // The URL is built on the server base that AppTest points the app at. Since images load
        // asynchronously, the test waits until the image loader's disk cache holds this photo
        // rather than inspecting the view.
        final String firstPhoto = Globals.BASE_URL + "T/Tiger/a (1).jpg";
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                File cached = ImageLoader.getInstance().getDiskCache().get(firstPhoto);
                return cached != null && cached.exists();
            }
        });
    }

    @Test
    public void anAnimalWithNoPhotosStillShowsItsPage() throws Exception {
        startHome();
        AnimalObject noPhotos = new AnimalObject();
        noPhotos.setIndex_id(100);
        noPhotos.setCategory("Q");
        noPhotos.setAnimalName("Quokka");
        noPhotos.setDescription("A small wallaby.");
        // Inserted straight into the local database with no images text, so the Q tab, index 16,
        // has it as its first row.
        AppController.getInstance().getDbManager().insertAnimalObject(noPhotos);
        ItemDetailActivity detail = openFirstAnimal(16);
        assertEquals("A small wallaby.", ((TextView) detail.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void theShareButtonSharesTheNameAndDescription() throws Exception {
        ItemDetailActivity detail = openTiger();
        detail.findViewById(R.id.fabShare).performClick();
        // The SEND intent is wrapped in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Tiger") && text.contains("The largest cat, striped orange and black."));
    }

    @Test
    public void thePhotosButtonOpensAPageForEachPhoto() throws Exception {
        ItemDetailActivity detail = openTiger();
        detail.findViewById(R.id.fabPlay).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), next.getComponent().getClassName());
        ImagesActivity photos = Robolectric.buildActivity(ImagesActivity.class, next).setup().get();
        // One page per photo URL: three are expected for the tiger in the stub data.
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.vpImages)).getAdapter().getCount());
    }

    @Test
    public void collapsingTheAppBarPastHalfHidesTheButtons() throws Exception {
        ItemDetailActivity detail = openTiger();
        AppBarLayout appBar = (AppBarLayout) detail.findViewById(R.id.app_bar_layout);
        // Collapses without animation, then idles the looper briefly so the offset callbacks run
        // before visibility is checked.
        appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, detail.findViewById(R.id.fabShare).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.fabPlay).getVisibility());
        // Expanding again must bring the share button back, so the hiding is shown to be
        // reversible.
        appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fabShare).getVisibility());
    }
}
