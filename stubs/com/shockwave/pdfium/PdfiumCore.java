// Replacement for pdfium-android (Android-native): page count, page size in points and page
// rendering, handed on to Apache PDFBox.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;

public class PdfiumCore {
  public PdfiumCore(Context context) {}

  public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
    try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
      return new PdfDocument(PDDocument.load(in));
    }
  }

  public int getPageCount(PdfDocument doc) {
    synchronized (doc) {
      return doc.document.getNumberOfPages();
    }
  }

  public long openPage(PdfDocument doc, int pageIndex) {
    // Opens nothing and returns the index as the handle, while pdfium-android returns a native
    // page pointer here.
    return pageIndex;
  }

  public int getPageWidthPoint(PdfDocument doc, int index) {
    return (int) pageBox(doc, index).getWidth();
  }

  public int getPageHeightPoint(PdfDocument doc, int index) {
    return (int) pageBox(doc, index).getHeight();
  }

  /** Draws the page, scaled to drawSizeX x drawSizeY, into bitmap at startX, startY. */
  public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX,
      int startY, int drawSizeX, int drawSizeY) {
    BufferedImage image;
    synchronized (doc) {
      PDRectangle box = pageBox(doc, pageIndex);
      // Scales by width alone, so drawSizeY only clips, whereas pdfium-android stretches the page
      // to fill both sizes.
      float scale = drawSizeX / box.getWidth();
      try {
        image = doc.renderer.renderImage(pageIndex, scale, ImageType.RGB);
      } catch (IOException e) {
        throw new IllegalStateException("Cannot render page " + pageIndex, e);
      }
    }
    int width = Math.min(Math.min(image.getWidth(), drawSizeX), bitmap.getWidth() - startX);
    int height = Math.min(Math.min(image.getHeight(), drawSizeY), bitmap.getHeight() - startY);
    int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
    for (int i = 0; i < pixels.length; i++) {
      pixels[i] |= 0xFF000000;
    }
    bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
  }

  public void closeDocument(PdfDocument doc) {
    synchronized (doc) {
      try {
        doc.document.close();
      } catch (IOException ignored) {
        // Closing only releases memory here.
      }
    }
  }

  private static PDRectangle pageBox(PdfDocument doc, int index) {
    synchronized (doc) {
      PDRectangle box = doc.document.getPage(index).getCropBox();
      int rotation = doc.document.getPage(index).getRotation();
      return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }
  }
}
