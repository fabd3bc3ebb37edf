package com.example.shell2app.tab.detail;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the day's detail list: a section header, or one record.
 */
public class DetailSection<T> extends SectionEntity<T> {
    public DetailSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DetailSection(T t) {
        super(t);
    }
}
