package com.taltafen.lhcz.rongzhuangw.widget;

/**
 * 活动弹窗广告的图片加载（path 为完整的图片地址），与首页轮播图相同
 */
public class AdImageLoader extends GlideImageLoader {
}
