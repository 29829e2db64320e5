/*
 * Holds the views of the web dialog layout as typed fields. inflate builds that layout with no
 * parent, checks each required child by id in a fixed order and returns a binding only if all are
 * present. Otherwise it throws, naming the id that was missing.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.branefen.stjob.R;

public final class WebDialogBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final WebView webView;

  public WebDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull WebView webView) {
    // The inflated root is stored as container, so the caller shows the dialog through this field.
    this.container = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.webView = webView;
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave adding container to a window to the caller.
    View root = inflater.inflate(R.layout.layout_web, null, false);
    // Kept outside the block so that after a break it holds the id of the view that was missing.
    int id;
    // Checks run in the order negative, positive, title, webView, and the first null stops the
    // rest; for example, with positive absent, id stays R.id.positive and the error names it.
    missingId: {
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
      // The title view must exist for inflate to succeed, yet it is not passed to the constructor,
      // so no field exposes it.
      TextView title = (TextView) ViewLookup.findViewBelow(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewLookup.findViewBelow(root, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws.
      return new WebDialogBinding((RelativeLayout) root, negativeButton, positiveButton, webView);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
