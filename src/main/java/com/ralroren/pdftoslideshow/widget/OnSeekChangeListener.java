/*
 * IndicatorSeekBar calls onStartTrackingTouch on touch down, onSeeking on each changed whole step,
 * and onStopTrackingTouch on release or cancel.
 */
package com.ralroren.pdftoslideshow.widget;

/**
 * Told when the user touches, drags and lets go of an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {
  void onSeeking(SeekParams seekParams);

  void onStartTrackingTouch(IndicatorSeekBar seekBar);

  void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
