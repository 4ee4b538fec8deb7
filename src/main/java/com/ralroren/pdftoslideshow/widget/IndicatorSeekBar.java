/*
 * Horizontal slider drawn by hand. A touch maps its x position between the paddings to a value in
 * [min, max], rounded to a whole step, and drawing maps the value back to x for the filled track
 * and thumb. Every setter goes through setProgress, so changing min or max clamps the value again
 * and redraws. The listener hears the start of a drag, each change of the rounded value and the
 * release.
 */
package com.ralroren.pdftoslideshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider the user drags between min and max; progress is reported in whole steps.
 */
public class IndicatorSeekBar extends View {
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float min = 0f;
  private float max = 100f;
  /**
   * A float kept in [min, max]; getProgress rounds it, and drags only store whole numbers.
   */
  private float progress = 0f;
  private OnSeekChangeListener onSeekChangeListener;

  public IndicatorSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    trackPaint.setColor(Color.LTGRAY);
    trackPaint.setStrokeWidth(8f);
    progressPaint.setColor(Color.parseColor("#FF6200EE"));
    progressPaint.setStrokeWidth(8f);
    // The minimum height is 48 raw pixels, not dp.
    setMinimumHeight(48);
  }

  public float getMin() {
    return min;
  }

  public void setMin(float min) {
    this.min = min;
    // Clamps the current value into the new range again.
    setProgress(progress);
  }

  public float getMax() {
    return max;
  }

  public void setMax(float max) {
    this.max = max;
    // Example: min 0, max 100, progress 80, then setMax(50) leaves progress 50.
    setProgress(progress);
  }

  public int getProgress() {
    return Math.round(progress);
  }

  public void setProgress(float progress) {
    // min is applied last, so when min exceeds max the value is min.
    this.progress = Math.max(min, Math.min(max, progress));
    invalidate();
  }

  public OnSeekChangeListener getOnSeekChangeListener() {
    return onSeekChangeListener;
  }

  public void setOnSeekChangeListener(OnSeekChangeListener listener) {
    this.onSeekChangeListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Keeps a scrolling parent from taking over the drag once the bar is touched.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (onSeekChangeListener != null) {
          onSeekChangeListener.onStartTrackingTouch(this);
        }
        seekTo(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        seekTo(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // The release point is applied too, so the stop callback sees the final value.
        seekTo(event.getX());
        if (onSeekChangeListener != null) {
          onSeekChangeListener.onStopTrackingTouch(this);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Moves to the whole step under x, a position in this view. */
  private void seekTo(float x) {
    float usable = getWidth() - getPaddingLeft() - getPaddingRight();
    // x is measured from the left padding across the usable width; a zero or negative width maps
    // every touch to min.
    float fraction = usable <= 0 ? 0f : (x - getPaddingLeft()) / usable;
    fraction = Math.max(0f, Math.min(1f, fraction));
    int before = getProgress();
    // Example with min 0, max 10 and 200 px usable: a touch 130 px in gives fraction 0.65, and 6.5
    // rounds to 7.
    setProgress(Math.round(min + fraction * (max - min)));
    // onSeeking fires only when the rounded value changes, so moves within one step are silent;
    // fromUser is always true here.
    if (getProgress() != before && onSeekChangeListener != null) {
      onSeekChangeListener.onSeeking(new SeekParams(this, getProgress(), true));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float left = getPaddingLeft();
    float right = getWidth() - getPaddingRight();
    float y = getHeight() / 2f;
    float span = max - min;
    // Maps progress back to x; an empty or inverted range draws the thumb at the left edge.
    float at = left + (span <= 0 ? 0 : (progress - min) / span) * (right - left);
    canvas.drawLine(left, y, right, y, trackPaint);
    canvas.drawLine(left, y, at, y, progressPaint);
    canvas.drawCircle(at, y, 16f, progressPaint);
  }
}
