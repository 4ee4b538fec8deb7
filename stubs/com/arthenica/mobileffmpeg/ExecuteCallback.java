// Replacement for mobile-ffmpeg (Android-native): called when an async run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
  void apply(long executionId, int returnCode);
}
