/*
 * Draws a filled triangle whose base is the view's top edge and whose tip is the middle of the
 * bottom edge, so it stretches with the view's size.
 */
package com.ralroren.pdftoslideshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small downward arrow under a seek bar's indicator bubble.
 */
public class ArrowView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();

  public ArrowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.parseColor("#FF6200EE"));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The path is rebuilt on every draw so it follows the current width and height.
    path.reset();
    path.moveTo(0, 0);
    path.lineTo(getWidth(), 0);
    path.lineTo(getWidth() / 2f, getHeight());
    path.close();
    canvas.drawPath(path, paint);
  }
}
