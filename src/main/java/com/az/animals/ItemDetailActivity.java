/*
 * Detail screen for the animal held in ClassGetSet, shown as a collapsing header image above
 * description and detail text. The first image URL is decoded from the animal's JSON images field,
 * shown through the shared AppController options and listener, and loaded a second time so a
 * Palette can colour the toolbar scrims and both buttons. The share button sends the name and
 * description as text, and the play button opens ImagesActivity. An app-bar offset listener hides
 * both buttons once the header is more than half collapsed.
 */
package com.az.animals;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.az.animals.base.AdsLoadActivity;
import com.az.animals.enitity.Animal;
import com.az.animals.utils.ClassGetSet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemDetailActivity extends AdsLoadActivity implements AppBarLayout.OnOffsetChangedListener {
    private CollapsingToolbarLayout collapsing_toolbar;
    private FloatingActionButton fabShare, fabPlay;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_item_detail;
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
        // ClassGetSet must already hold an animal before this screen opens; name, texts, images
        // and the share text all come from it.
        final Animal animal = ClassGetSet.getAnimal();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);

        }
        ImageView image = findViewById(R.id.ivName);
        TextView tvDescription = findViewById(R.id.tvDescription);
        TextView tvDetails = findViewById(R.id.tvDetails);
        fabShare = findViewById(R.id.fabShare);
        fabPlay = findViewById(R.id.fabPlay);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(this);
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar);
        collapsing_toolbar.setTitle(animal.getAnimalName());
        // A transparent expanded title keeps the name hidden over the image, so it appears only in
        // the collapsed toolbar.
        collapsing_toolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        try {
            // The images field is a JSON array of objects with a "url" key. A bad entry leaves its
            // slot null. A bad or empty array skips both image and palette, but the texts below
            // are still filled.
            JSONArray mainArray = new JSONArray(animal.getImagesURL());
            String[] imageUrls = new String[mainArray.length()];
            for (int i = 0; i < mainArray.length(); i++) {
                try {
                    JSONObject imagesObject = mainArray.getJSONObject(i);
                    imageUrls[i] = imagesObject.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (imageUrls.length > 0) {
                // Shows the image with the shared stub and cache options; the shared listener
                // fades it in on its first display.
                imageLoader.displayImage(imageUrls[0], image, AppController.getInstance().getOptions(), AppController.getInstance().getListener());

                // A second load of the same URL only supplies the bitmap for the palette; the
                // start, fail and cancel callbacks do nothing, so a failed load keeps the default
                // colours.
                imageLoader.loadImage(imageUrls[0], new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Palette generation runs in the background, and onGenerated then applies
                        // the colours.
                        Palette.from(loadedImage).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(@NonNull Palette palette) {
                                applyPalette(palette);
                            }
                        });
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvDescription.setText(animal.getDescription());
        tvDetails.setText(animal.getAnimalDetails());
        fabPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ItemDetailActivity.this, ImagesActivity.class);
                startActivity(i);
            }
        });
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareText = "Name : " + animal.getAnimalName() + "\nDescription : " + animal.getDescription() + "\n\n\nDownload Link : https://play.google.com/store/apps/details?id=" + getPackageName();
                shareTextUrl(shareText);
            }
        });
    }

    /**
     * Each swatch falls back to a theme colour when the image lacks it: the muted swatch falls
     * back to primary for the content scrim, and dark muted falls back to primary_dark for the
     * status-bar scrim.
     */
    private void applyPalette(Palette palette) {
        int primaryDark = getResources().getColor(R.color.primary_dark);
        int primary = getResources().getColor(R.color.primary);
        collapsing_toolbar.setContentScrimColor(palette.getMutedColor(primary));
        collapsing_toolbar.setStatusBarScrimColor(palette.getDarkMutedColor(primaryDark));
        updateBackground(fabPlay, palette);
        updateBackground(fabShare, palette);
        // Resumes any shared-element enter transition once the colours are set.
        supportStartPostponedEnterTransition();
    }

    private void updateBackground(FloatingActionButton fab, Palette palette) {
        // The vibrant swatch, or the accent colour when the image has none, tints both buttons.
        int vibrantColor = palette.getVibrantColor(getResources().getColor(R.color.accent));

        fab.setBackgroundTintList(ColorStateList.valueOf(vibrantColor));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        // Returns true for every item, so no menu selection reaches the superclass.
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Hide the buttons once the app bar is more than half collapsed
        if (appBarLayout.getHeight() / 2 < -verticalOffset) {
            fabShare.setVisibility(View.GONE);
            fabPlay.setVisibility(View.GONE);
        } else {
            fabShare.setVisibility(View.VISIBLE);
            fabPlay.setVisibility(View.VISIBLE);
        }
    }
}
