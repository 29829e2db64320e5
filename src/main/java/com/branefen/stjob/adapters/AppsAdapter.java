/*
 * Binds a list of AppItem records to rows inflated from item_apps. Each row shows the title, the
 * description rendered from HTML, the coin amount and an image loaded by Glide at 150 by 150 with
 * a loading placeholder. Row views are looked up once in AppsViewHolder, which also attaches an
 * AccountClickListener to the whole row. The stored Context is what OpenUrlClickListener uses to
 * start its view intent.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.AppItem;
import com.branefen.stjob.account.AccountClickListener;

import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, not copied; after changing it, call one of the adapter's
     * notify methods before the rows will show the change.
     */
    public List<AppItem> apps;
    public Context context;
    /**
     * Created once from the constructor's Context and reused for every row.
     */
    public LayoutInflater inflater;

    public AppsAdapter(Context context, List<AppItem> apps) {
        this.inflater = LayoutInflater.from(context);
        this.apps = apps;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_apps, parent, false);
        return new AppsViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppsViewHolder appsHolder = (AppsViewHolder) holder;
        // Each field is read again from the list at this position, so the values are those in the
        // list at bind time.
        appsHolder.title.setText(this.apps.get(position).title);
        // A description that is missing or can't be parsed leaves the subtitle empty, and the row
        // still binds.
        try {
            appsHolder.subtitle.setText(Html.fromHtml(this.apps.get(position).description));
        } catch (Exception e) {
            appsHolder.subtitle.setText(null);
        }
        appsHolder.coins.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" +").append(this.apps.get(position).coins).toString());
        // Glide loads into the image view asynchronously; the placeholder shows until the image
        // arrives, and override(150, 150) asks for a 150 by 150 pixel decode.
        Glide.with(appsHolder.itemView.getContext()).load(this.apps.get(position).image).placeholder(R.drawable.loading)
                .override(150, 150).into(appsHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    public final class AppsViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final AppsAdapter adapter = AppsAdapter.this;
        public TextView coins;
        public RoundedImageView image;
        public TextView subtitle;
        public TextView title;

        public AppsViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tvTitle);
            this.image = (RoundedImageView) itemView.findViewById(R.id.image);
            this.coins = (TextView) itemView.findViewById(R.id.coins);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            CardView cardView = (CardView) itemView.findViewById(R.id.cv);
            // The listener receives this holder, from which it can reach the owning adapter
            // through the adapter field.
            itemView.setOnClickListener(new AccountClickListener(this, 3));
        }
    }
}
