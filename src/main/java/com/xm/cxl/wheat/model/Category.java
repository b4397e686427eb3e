/*
 * Read-only category record of id, name and image path, set once through the constructor and
 * returned unchanged by getters.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>商品分类</p>
 */
public class Category {
    private String id;
    private String name;
    private String catImage;

    public Category(String id, String name, String catImage) {
        this.id = id;
        this.name = name;
        this.catImage = catImage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatImage() {
        return catImage;
    }
}
