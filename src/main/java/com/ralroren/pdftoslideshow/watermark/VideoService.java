/*
 * Runs FFmpeg jobs in an Android service that stamp a logo image onto either one media file or a
 * list of images, as chosen by extras on the starting intent. onStartCommand reads the job kind
 * and calls addWatermarkToVideo, which starts one asynchronous command, or addwaterMark, which
 * handles the list one image at a time by calling itself again from each job's completion
 * callback. Each finished output goes to the media scanner. The scan callback tells the optional
 * OnWatermarkAdding listener and stops the service once the single job, or the last image, has
 * been scanned. Bound clients reach the running instance through VideoSeviceBinder and register
 * that listener with setwatermarkservice; the FFmpeg and scan callbacks read the listener later.
 */
package com.ralroren.pdftoslideshow.watermark;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Used both as a started service, which carries the work, and as a bound service, which lets a
 * client attach the listener.
 */
public class VideoService extends Service {
    /**
     * Created once in onCreate and returned by every onBind call, so all clients get the same
     * binder.
     */
    private VideoSeviceBinder seviceBinder;
    /**
     * Listener told after each scanned output. It may stay null, and every use checks for that. It
     * is public, so it can be set directly or through setwatermarkservice.
     */
    public OnWatermarkAdding onwatermark;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("service", "onCreate");
        // Built here so that onBind only has to hand out the existing instance.
        seviceBinder = new VideoSeviceBinder();
    }

    /**
     * Replaces any earlier listener. The field is read inside the scan callbacks at call time, so
     * a listener set while a job is running still gets that job's message if the scan has not
     * finished yet.
     */
    public void setwatermarkservice(OnWatermarkAdding onwatermark) {
        this.onwatermark = onwatermark;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("service", "onStartCommand");

        // The job kind picks the branch: watermarkonvideo for one input file, watermarkonimage for
        // a list. Any other value starts nothing, and no stopSelf is reached from this request.
        String  watermarklist   = intent.getStringExtra("watermarktype");
        if (watermarklist.equals("watermarkonvideo")) {
            // inputPath is the media to mark, selectedfilepath the logo image, outputPath the
            // destination, and type must be gif or pic for addWatermarkToVideo to run anything.
            String  inputpath = intent.getStringExtra("inputPath");
            String selectedfilepath = intent.getStringExtra("selectedfilepath");
            String outputFilepath = intent.getStringExtra("outputPath");
            String watermark_position = intent.getStringExtra("watermark_position");
            String  filetype = intent.getStringExtra("type");
            addWatermarkToVideo(inputpath, selectedfilepath, outputFilepath, watermark_position, filetype);

        }else if (watermarklist.equals("watermarkonimage")){

            String selectedfilepath = intent.getStringExtra("selectedfilepath");
            String watermark_position = intent.getStringExtra("watermark_position");
            // This same ArrayList is consumed later: addwaterMark removes each entry once its
            // image has finished, and the scan callback watches it to know when to stop.
            ArrayList<String> imageslist = intent.getStringArrayListExtra("imageslist");

            addwaterMark(imageslist,selectedfilepath,watermark_position);

        }


        // START_NOT_STICKY means the system does not restart the service to redo the work if the
        // process is killed mid-job, so unfinished jobs are dropped.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Running FFmpeg jobs are not cancelled here; their callbacks may still fire after this
        // point.
        super.onDestroy();
        Log.e("service", "onDestroy");

    }

    /**
     * Gives out the shared binder so a client can call getService and then register its listener.
     */
    public IBinder onBind(Intent intent) {
        Log.e("service", "onBind");

        return this.seviceBinder;
    }


    /**
     * Picks one of two command families by filetype and one of seven positions in each. An unknown
     * filetype or position runs no command. A job reports back only through sendbordcast, and only
     * when FFmpeg returns 0.
     */
    private void addWatermarkToVideo(String inputPath, String selectedfilepath, String outputFilepath, String watermark_position, String filetype) {

         // -ignore_loop 0 sits after the first input and before the second -i, so it applies to
         // the logo input. It makes the GIF demuxer follow the file's own loop count instead of
         // playing it once.
         if (filetype.equals("gif")){

         // TextUtils.equals accepts null, so a missing position matches no branch instead of
         // throwing here.
         if (TextUtils.equals(watermark_position, "topleft")){
             Log.e("service", "" + inputPath);
             Log.e("service", "" + selectedfilepath);
             Log.e("service", "" + outputFilepath);
             // The logo is forced to 100x100 px and placed 10 px from the top and left. -b:v 20M
             // asks for about 20 Mbit/s video, -c:a copy passes the audio through without
             // re-encoding, and -y overwrites an existing output file.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=10:10:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 // executeAsync returns before the job ends. The callback gets FFmpeg's return
                 // code later, and any code other than 0 leads to nothing further: no scan, no
                 // listener call and no stopSelf.
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                }
             });
             // Installed after the job has started. It forwards each FFmpeg log message to Logcat
             // under the tag ffmpeglog.
             Config.enableLogCallback(new LogCallback() {
                 public void apply(LogMessage message) {
                     Log.e("ffmpeglog", "" +message);
                 }
             });
         }catch (Exception e)

         {

         }
        }else if (TextUtils.equals(watermark_position, "topright")) {

             // scale2ref sizes input 1 against input 0: the logo gets one fifth of the video
             // height and keeps its display aspect ratio. For example, a 1080-high video with a
             // 2:1 logo gives a 432x216 logo. No y is given, so overlay uses 0 and the logo sits
             // flush with the top-right corner; shortest=1 ends the output with the video.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex","[1][0]scale2ref=oh*mdar:ih*0.2[logo][video];[video][logo]overlay=(main_w-overlay_w):shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         } else if (TextUtils.equals(watermark_position, "centerleft")) {
             // Logo 10 px from the left and centred vertically; on a 1920x1080 video, y =
             // (1080-100)/2 = 490.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl],[0:v][ovrl]overlay=10:(H-h)/2:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         } else if (TextUtils.equals(watermark_position, "center")) {

             // Centred on both axes; on a 1920x1080 video, x = (1920-100)/2 = 910 and y = 490.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=(W-w)/2:(H-h)/2:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         } else if (TextUtils.equals(watermark_position, "centerright")) {

             // Logo 10 px from the right edge and centred vertically; on a 1920x1080 video, x =
             // 1920-100-10 = 1810.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=W-w-10:(H-h)/2:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         } else if (TextUtils.equals(watermark_position, "bottomleft")) {

             // Logo 10 px from the left and bottom edges; on a 1920x1080 video, y = 1080-100-10 =
             // 970.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=10:H-h-10:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         } else if (TextUtils.equals(watermark_position, "bottomright")) {

             // Logo 10 px from the right and bottom edges; on a 1920x1080 video its top-left
             // corner lands at 1810,970.
             String[] command = {"-i",inputPath, "-ignore_loop", "0", "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=W-w-10:H-h-10:0:shortest=1", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
             try {
                 FFmpeg.executeAsync(command, new ExecuteCallback() {
                     public void apply(long executionId, int returnCode) {

                         if (returnCode == 0) {
                             File file = new File(outputFilepath);
                             sendbordcast(file);
                         }
                     }
                 });
                 Config.enableLogCallback(new LogCallback() {
                     public void apply(LogMessage message) {
                         Log.e("ffmpeglog", "" +message);
                     }
                 });
             }catch (Exception e)

             {

             }

         }
     }else if (filetype.equals("pic")) {


            // The pic commands carry no -ignore_loop or shortest option. Otherwise they mirror the
            // gif branch, except that topright writes y as 0 and centerright uses a 20 px margin.
            if (TextUtils.equals(watermark_position, "topleft")){

                // Same 100x100 logo with a 10 px margin from the top and left edges.
                String[] commandva = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [watermark], [0:v][watermark]overlay=10:10", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};


                try {
                    FFmpeg.executeAsync(commandva, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" + message);
                        }
                    });
                } catch (Exception e) {

                }
            }else if (TextUtils.equals(watermark_position, "topright")) {

                // Same scale2ref sizing as the gif topright command. A 1000x800 image with a
                // square logo gives a 160x160 logo (800*0.2) at x = 1000-160 = 840, y = 0.
                String[] command = {"-i",inputPath, "-i", selectedfilepath, "-filter_complex","[1][0]scale2ref=oh*mdar:ih*0.2[logo][video];[video][logo]overlay=(main_w-overlay_w):0", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            } else if (TextUtils.equals(watermark_position, "centerleft")) {
                // Logo 10 px from the left and centred vertically; on an 800-high image, y =
                // (800-100)/2 = 350.
                String[] command = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=10:(H-h)/2", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            } else if (TextUtils.equals(watermark_position, "center")) {

                // Centred on both axes; the 100x100 logo's centre meets the image's centre.
                String[] command = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=(W-w)/2:(H-h)/2", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            } else if (TextUtils.equals(watermark_position, "centerright")) {

                // The right margin here is 20 px, not 10 px as in the gif branch; on a 1920-wide
                // image, x = 1920-100-20 = 1800.
                String[] command = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=W-w-20:(H-h)/2", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            } else if (TextUtils.equals(watermark_position, "bottomleft")) {

                // Logo 10 px from the left and bottom edges.
                String[] command = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=10:H-h-10", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            } else if (TextUtils.equals(watermark_position, "bottomright")) {

                // Logo 10 px from the right and bottom edges; on a 1000x800 image its corner lands
                // at 890,690.
                String[] command = {"-i", inputPath, "-i", selectedfilepath, "-filter_complex", "[1:v]scale=100:100 [ovrl], [0:v][ovrl]overlay=W-w-10:H-h-10", "-b:v", "20M", "-c:a", "copy", "-y", outputFilepath};
                try {
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        public void apply(long executionId, int returnCode) {

                            if (returnCode == 0) {
                                File file = new File(outputFilepath);
                                sendbordcast(file);
                            }
                        }
                    });
                    Config.enableLogCallback(new LogCallback() {
                        public void apply(LogMessage message) {
                            Log.e("ffmpeglog", "" +message);
                        }
                    });
                }catch (Exception e)

                {

                }

            }
        }


    }


    // Watermarks the first image, removes it from the list and recurses until the list is empty.
    public void addwaterMark(ArrayList<String> stringList, String selectedfilepath, String watermark_position) {
        // A fresh timestamped path is made on every call, including the final call with an empty
        // list, which still creates the output folder.
        String outputFilepath = getNewIMageFileName();
        // An empty list ends the chain. Stopping the service is left to the scan callback of the
        // last image.
        if (stringList.size() >= 1) {
            if (watermark_position.equals("topleft")){
                // Images get a much larger 1200x1200 logo and a 40 px margin. No encoder or
                // bitrate options are passed, so the output format follows the .png extension of
                // the generated name.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex", "[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=40:40", outputFilepath};

                // This callback ignores returnCode: the head is removed and the chain moves on
                // even if FFmpeg failed, so one bad image does not stall the rest.
                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        // Removal must come before the scan and the next call. The scan callback
                        // stops the service when the list is empty, and the next call reads index
                        // 0 as the next image, so skipping this would reprocess the same image
                        // forever.
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        // The next image starts only from inside this callback, so jobs run one
                        // after another. Because executeAsync returns at once, each call unwinds
                        // instead of stacking up across the list.
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("topright")){

                // Unlike the other image positions, this one scales the logo to 20% of the image
                // height, keeping its aspect ratio, rather than to 1200x1200.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1][0]scale2ref=oh*mdar:ih*0.2[logo][video];[video][logo]overlay=(main_w-overlay_w):0", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);

                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("centerleft")){

                // Logo 40 px from the left and centred vertically; on a 3000-high photo, y =
                // (3000-1200)/2 = 900.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=40:(H-h)/2", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("center")){

                // Centred on both axes. On images smaller than 1200 px the offsets go negative,
                // and the logo is cut off at the edges.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=(W-w)/2:(H-h)/2", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("centerright")){

                // Logo 40 px from the right edge; on a 4000-wide photo, x = 4000-1200-40 = 2760.
                // On a 1000-wide image, x = -240 and part of the logo falls outside.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=W-w-40:(H-h)/2", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("bottomleft")){

                // Logo 40 px from the left and bottom edges; on a 3000-high photo, y =
                // 3000-1200-40 = 1760.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=40:H-h-40", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }else if (watermark_position.equals("bottomright")){

                // Logo 40 px from the right and bottom edges; on a 4000x3000 photo its corner
                // lands at 2760,1760.
                String[] command = {"-i",stringList.get(0), "-i", selectedfilepath, "-filter_complex","[1:v]scale=1200:1200 [ovrl], [0:v][ovrl]overlay=W-w-40:H-h-40", outputFilepath};

                FFmpeg.executeAsync(command, new ExecuteCallback() {
                    public void apply(long executionId, int returnCode) {

                        File file = new File(outputFilepath);
                        stringList.remove(0);
                        sendimagebordcast(file,stringList);
                        addwaterMark(stringList,selectedfilepath,watermark_position);

                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    public void apply(LogMessage message) {
                        Log.e("ffmpeglog", "" +message);
                    }
                });
            }

        }


    }
    /**
     * Ends a single-file job. The media scanner indexes the output so that gallery apps can list
     * it. Only when that scan completes is the listener told and the service stopped.
     */
    public void sendbordcast(File file) {
        // Passing null as the MIME type list lets the scanner infer the type from the file
        // extension.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, (path, uri) -> {

            if (onwatermark != null) {
                onwatermark.onClickedHappened("Water mark Done");
            }
            // stopSelf without a start id stops the service even if other start requests arrived
            // in the meantime, so a second job started meanwhile loses its running service too.
            stopSelf();
        });
    }

    /**
     * Per-image version of sendbordcast. It tells the listener once for every image, but stops the
     * service only when no images are left.
     */
    public void sendimagebordcast(File file, ArrayList<String> stringList) {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
            Log.e("service", "file " + path + " was scanned seccessfully: " + uri);
            if (onwatermark != null) {

                onwatermark.onClickedHappened("Water mark Done");
            }
            // The list is read when the scan completes, not when it was requested. The same
            // ArrayList is passed by reference and keeps shrinking as later images finish, so more
            // than one scan callback may see it empty and call stopSelf.
            if (stringList.size() < 1) {
                stopSelf();
            }
        });
    }


    /**
     * Local binder: getService returns the service object itself, so clients call its methods
     * directly. This works only for clients running in the same process.
     */
    public class VideoSeviceBinder extends Binder {
        public VideoService getService() {
            return VideoService.this;
        }
    }

    /**
     * Callback for finished outputs. The only message the service sends is the fixed text Water
     * mark Done.
     */
    public interface OnWatermarkAdding {
        void onClickedHappened(String message);
    }

    public String getNewIMageFileName() {
        // The name is local time down to milliseconds. The SS field pads milliseconds to at least
        // two digits, so 5 ms prints 05 and 123 ms prints 123. Two calls in the same millisecond
        // would get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date());
        // mkdirs runs on every call and leaves an existing folder as it is.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Water marked Files").mkdirs();
        // The path is rebuilt from the same public DCIM folder, a subfolder name containing spaces
        // and a .png extension. FFmpeg uses that extension to choose the image output format.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Water marked Files" + "/" + timeStamp + ".png";
    }



}
