/*
 * Binds the transfermodel layout, a RelativeLayout root holding one image and one text view.
 * inflate and bind both return a binding whose two fields are looked up once and never null. bind
 * throws if either child is absent.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class TransfermodelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView transferImg;

  @NonNull
  public final TextView transferTxt;

  /**
   * Reached only from bind after transferImg and transferTxt have both been found.
   */
  private TransfermodelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView transferImg,
      @NonNull TextView transferTxt) {
    this.rootView = rootView;
    this.transferImg = transferImg;
    this.transferTxt = transferTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfermodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created detached, since false is always passed to the inflater. Attachment then
   * happens only through addView when the flag is set, which requires a non-null parent.
   */
  @NonNull
  public static TransfermodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfermodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfermodelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The image is looked up before the text, so if both are missing, the error names
      // transfer_img.
      id = R.id.transfer_img;
      ImageView transferImg = ViewBindings.findChildViewById(rootView, id);
      if (transferImg == null) {
        break missingId;
      }

      id = R.id.transfer_txt;
      TextView transferTxt = ViewBindings.findChildViewById(rootView, id);
      if (transferTxt == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout; any other root type throws ClassCastException
      // instead of reaching the error path below.
      return new TransfermodelBinding((RelativeLayout) rootView, transferImg, transferTxt);
    }
    // id identifies the child that failed to resolve, and getResourceName gives its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
