// Replacement for mobile-ffmpeg: receives ffmpeg's progress.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
  void apply(Statistics statistics);
}
