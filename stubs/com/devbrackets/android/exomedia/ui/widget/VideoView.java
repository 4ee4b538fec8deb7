// Replacement for ExoMedia's VideoView (not served here): the same calls, handed on to
// android.widget.VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {
  private final android.widget.VideoView player;
  private Uri videoUri;

  /**
   * Only the layout-inflation constructor exists here; ExoMedia's VideoView also offers one taking
   * just a Context.
   */
  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    player = new android.widget.VideoView(context);
    addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
        Gravity.CENTER));
  }

  public void setMedia(Uri uri) {
    videoUri = uri;
    player.setVideoURI(uri);
  }

  public Uri getVideoUri() {
    return videoUri;
  }

  public void setOnPreparedListener(OnPreparedListener listener) {
    player.setOnPreparedListener(mp -> listener.onPrepared());
  }

  public void start() {
    player.start();
  }

  public void pause() {
    player.pause();
  }

  public void stop() {
    player.stopPlayback();
  }
}
