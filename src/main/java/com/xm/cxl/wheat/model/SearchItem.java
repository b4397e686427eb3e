/*
 * Read-only holder for one search result with six strings: watermark, thumbnail, id, name, brief
 * and price, each returned unchanged by its getter.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>搜索结果商品</p>
 */
public class SearchItem {
    private String watermark;
    private String thumb;
    private String id;
    private String name;
    private String brief;
    private String price;

    /**
     * Arguments start with watermark and thumb rather than id, so callers must pass the six
     * strings in exactly this order or fields silently swap.
     */
    public SearchItem(String watermark, String thumb, String id, String name, String brief, String price) {
        this.watermark = watermark;
        this.thumb = thumb;
        this.id = id;
        this.name = name;
        this.brief = brief;
        this.price = price;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getPrice() {
        return price;
    }
}
