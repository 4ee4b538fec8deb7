// Stand-in for the Google User Messaging Platform: consent is always known and ads may be
// requested; no privacy options form is required.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
  public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    // Succeeds at once and never calls onFailure, while the real SDK waits on a network fetch.
    onSuccess.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return true;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }
}
