package com.xm.cxl.wheat.model;

/***
 * <p>首页分类导航项</p>
 */
public class NavCategory {
    private String name;
    private String pic;
    private String cid;

    public NavCategory(String name, String pic, String cid) {
        this.name = name;
        this.pic = pic;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getCid() {
        return cid;
    }
}
