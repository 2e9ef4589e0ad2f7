package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's billing client, which cannot be had here. It reaches no store:
 * nothing is owned and every purchase flow answers unpaid.
 */
public class BillingClient {
    private static final List<String> purchased = new ArrayList<String>();

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean paid);
    }

    public List<String> queryPurchases() {
        return new ArrayList<String>(purchased);
    }

    public void launchPurchaseFlow(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(productId, false);
    }
}
