/*
 * Holds the tracking records of a shipment; getDatas returns the list itself, not a copy.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物流跟踪信息
 */
public class ExpressModel implements Serializable {
    private List<ExpressData> Datas;//跟踪记录

    public List<ExpressData> getDatas() {
        return Datas;
    }
}
