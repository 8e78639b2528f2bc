/*
 * Binds a sectioned city list through the library's section adapter: header rows show the entry's
 * header text, and child rows show getTitle() of the entry's t object.
 */
package com.taltafen.lhcz.rongzhuangw.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.taltafen.lhcz.rongzhuangw.R;
import com.taltafen.lhcz.rongzhuangw.entity.SectionCity;

import java.util.List;

public class CityAdapter extends BaseSectionQuickAdapter<SectionCity, BaseViewHolder> {
    public CityAdapter(List data) {
        // The child layout comes first and the head layout second, which is the order the base
        // section adapter's constructor takes them in.
        super(R.layout.item_city_child, R.layout.item_city_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionCity item) {
        bindHead(helper,item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionCity item) {
        bindChild(helper,item);
    }

    protected void bindHead(BaseViewHolder helper, SectionCity item){
        helper.setText(R.id.tv_city_head,item.header);
    }

    protected void bindChild(BaseViewHolder helper, SectionCity item){
        helper.setText(R.id.tv_city_child,item.t.getTitle());
    }
}
