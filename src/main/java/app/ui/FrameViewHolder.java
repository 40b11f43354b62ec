package app.ui;

import android.widget.FrameLayout;

import views.FieldElement;

import recycler.BaseViewHolder;

public final class FrameViewHolder extends BaseViewHolder {

    public final FieldElement binding;
    public final DateAdapter owner;

    public FrameViewHolder(DateAdapter owner, FieldElement binding) {
        // The binding's root must be a FrameLayout. Any other type fails this cast when the holder
        // is created.
        super((FrameLayout)binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
