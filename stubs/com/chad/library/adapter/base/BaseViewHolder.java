// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (no registry serves the library):
// the holder of one row view of a BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
