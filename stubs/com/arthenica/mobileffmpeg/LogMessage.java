// Replacement for mobile-ffmpeg: one line of ffmpeg's output.
package com.arthenica.mobileffmpeg;

public class LogMessage {
  private final String text;

  public LogMessage(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
