// Replacement for ExoMedia's video view API (not served here): called once the media is ready.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
  void onPrepared();
}
