package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the auto image slider view (smarteist), which no registry serves: it shows one page
 * of its adapter at a time, the first when the adapter is set.
 */
public class SliderView extends FrameLayout {
    private SliderViewAdapter adapter;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No swiping between pages here, unlike the library's slider.
     */
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        showPage(0);
    }

    @SuppressWarnings("unchecked")
    public void showPage(int position) {
        removeAllViews();
        if (adapter != null && position < adapter.getCount()) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
