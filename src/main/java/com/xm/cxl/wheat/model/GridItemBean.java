/*
 * Read-only goods tile of id, name, price and thumbnail, all strings set once in the constructor.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>首页商品（精品推荐、新品上市、热销商品）</p>
 */
public class GridItemBean {
    private String id;
    private String name;
    private String price;
    private String thumb;

    /**
     * The order is id, name, price, thumb; all are String, so a swap is not caught by the
     * compiler.
     */
    public GridItemBean(String id, String name, String price, String thumb) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.thumb = thumb;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }
}
