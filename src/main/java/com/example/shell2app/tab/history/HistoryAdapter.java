package com.example.shell2app.tab.history;

import com.example.shell2app.entity.CountEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sample.xbvideo.R;

import sample.widget.SideTextView;

public class HistoryAdapter extends BaseQuickAdapter<CountEntity, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.widget_history_content);
    }

    @Override
    public final void convert(BaseViewHolder holder, CountEntity item) {
        // The root view of widget_history_content must be a SideTextView. Only the date is shown.
        SideTextView textView = (SideTextView) holder.itemView;
        textView.setLeftText(item.date);
    }
}
