// Stand-in for the Google Mobile Ads SDK: a native ad's video controller.
package com.google.android.gms.ads;

public final class VideoController {
  private VideoLifecycleCallbacks videoLifecycleCallbacks;

  public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    return videoLifecycleCallbacks;
  }

  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    this.videoLifecycleCallbacks = callbacks;
  }

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {}
  }
}
