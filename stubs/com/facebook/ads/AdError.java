// Stand-in for Facebook Audience Network: an ad error.
package com.facebook.ads;

public class AdError {
  public static final AdError NO_FILL = new AdError(1001, "No fill (ads stand-in)");

  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorMessage = errorCode + ": " + errorMessage;
  }

  @Override
  public String toString() {
    return errorMessage;
  }
}
