/*
 * Shows each FaqModel as a row from item_faq, with the question and the answer prefixed by a
 * pointing emoji. There is no click handling, so the rows are display only. Views are found once
 * per holder in FaqViewHolder and bound by position.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.FaqModel;

import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter {
    public List<FaqModel> faqs;
    public LayoutInflater inflater;

    public FaqAdapter(Context context, List<FaqModel> faq) {
        this.inflater = LayoutInflater.from(context);
        // The list is used as given, so its size is the row count and an empty list shows no rows.
        this.faqs = faq;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqHolder = (FaqViewHolder) holder;
        // The question and the answer are read from the same position, so both views of one row
        // always come from one FaqModel.
        faqHolder.question.setText(this.faqs.get(position).getQuestion());
        faqHolder.answer.setText(ai.calnovex.sdk.BuilderHelpers.startWith("👉🏻 ").append(this.faqs.get(position).getAnswer()).toString());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.faqs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView answer;
        public TextView question;

        public FaqViewHolder(View itemView) {
            super(itemView);
            // The question goes into the view with id faq and the answer into the view with id
            // answer.
            this.question = (TextView) itemView.findViewById(R.id.faq);
            this.answer = (TextView) itemView.findViewById(R.id.answer);
        }
    }
}
