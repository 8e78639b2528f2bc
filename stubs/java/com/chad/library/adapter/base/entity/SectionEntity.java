// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.entity.SectionEntity (2.9.x API),
// written from this app's callers: a list row that is either a header (text) or an item t.
package com.chad.library.adapter.base.entity;

public class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
