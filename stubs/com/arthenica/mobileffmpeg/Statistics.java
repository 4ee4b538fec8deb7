// Replacement for mobile-ffmpeg: the progress ffmpeg reports, time in milliseconds.
package com.arthenica.mobileffmpeg;

public class Statistics {
  private final long executionId;
  private final int time;

  public Statistics(long executionId, int time) {
    this.executionId = executionId;
    this.time = time;
  }

  public long getExecutionId() {
    return executionId;
  }

  public int getTime() {
    return time;
  }
}
