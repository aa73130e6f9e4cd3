package com.lorderio.io;

/**
 * Province, city or area for the region picker. no is the area code.
 */
public class RegionInfo {
    private String id;
    private String name;
    private String no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * The picker shows this text, so it is the name alone.
     */
    @Override
    public String toString() {
        return name;
    }
}
