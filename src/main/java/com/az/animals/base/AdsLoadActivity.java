package com.az.animals.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.az.animals.AppController;
import com.az.animals.R;
import com.az.animals.communications.DoInBackground;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ads.FullScreenAd;
import billing.BillingClient;

/**
 * Base of every screen. onCreate sets the layout, then calls initializeControls() and
 * attachListeners(). It also holds the toolbar, intent and request helpers, the full-screen ad
 * and the remove-ads purchase.
 */
public abstract class AdsLoadActivity extends AppCompatActivity implements DoInBackground.OnPostExecutionListener {
    /**
     * Product id of the remove-ads purchase, and the preference key that records whether it is
     * owned.
     */
    private static final String REMOVE_ADS = "remove_ads";
    private ProgressDialog progressDialog;
    private FullScreenAd fullScreenAd;
    private BillingClient billingClient;

    protected abstract int getLayoutResourceId();

    protected abstract boolean shouldLoadFullScreen();

    protected abstract void attachListeners();

    protected void initializeControls() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        if (shouldLoadFullScreen()) {
            fullScreenAd = new FullScreenAd();
            fullScreenAd.load();
        }
        initializeControls();
        attachListeners();
    }

    protected void setToolBarWithTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    protected void openWebsite(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    protected void openRateUs() {
        openWebsite("https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    protected void sendEmail(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(intent);
    }

    protected void shareTextUrl(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the text is a JSON object or array; null and plain text give false.
     */
    protected boolean isJSONString(String text) {
        if (text == null) {
            return false;
        }
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Shows a progress dialog and GETs the URL. The answer comes back through onPostExecution
     * with the given code.
     */
    protected void callGetMethod(int code, String url) {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
        new DoInBackground(url, code, this).execute();
    }

    @Override
    public void onPostExecution(String response, int code) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the ad loaded in onCreate, unless the remove-ads purchase is owned.
     */
    protected void showFullScreenAd() {
        if (fullScreenAd != null && fullScreenAd.isLoaded()
                && !AppController.getInstance().getDbManager().getPreferenceFlag(REMOVE_ADS)) {
            fullScreenAd.show();
        }
    }

    /**
     * Asks the store which purchases are owned and keeps the answer for showFullScreenAd.
     */
    protected void initializeInApp() {
        billingClient = new BillingClient();
        AppController.getInstance().getDbManager().savePreferenceFlag(REMOVE_ADS,
                billingClient.queryPurchases().contains(REMOVE_ADS));
    }

    protected void startSingleCategoryInApp() {
        billingClient.launchPurchaseFlow(this, REMOVE_ADS, new BillingClient.PurchaseListener() {
            @Override
            public void onPurchaseResult(String productId, boolean paid) {
                if (paid) {
                    AppController.getInstance().getDbManager().savePreferenceFlag(REMOVE_ADS, true);
                    showToast(getString(R.string.ads_removed));
                } else {
                    showToast(getString(R.string.err_purchase));
                }
            }
        });
    }
}
