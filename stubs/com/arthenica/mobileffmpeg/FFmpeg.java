// Replacement for mobile-ffmpeg (its library is Android-native): runs the machine's ffmpeg with
// the same arguments as a real process and reports its exit code, output and progress.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpeg {
  private static final AtomicLong executionIds = new AtomicLong(3000);
  private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

  private FFmpeg() {}

  public static int execute(String[] arguments) {
    return run(arguments);
  }

  public static long executeAsync(String[] arguments, ExecuteCallback callback) {
    long executionId = executionIds.incrementAndGet();
    Thread worker = new Thread(() -> {
      int returnCode = run(arguments);
      if (callback != null) {
        callback.apply(executionId, returnCode);
      }
    }, "ffmpeg-" + executionId);
    worker.start();
    return executionId;
  }

  private static int run(String[] arguments) {
    // ffmpeg is started as a child process found on the machine's path, while mobile-ffmpeg runs
    // its bundled native library inside the app's own process.
    List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
    command.addAll(Arrays.asList(arguments));
    StringBuilder output = new StringBuilder();
    try {
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      // ffmpeg ends progress lines with '\r' and other lines with '\n'.
      try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
          if (c == '\n' || c == '\r') {
            emit(line.toString(), output);
            line.setLength(0);
          } else {
            line.append((char) c);
          }
        }
        emit(line.toString(), output);
      }
      int returnCode = process.waitFor();
      Config.setLastCommandOutput(output.toString());
      return returnCode;
    } catch (IOException e) {
      Config.setLastCommandOutput(output + e.toString());
      return 1;
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      Config.setLastCommandOutput(output.toString());
      return 255;
    }
  }

  private static void emit(String line, StringBuilder output) {
    if (line.isEmpty()) {
      return;
    }
    output.append(line).append('\n');
    Config.log(line);
    Matcher m = TIME.matcher(line);
    if (m.find()) {
      String fraction = (m.group(4) + "00").substring(0, 3);
      long millis = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
          + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(fraction);
      Config.statistics((int) millis);
    }
  }
}
