/*
 * Holds RegionInfo entries at three depths: item1 is a flat list, item2 a list of lists and item3
 * a list of lists of lists. Nothing in this class checks that the depths line up by index, so that
 * alignment is up to whoever fills them.
 */
package com.lorderio.io;

import java.util.ArrayList;

public class CityDataBean {
    private ArrayList<RegionInfo> item1;
    private ArrayList<ArrayList<RegionInfo>> item2;
    private ArrayList<ArrayList<ArrayList<RegionInfo>>> item3;


    /**
     * ArrayList.toString recurses through every nesting level and calls each RegionInfo's own
     * toString.
     */
    @Override
    public String toString() {
        return "CityDataBean{" +
                "item1=" + item1 +
                ", item2=" + item2 +
                ", item3=" + item3 +
                '}';
    }

    public ArrayList<RegionInfo> getItem1() {
        return item1;
    }

    public void setItem1(ArrayList<RegionInfo> item1) {
        this.item1 = item1;
    }

    public ArrayList<ArrayList<RegionInfo>> getItem2() {
        return item2;
    }

    public void setItem2(ArrayList<ArrayList<RegionInfo>> item2) {
        this.item2 = item2;
    }

    public ArrayList<ArrayList<ArrayList<RegionInfo>>> getItem3() {
        return item3;
    }

    public void setItem3(ArrayList<ArrayList<ArrayList<RegionInfo>>> item3) {
        this.item3 = item3;
    }
}
