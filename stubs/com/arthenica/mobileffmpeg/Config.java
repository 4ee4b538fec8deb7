// Replacement for mobile-ffmpeg: the process-wide callbacks and the last run's output. Callbacks
// run on the thread that runs ffmpeg.
package com.arthenica.mobileffmpeg;

public final class Config {
  private static volatile LogCallback logCallback;
  private static volatile StatisticsCallback statisticsCallback;
  private static volatile String lastCommandOutput = "";

  private Config() {}

  public static void enableLogCallback(LogCallback callback) {
    logCallback = callback;
  }

  public static void enableStatisticsCallback(StatisticsCallback callback) {
    statisticsCallback = callback;
  }

  public static String getLastCommandOutput() {
    return lastCommandOutput;
  }

  /**
   * Callbacks fire only when package code calls log or statistics; mobile-ffmpeg drives them from
   * its native side.
   */
  static void log(String line) {
    LogCallback callback = logCallback;
    if (callback != null) {
      callback.apply(new LogMessage(line));
    }
  }

  static void statistics(int timeMillis) {
    StatisticsCallback callback = statisticsCallback;
    if (callback != null) {
      callback.apply(new Statistics(timeMillis));
    }
  }

  static void setLastCommandOutput(String output) {
    lastCommandOutput = output;
  }
}
