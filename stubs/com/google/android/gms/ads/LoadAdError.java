// Stand-in for the Google Mobile Ads SDK: the error every load reports here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
  public static final int ERROR_CODE_NO_FILL = 3;

  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** No ad fills in the stand-in: the failure is posted to the main looper, as the SDK calls back. */
  public static void postNoFill(Runnable failure) {
    new Handler(Looper.getMainLooper()).post(failure);
  }

  public static LoadAdError noFill() {
    return new LoadAdError(ERROR_CODE_NO_FILL, "No fill (ads stand-in)", "com.google.android.gms.ads");
  }
}
