/*
 * A value built by IndicatorSeekBar, whose constructor is package-private, each time the rounded
 * progress changes; its fields are final.
 */
package com.ralroren.pdftoslideshow.widget;

/**
 * What an IndicatorSeekBar reports while it is dragged.
 */
public class SeekParams {
  public final IndicatorSeekBar seekBar;
  public final int progress;
  public final boolean fromUser;

  SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
    this.seekBar = seekBar;
    this.progress = progress;
    this.fromUser = fromUser;
  }
}
