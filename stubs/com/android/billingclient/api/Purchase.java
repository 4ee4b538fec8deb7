// Stand-in for Google Play Billing: a purchase, read from its JSON ("productId" or "productIds",
// "purchaseState" as one of PurchaseState).
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  private final String originalJson;
  private final JSONObject json;

  /**
   * The signature is ignored in this stub, while Play Billing's Purchase keeps it for
   * getSignature.
   */
  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray ids = json.optJSONArray("productIds");
    if (ids != null) {
      for (int i = 0; i < ids.length(); i++) {
        skus.add(ids.optString(i));
      }
    } else if (json.has("productId")) {
      skus.add(json.optString("productId"));
    }
    return skus;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {}
  }
}
