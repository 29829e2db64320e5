/*
 * Holds typed references to two material text inputs, a label and a plain EditText from one
 * layout, all supplied by the caller. The root is accepted but dropped.
 */
package com.branefen.stjob.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText codeInput;

  /**
   * emailInput and passwordInput share a type; only argument order distinguishes them.
   */
  public TextInputBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextView labelView, @NonNull EditText codeInput) {
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.labelView = labelView;
    this.codeInput = codeInput;
  }

}
