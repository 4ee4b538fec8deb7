// Stand-in for Google Play Billing (not rebuilt). It connects with OK and answers unpaid: no
// purchases, no product details, and every purchase flow ends with USER_CANCELED. Only a test's
// own call to one of the ...ForTesting methods makes products or purchases exist. Answers are
// posted to the main looper, as the library calls back.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
  private static final List<Purchase> ownedPurchases = new ArrayList<>();
  private static final List<SkuDetails> products = new ArrayList<>();
  private static boolean purchaseFlowsSucceed = false;

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  /** Test hook: a purchase the store reports as owned. */
  public static synchronized void addPurchaseForTesting(Purchase purchase) {
    ownedPurchases.add(purchase);
  }

  /** Test hook: a product the store describes. */
  public static synchronized void addSkuDetailsForTesting(SkuDetails skuDetails) {
    products.add(skuDetails);
  }

  /** Test hook: whether purchase flows end in a completed purchase. */
  public static synchronized void setPurchaseFlowsSucceedForTesting(boolean succeed) {
    purchaseFlowsSucceed = succeed;
  }

  /** Test hook: back to an unpaid store. */
  public static synchronized void resetForTesting() {
    ownedPurchases.clear();
    products.clear();
    purchaseFlowsSucceed = false;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener listener) {
    // Always answers OK in this stub, and onBillingServiceDisconnected is never called, whereas
    // Play Billing can fail to connect or drop the connection.
    mainHandler.post(() -> listener.onBillingSetupFinished(
        new BillingResult(BillingResponseCode.OK)));
  }

  public void endConnection() {}

  /**
   * skuType is ignored here, so every owned purchase comes back, while Play Billing lists only
   * purchases of the asked type.
   */
  public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
    List<Purchase> answer;
    synchronized (BillingClient.class) {
      answer = new ArrayList<>(ownedPurchases);
    }
    mainHandler.post(() -> listener.onQueryPurchasesResponse(
        new BillingResult(BillingResponseCode.OK), answer));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    queryPurchasesAsync(params.productType, listener);
  }

  /**
   * params.skuType is ignored here and products match by ID alone, whereas Play Billing looks them
   * up within that type.
   */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    List<SkuDetails> answer = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (SkuDetails details : products) {
        if (params.skus.contains(details.getSku())) {
          answer.add(details);
        }
      }
    }
    mainHandler.post(() -> listener.onSkuDetailsResponse(
        new BillingResult(BillingResponseCode.OK), answer));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    boolean succeed;
    synchronized (BillingClient.class) {
      succeed = purchaseFlowsSucceed;
    }
    if (!succeed || params.skuDetails == null) {
      mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
          new BillingResult(BillingResponseCode.USER_CANCELED), null));
      return new BillingResult(BillingResponseCode.OK);
    }
    try {
      JSONObject json = new JSONObject()
          .put("productId", params.skuDetails.getSku())
          .put("purchaseState", Purchase.PurchaseState.PURCHASED);
      Purchase purchase = new Purchase(json.toString(), "");
      addPurchaseForTesting(purchase);
      List<Purchase> bought = new ArrayList<>();
      bought.add(purchase);
      mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
          new BillingResult(BillingResponseCode.OK), bought));
      return new BillingResult(BillingResponseCode.OK);
    } catch (JSONException e) {
      return new BillingResult(BillingResponseCode.ERROR);
    }
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * A null listener is accepted here, while Play Billing's build throws IllegalArgumentException
     * when no purchases-updated listener was set.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;

    private BillingResponseCode() {}
  }

  public static final class SkuType {
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    private SkuType() {}
  }
}
