/*
 * Application subclass that builds the shared services when the process starts: the local database
 * manager, one image-loader setup and a listener that fades images in. Activities reach these
 * through the static getInstance accessor. Because onCreate runs before any activity, the getters
 * return initialised objects to screens. Images shown with these options and this listener fade in
 * the first time each URL appears, and an out-of-memory failure empties both image caches.
 */
package com.az.animals;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.az.animals.database.LocalDatabaseManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppController extends Application {
    /**
     * One listener instance is shared by every caller of getListener, so its record of which URLs
     * have already faded in covers the whole app.
     */
    private ImageLoadingListener listener = new AnimateFirstDisplayListener();
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private static AppController mInstance;
    private LocalDatabaseManager dbManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else so getInstance returns this object to any screen; before
        // onCreate runs it returns null.
        mInstance = this;
        dbManager = LocalDatabaseManager.getInstance(this);
        // The stub drawable covers loading, empty-URI and failed states. Bitmaps are cached in
        // memory and on disk, and EXIF orientation is applied.
        options = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.drawable.stub_image)
                .showImageForEmptyUri(R.drawable.stub_image)
                .showImageOnFail(R.drawable.stub_image).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        imageLoader = ImageLoader.getInstance();
        // The loader must be initialised here before any displayImage call; the default
        // configuration is built from the application context, not an activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }
    public static synchronized AppController getInstance() {
        return mInstance;

    }

    public ImageLoader getImageLoader () {
        return imageLoader;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public ImageLoadingListener getListener() {
        return listener;
    }

    public LocalDatabaseManager getDbManager() {
        return dbManager;
    }


    /**
     * Fades an image in only the first time its URI finishes loading, and clears the loader's
     * caches when a load runs out of memory.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Static and process-wide, so the list is never cleared and grows by one entry per
         * distinct URI. The synchronized wrapper makes single calls thread-safe, but contains
         * followed by add is not one atomic step.
         */
        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());


        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap
                loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Example: the first load of URL X finds it missing, fades in over 500 ms and
                // records X; a later load of X finds it present and shows the image without the
                // animation.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason
                failReason) {
            super.onLoadingFailed(imageUri, view, failReason);

            // Only OUT_OF_MEMORY reacts; every other failure type leaves the caches as they are
            // and the stub image remains from the options.
            switch (failReason.getType()) {
                case OUT_OF_MEMORY:
                    ImageLoader.getInstance().clearDiskCache();
                    ImageLoader.getInstance().clearMemoryCache();
                    break;
                default:
                    break;
            }
        }
    }
}
