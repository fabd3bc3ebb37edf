/*
 * Binds a sectioned list of one day's records. Header items fill the title layout with their
 * header text. Content items fill a SideTextView with the time on the left and a summary chosen by
 * record type on the right.
 */
package com.example.shell2app.tab.detail;

import android.widget.TextView;

import com.example.shell2app.entity.RecordEntity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sample.xbvideo.R;

import java.util.List;

import sample.widget.SideTextView;

public class DetailAdapter extends BaseSectionQuickAdapter<DetailSection<RecordEntity>, BaseViewHolder> {

    public DetailAdapter(List data) {
        super(R.layout.widget_detail_content, R.layout.widget_detail_title, data);
    }

    @Override
    public final void convertHead(BaseViewHolder holder, DetailSection item) {
        // The root view of widget_detail_title must be a TextView for this cast to work.
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.header);
    }

    @Override
    public final void convert(BaseViewHolder holder, DetailSection item) {
        RecordEntity entity = (RecordEntity) item.t;
        SideTextView textView = ((SideTextView)holder.itemView);
        // Single-digit values get a leading zero: hour 9 and minute 5 give 09:05, and hour 14 and
        // minute 30 give 14:30.
        String time = (entity.hour<10?"0"+entity.hour:entity.hour)+":"+(entity.minute<10?"0"+entity.minute:entity.minute+"");
        textView.setLeftText(time);
        // Types 1 to 4 each read different entity fields; any other type leaves the right text as
        // it was.
        switch (entity.type){
            case 1:
                textView.setRightText("\u5de6\u8fb9"+entity.left+"\u5206\u949f \u53f3\u8fb9"+entity.right+"\u5206\u949f");
                break;
            case 2:
                textView.setRightText("\u6bcd\u4e73"+entity.motherMilk+"\u6beb\u5347 \u5976\u7c89"+entity.milk+"\u6beb\u5347");
                break;
            case 3:
                textView.setRightText("\u7c73\u7cca"+entity.gram+"\u514b" );
                break;
            case 4:
                StringBuilder builder = new StringBuilder();
                if(entity.pee){
                    builder.append("\u6709\u5c0f\u4fbf");
                }
                if(entity.defecate){
                    // The space is added only when both flags are set; with neither flag set, the
                    // right text becomes empty.
                    if(entity.pee){
                        builder.append(" ");
                    }
                    builder.append("\u6709\u5927\u4fbf");
                }
                textView.setRightText(builder.toString());
                break;
        }
    }
}
