// Stand-in for BRVAH 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served): adapter whose item providers make the rows.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<? super T>> providers = new SparseArray<>();

    public void addItemProvider(BaseItemProvider<? super T> provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    /** The view type of the item at position; a provider with that type makes its row. */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
