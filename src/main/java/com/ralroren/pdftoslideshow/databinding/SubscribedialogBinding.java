/*
 * Binds the subscribedialog layout: a RelativeLayout root with back and close images, a subscribe
 * button named subcribe, and a title TextView. inflate builds the view tree and hands it to bind.
 * bind checks each of the four children in turn and creates the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first absent child.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

public final class SubscribedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton subcribe;

  @NonNull
  public final TextView title1;

  /**
   * Private, and called only from bind with four references that have already been checked. Each
   * final field keeps the view it is given for the life of the binding.
   */
  private SubscribedialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull AppCompatButton subcribe, @NonNull TextView title1) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.subcribe = subcribe;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent supply layout parameters without adding
   * the view. The later addView attaches it only on request and needs a non-null parent in that
   * case.
   */
  @NonNull
  public static SubscribedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // A layout lacking both close and title1 reports close, since the lookup stops at the first
    // failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subcribe;
      AppCompatButton subcribe = ViewBindings.findChildViewById(rootView, id);
      if (subcribe == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout, so the layout's top element must be that
      // type or a ClassCastException follows.
      return new SubscribedialogBinding((RelativeLayout) rootView, back, close, subcribe, title1);
    }
    // id was set just before the failing lookup, so the resource name in the message matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
