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

  static void log(long executionId, String line) {
    LogCallback callback = logCallback;
    if (callback != null) {
      callback.apply(new LogMessage(executionId, line));
    }
  }

  static void statistics(long executionId, int timeMillis) {
    StatisticsCallback callback = statisticsCallback;
    if (callback != null) {
      callback.apply(new Statistics(executionId, timeMillis));
    }
  }

  static void setLastCommandOutput(String output) {
    lastCommandOutput = output;
  }
}
