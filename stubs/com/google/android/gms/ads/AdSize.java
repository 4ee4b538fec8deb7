// Stand-in for the Google Mobile Ads SDK: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
  public AdSize(int width, int height) {}

  /**
   * Height is fixed at 50 here, while the SDK derives it from the screen.
   */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, 50);
  }
}
