// Stand-in for the Google Mobile Ads SDK (not rebuilt): initialising succeeds at once and no ad
// ever fills, so the app's own fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) {
      // Runs at once on the caller's thread with a bare Object, while the SDK calls back later
      // with an InitializationStatus.
      listener.onInitializationComplete(new Object());
    }
  }
}
