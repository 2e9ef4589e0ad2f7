/*
 * Shows the photos of the animal held in ClassGetSet in a swipeable pager, one ImageView per photo
 * URL. initializeControls titles the toolbar with the animal's name and parses the animal's images
 * JSON into a list of URLs. The pager adapter then reads that list for its page count and for each
 * page's image.
 */
package com.az.animals;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.az.animals.base.AdsLoadActivity;
import com.az.animals.enitity.Animal;
import com.az.animals.utils.ClassGetSet;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * One page for each "url" in the images JSON of ClassGetSet.getAnimal().
 */
public class ImagesActivity extends AdsLoadActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_images;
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
        // The animal comes from the static holder rather than the intent, so it must be set before
        // this screen is created; its name is read without a null check.
        Animal animal = ClassGetSet.getAnimal();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBarWithTitle(toolbar, animal.getAnimalName());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        final ArrayList<String> imageUrls = new ArrayList<String>();
        // The images text is read as a JSON array of objects, each giving one page through its
        // "url" key.
        try {
            JSONArray mainArray = new JSONArray(animal.getImagesURL());
            for (int i = 0; i < mainArray.length(); i++) {
                imageUrls.add(mainArray.getJSONObject(i).getString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ViewPager viewPager = findViewById(R.id.vpImages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Zero when the array was empty or parsing failed on its first entry, which leaves
                // an empty pager.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagesActivity.this);
                // The app-wide image loader fetches the URL into the view asynchronously, using
                // the shared display options and listener.
                AppController.getInstance().getImageLoader().displayImage(imageUrls.get(position), imageView,
                        AppController.getInstance().getOptions(), AppController.getInstance().getListener());
                // The adapter has to add the view to the container itself before returning it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, keeping the pager's children
                // in step with its live pages.
                container.removeView((View) object);
            }
        });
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
}
