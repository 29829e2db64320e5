package com.branefen.stjob.account;

import android.view.View;

import com.branefen.stjob.activities.BannerCallback;
import com.branefen.stjob.adapters.AppsAdapter;
import com.branefen.stjob.adapters.OpenUrlClickListener;

/**
 * A click listener shared by several screens; case 2 closes the home screen's banner popup, case 3
 * opens a tapped app offer's store link.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public AccountClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Only actions 2 and 3 do anything; other values make the click a no-op. target must be
        // the type that the action casts it to.
        if (action == 2) {
            ((BannerCallback) target).activity.progressDialog.dismiss();
        } else if (action == 3) {
            AppsAdapter.AppsViewHolder holder = (AppsAdapter.AppsViewHolder) target;
            // The position is read at click time, so the link always matches the row as it stands
            // now.
            new OpenUrlClickListener(holder.adapter, holder.adapter.apps.get(holder.getAdapterPosition()).getAppUrl()).onClick(view);
        }
    }
}
