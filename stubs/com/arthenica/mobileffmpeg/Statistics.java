// Replacement for mobile-ffmpeg: the progress ffmpeg reports, time in milliseconds.
package com.arthenica.mobileffmpeg;

public class Statistics {
  private final int time;

  public Statistics(int time) {
    this.time = time;
  }

  public int getTime() {
    return time;
  }
}
