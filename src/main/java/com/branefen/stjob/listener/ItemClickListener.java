/*
 * Callback taking the clicked view and its position in a list.
 */
package com.branefen.stjob.listener;

import android.view.View;

public interface ItemClickListener {
  void onItemClick(View view, int position);
}
