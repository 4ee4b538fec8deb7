/*
 * Runs a looping slideshow on a TextureView by drawing decoded page images with a Canvas.
 * setSlideshow loads the list and starts a self-reposting Runnable on the main-looper Handler,
 * which advances the index and redraws after each interval. onPause and onResume cancel or restart
 * that loop, and setFilter changes the Paint used by every later draw. Drawing waits until the
 * surface is available.
 */
package com.ralroren.pdftoslideshow.photomovie.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;

import com.ralroren.pdftoslideshow.photomovie.model.PhotoData;
import com.ralroren.pdftoslideshow.view.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The slideshow preview of the editing screen: shows the pages in order, each for the page time,
 * through the chosen filter, and loops. No GL renderer is used; pages are drawn plainly on the
 * texture, and a transition is shown as a cut.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final List<PhotoData> photos = new ArrayList<>();
  private int pageMillis = 1000;
  private int currentIndex = 0;
  private boolean playing = false;

  /**
   * Advances one page, wrapping with modulo: with 3 photos, index 2 becomes 0. It reposts itself,
   * so a single post keeps the loop going until playing is false or its callbacks are removed.
   */
  private final Runnable nextPage = new Runnable() {
    @Override
    public void run() {
      if (!playing || photos.isEmpty()) {
        return;
      }
      currentIndex = (currentIndex + 1) % photos.size();
      drawCurrent();
      handler.postDelayed(this, pageMillis);
    }
  };

  public GLTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSurfaceTextureListener(this);
  }

  /** Starts the slideshow of photos from the first page, each shown for pageMillis. */
  public void setSlideshow(List<PhotoData> photos, int pageMillis) {
    this.photos.clear();
    this.photos.addAll(photos);
    // Clamped to at least 1 ms, so a zero or negative time still posts with a delay.
    this.pageMillis = Math.max(1, pageMillis);
    currentIndex = 0;
    playing = true;
    // Removing any pending tick first keeps a single loop running when setSlideshow is called
    // again.
    handler.removeCallbacks(nextPage);
    drawCurrent();
    handler.postDelayed(nextPage, this.pageMillis);
  }

  /** The filter the pages are drawn through; a null matrix draws them as they are. */
  public void setFilter(FilterModel filter) {
    float[] matrix = filter == null ? null : filter.getColorMatrix();
    paint.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    drawCurrent();
  }

  /** Stops on the page now shown. */
  public void onPause() {
    playing = false;
    handler.removeCallbacks(nextPage);
  }

  /** Goes on from the page now shown. */
  public void onResume() {
    // The playing check stops a second resume from posting a second loop.
    if (playing || photos.isEmpty()) {
      return;
    }
    playing = true;
    handler.postDelayed(nextPage, pageMillis);
  }

  public boolean isPlaying() {
    return playing;
  }

  private void drawCurrent() {
    if (photos.isEmpty()) {
      return;
    }
    if (!isAvailable()) {
      return;
    }
    // Each draw decodes the file again; a file that cannot be decoded leaves the last frame on
    // screen.
    Bitmap currentBitmap = BitmapFactory.decodeFile(photos.get(currentIndex).getUri());
    if (currentBitmap == null) {
      return;
    }
    Canvas canvas = lockCanvas();
    if (canvas == null) {
      return;
    }
    canvas.drawColor(Color.BLACK);
    // Fits the whole page inside the view and keeps its aspect ratio. For example, a 2000x1000
    // page in a 1080x1920 view scales by 0.54 to 1080x540 and is centred with its top at 690.
    float scale = Math.min(getWidth() / (float) currentBitmap.getWidth(),
        getHeight() / (float) currentBitmap.getHeight());
    float w = currentBitmap.getWidth() * scale;
    float h = currentBitmap.getHeight() * scale;
    float left = (getWidth() - w) / 2f;
    float top = (getHeight() - h) / 2f;
    canvas.drawBitmap(currentBitmap, null, new RectF(left, top, left + w, top + h), paint);
    unlockCanvasAndPost(canvas);
  }

  /**
   * Draws made before the surface existed were skipped, so the current page is drawn as soon as
   * the surface is available.
   */
  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    drawCurrent();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    drawCurrent();
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}
