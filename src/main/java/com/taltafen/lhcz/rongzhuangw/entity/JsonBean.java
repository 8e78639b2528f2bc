/*
 * Represents one province entry with its cities, each city carrying a list of area names. Through
 * IPickerViewData it can serve as an item of a pickerview selector.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 中的一个省份：name 为省名，city 为该省的城市，每个城市带区县列表 area。
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are named getCityList and setCityList although the field is city. Mapping by
     * property name therefore sees cityList, while field-level mapping sees city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * 选择器第一级显示省名
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * 城市：name 为城市名，area 为区县名列表
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
