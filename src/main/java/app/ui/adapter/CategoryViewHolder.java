/*
 * Holds one category row: its card binding and the click callback that ItemClickListener kind 0
 * invokes with the bound Category. The card becomes the holder's item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.android.app.databinding.ItemCategoryBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends ViewHolder {
    public final ItemCategoryBinding binding;
    public final Function1 onItemClick;

    public CategoryViewHolder(ItemCategoryBinding binding, Function1 onItemClick) {
        super((MaterialCardView) binding.card);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
