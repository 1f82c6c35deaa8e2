/*
 * Serializable description of one site: name, host, icon, URL and an integer order, exposed
 * through direct getters and setters with no checks.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class SiteInfo implements Serializable {

    private String SiteName;
    private String SiteHost;
    private String Icon;
    /**
     * Order is only stored, and this class does no sorting by it.
     */
    private int Order;
    private String SiteUrl;

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getSiteHost() {
        return SiteHost;
    }

    public void setSiteHost(String siteHost) {
        SiteHost = siteHost;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    /**
     * Fixed serialVersionUID. Changing it makes previously serialized SiteInfo data fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6045267790591545527L;

    public String getSiteUrl() {
        return SiteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        SiteUrl = siteUrl;
    }
}
