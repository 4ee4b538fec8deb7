/*
 * Maps the closedialog layout onto typed fields, so callers reach its views without repeated
 * lookups. Callers either use inflate, which builds the tree from R.layout.closedialog and hands
 * it to bind, or call bind directly on a tree built elsewhere. bind looks up all 41 child views by
 * id in a fixed order and gives up at the first one that is absent. Otherwise it passes every view
 * to the private constructor, which only stores them. The root is held separately and returned by
 * getRoot, and an instance keeps no other state.
 */
package com.ralroren.pdftoslideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralroren.pdftoslideshow.R;

/**
 * Each public field is final and set once in the constructor, so a binding always points at the
 * views of the single tree it was built from. Binding a new tree needs a new instance.
 */
public final class ClosedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adstxt through adstxt7 begin five parallel series named adstxt, icon, layout, msg and title.
   * Each series has seven members, starting either unsuffixed or at 1 and ending at 7. Members
   * with the same suffix are only named alike; nothing in this class links them.
   */
  @NonNull
  public final TextView adstxt;

  @NonNull
  public final TextView adstxt2;

  @NonNull
  public final TextView adstxt3;

  @NonNull
  public final TextView adstxt4;

  @NonNull
  public final TextView adstxt5;

  @NonNull
  public final TextView adstxt6;

  @NonNull
  public final TextView adstxt7;

  /**
   * close is an ImageView while closeb is a Button. Both are plain references, and this class
   * attaches no listener to either.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final Button closeb;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final RelativeLayout layout6;

  @NonNull
  public final RelativeLayout layout7;

  /**
   * liner is the only LinearLayout here; every other container in this binding, the root included,
   * is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final Button more;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView msg3;

  @NonNull
  public final TextView msg4;

  @NonNull
  public final TextView msg5;

  @NonNull
  public final TextView msg6;

  @NonNull
  public final TextView msg7;

  @NonNull
  public final Button rate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final RelativeLayout toolbar;

  private ClosedialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView adstxt,
      @NonNull TextView adstxt2, @NonNull TextView adstxt3, @NonNull TextView adstxt4,
      @NonNull TextView adstxt5, @NonNull TextView adstxt6, @NonNull TextView adstxt7,
      @NonNull ImageView close, @NonNull Button closeb, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull RelativeLayout layout5, @NonNull RelativeLayout layout6,
      @NonNull RelativeLayout layout7, @NonNull LinearLayout liner, @NonNull Button more,
      @NonNull TextView msg, @NonNull TextView msg2, @NonNull TextView msg3, @NonNull TextView msg4,
      @NonNull TextView msg5, @NonNull TextView msg6, @NonNull TextView msg7, @NonNull Button rate,
      @NonNull TextView title, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull RelativeLayout toolbar) {
    // Plain field assignments with no copying or validation. Argument order must match the
    // parameter list exactly, because many parameters share a type and a swapped pair would still
    // compile.
    this.rootView = rootView;
    this.adstxt = adstxt;
    this.adstxt2 = adstxt2;
    this.adstxt3 = adstxt3;
    this.adstxt4 = adstxt4;
    this.adstxt5 = adstxt5;
    this.adstxt6 = adstxt6;
    this.adstxt7 = adstxt7;
    this.close = close;
    this.closeb = closeb;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.liner = liner;
    this.more = more;
    this.msg = msg;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.msg6 = msg6;
    this.msg7 = msg7;
    this.rate = rate;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout that bind cast rootView to, so the return type is narrower than the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet: the root gets no LayoutParams from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is always called with attachToRoot false so that it returns the new
   * root rather than the parent. When parent is non-null it still supplies LayoutParams for the
   * root, and attaching is then done by hand.
   */
  @NonNull
  public static ClosedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.closedialog, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root whether or not it was attached, so a missing id throws after
    // addView has already run.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. rootView must itself be a
   * RelativeLayout, or the cast at the end throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static ClosedialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so when the block is left by break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.adstxt;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast to the type of the local variable, so a view of the wrong class
      // under this id fails with ClassCastException rather than yielding null.
      TextView adstxt = ViewBindings.findChildViewById(rootView, id);
      if (adstxt == null) {
        break missingId;
      }

      id = R.id.adstxt2;
      TextView adstxt2 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt2 == null) {
        break missingId;
      }

      id = R.id.adstxt3;
      TextView adstxt3 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt3 == null) {
        break missingId;
      }

      id = R.id.adstxt4;
      TextView adstxt4 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt4 == null) {
        break missingId;
      }

      id = R.id.adstxt5;
      TextView adstxt5 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt5 == null) {
        break missingId;
      }

      id = R.id.adstxt6;
      TextView adstxt6 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt6 == null) {
        break missingId;
      }

      id = R.id.adstxt7;
      TextView adstxt7 = ViewBindings.findChildViewById(rootView, id);
      if (adstxt7 == null) {
        break missingId;
      }

      // Check order follows the field order, not the layout: if both msg3 and close were absent,
      // close would be reported, because it is looked up first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeb;
      Button closeb = ViewBindings.findChildViewById(rootView, id);
      if (closeb == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      RelativeLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      RelativeLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg3;
      TextView msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg4;
      TextView msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg5;
      TextView msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.msg6;
      TextView msg6 = ViewBindings.findChildViewById(rootView, id);
      if (msg6 == null) {
        break missingId;
      }

      id = R.id.msg7;
      TextView msg7 = ViewBindings.findChildViewById(rootView, id);
      if (msg7 == null) {
        break missingId;
      }

      id = R.id.rate;
      Button rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      // toolbar is the last lookup, so reaching the constructor call means all 41 views were
      // found.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives rootView plus the 41 found views, 42 arguments in the same order
      // as its parameters.
      return new ClosedialogBinding((RelativeLayout) rootView, adstxt, adstxt2, adstxt3, adstxt4,
          adstxt5, adstxt6, adstxt7, close, closeb, icon1, icon2, icon3, icon4, icon5, icon6, icon7,
          layout1, layout2, layout3, layout4, layout5, layout6, layout7, liner, more, msg, msg2,
          msg3, msg4, msg5, msg6, msg7, rate, title, title2, title3, title4, title5, title6,
          title7, toolbar);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than at the first use of a
    // field. None of the views found before the failure are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
