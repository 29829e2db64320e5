/*
 * Holds the views of the alert layout as typed fields. inflate builds that layout with no parent,
 * finds each required child by id below the root and builds a binding only when all five are
 * found. A labelled block is left at the first view that is missing, and the id still in id is
 * used to name it in the error.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.branefen.stjob.R;

public final class AlertDialogBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView titleView;

  public AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView messageView, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView titleView) {
    // The inflated root is kept as container, so a caller reaches the whole view tree through this
    // one field.
    this.container = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag mean the caller must add container to a dialog or
    // window itself.
    View root = inflater.inflate(R.layout.layout_alert, null, false);
    // Declared outside the block so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // Lookups run in the order icon, msg, negative, positive, title, and the first null stops the
    // rest; for example, with msg absent, id stays R.id.msg and the later three are never tried.
    missingId: {
      id = R.id.icon;
      // A view that has the id but another type fails this cast with ClassCastException, not the
      // NullPointerException below.
      ImageView iconView = (ImageView) ViewLookup.findViewBelow(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView messageView = (TextView) ViewLookup.findViewBelow(root, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negative;
      AppCompatButton negativeButton = (AppCompatButton) ViewLookup.findViewBelow(root, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive;
      AppCompatButton positiveButton = (AppCompatButton) ViewLookup.findViewBelow(root, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewLookup.findViewBelow(root, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws.
      return new AlertDialogBinding((RelativeLayout) root, iconView, messageView, negativeButton,
          positiveButton, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
