package com.lorderio.io;

import java.util.List;

/**
 * Node of the region tree read from the asset city1.json; children is null or empty on the last
 * level.
 */
public class CnareaVO {
    private String id;
    private String name;
    private String areaCode;
    private List<CnareaVO> children;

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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<CnareaVO> getChildren() {
        return children;
    }

    public void setChildren(List<CnareaVO> children) {
        this.children = children;
    }
}
