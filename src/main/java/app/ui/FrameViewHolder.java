/*
 * RecyclerView view holder whose item view is the binding's root, cast to FrameLayout. It also
 * keeps the binding and its owning DateAdapter.
 */
package app.ui;

import android.widget.FrameLayout;

import app.ui.FieldElement;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final FieldElement binding;
    public final DateAdapter owner;

    public FrameViewHolder(DateAdapter owner, FieldElement binding) {
        // Throws ClassCastException if the binding's root is not a FrameLayout.
        super((FrameLayout)binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
