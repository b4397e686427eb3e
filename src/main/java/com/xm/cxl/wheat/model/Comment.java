/*
 * Read-only review record holding the author name, text and time, all strings fixed at
 * construction with getters only.
 */
package com.xm.cxl.wheat.model;

/***
 * <p>商品评价</p>
 */
public class Comment {
    private String username;
    private String content;
    /**
     * The time stays as the given text; no parsing happens here.
     */
    private String addTime;

    public Comment(String username, String content, String addTime) {
        this.username = username;
        this.content = content;
        this.addTime = addTime;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
