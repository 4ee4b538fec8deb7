// Stand-in for the Google Mobile Ads SDK: an ad error.
package com.google.android.gms.ads;

public class AdError {
  private final String message;

  public AdError(int code, String message, String domain) {
    this.message = code + " " + domain + ": " + message;
  }

  @Override
  public String toString() {
    return message;
  }
}
