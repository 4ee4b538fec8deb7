// Stand-in for the Google Mobile Ads SDK: the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(Object initializationStatus);
}
