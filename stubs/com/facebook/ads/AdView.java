// Stand-in for Facebook Audience Network: a banner view that never fills; each load reports
// onError with NO_FILL on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
  /**
   * placementId and adSize are ignored in this stub, while the real AdView requests an ad of that
   * size for that placement.
   */
  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
  }

  public AdViewLoadConfigBuilder buildLoadAdConfig() {
    return new AdViewLoadConfigBuilder();
  }

  public void loadAd(AdViewLoadConfig config) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (config.listener != null) {
        config.listener.onError(this, AdError.NO_FILL);
      }
    });
  }

  @Override
  public void destroy() {}

  public static final class AdViewLoadConfig {
    private final AdListener listener;

    private AdViewLoadConfig(AdListener listener) {
      this.listener = listener;
    }
  }

  public static final class AdViewLoadConfigBuilder {
    private AdListener listener;

    public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public AdViewLoadConfig build() {
      return new AdViewLoadConfig(listener);
    }
  }
}
