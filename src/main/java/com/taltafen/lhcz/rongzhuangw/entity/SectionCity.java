/*
 * Wraps either a City or a header title as one row of a sectioned list, through SectionEntity.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionCity extends SectionEntity<City> {

    public SectionCity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionCity(City city) {
        super(city);
    }
}
