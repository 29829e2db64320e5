/*
 * Holds typed references to a form layout whose root is a ConstraintLayout: an image, three text
 * views, a submit button, two edit fields and a RelativeLayout, all passed in by the caller. The
 * root itself is not stored.
 */
package com.branefen.stjob.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText secondInput;

  /**
   * inputField and secondInput are both EditText, and titleView, messageView and hintView are all
   * TextView, so argument order alone decides which field gets which view.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView, @NonNull AppCompatButton submitButton,
      @NonNull EditText inputField, @NonNull TextView messageView,
      @NonNull RelativeLayout container, @NonNull TextView hintView,
      @NonNull EditText secondInput) {
    this.imageView = imageView;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.messageView = messageView;
    this.container = container;
    this.hintView = hintView;
    this.secondInput = secondInput;
  }

}
