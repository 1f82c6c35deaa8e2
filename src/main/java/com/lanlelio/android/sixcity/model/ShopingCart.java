/*
 * Groups one store's cart items (GrabAttrs) under a title and store URL, with a store-level check
 * flag and per-store flags for US limit, JP limit and sufficiency. getGroupPrice totals the
 * checked items in converted currency plus the largest converted freight. getGetFreight gives the
 * largest unconverted express fee. changeChecked and checkAll push the store's check state down to
 * every item.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.TextFormatter;

public class ShopingCart implements Serializable {
    private String Title;
    private String StoreUrl;
    /**
     * Starts true, and the constructor leaves it alone, so a new store group begins selected.
     */
    private boolean isCheck = true;
    private boolean isUSLimit = false;
    private boolean isJPLimit = false;
    private boolean isEnough = false;

    public boolean isEnough() {
        return isEnough;
    }

    public void setIsEnough(boolean isEnough) {
        this.isEnough = isEnough;
    }

    public boolean isUSLimit() {
        return isUSLimit;
    }

    public void setIsUSLimit(boolean isUSLimit) {
        this.isUSLimit = isUSLimit;
    }

    public boolean isJPLimit() {
        return isJPLimit;
    }

    public void setIsJPLimit(boolean isJPLimit) {
        this.isJPLimit = isJPLimit;
    }

    private List<GrabAttrs> GrabAttrs;

    public List<GrabAttrs> getGrabAttrs() {
        return CollectionUtils.isListEmpty(GrabAttrs) ? new ArrayList<GrabAttrs>() : GrabAttrs;
    }

    public void setGrabAttrs(List<GrabAttrs> grabAttrs) {
        GrabAttrs = grabAttrs;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public ShopingCart(String title, String storeUrl, List<GrabAttrs> grabAttrs, boolean isjp, boolean isus, boolean isEnough) {
        Title = title;
        StoreUrl = storeUrl;
        GrabAttrs = grabAttrs;
        this.isJPLimit = isjp;
        this.isUSLimit = isus;
        this.isEnough = isEnough;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String storeUrl) {
        StoreUrl = storeUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * For each checked item, every Rate whose Id equals the item's CountryId adds
     * round2(OriginalPrice × rate) × Quantity. Freight is the single largest ExpressFee × rate
     * among checked items, not a sum. Example: one item priced 10, quantity 2 and fee 5, with rate
     * 6.5, gives 65 × 2 = 130 plus freight 32.5, for a total of 162.5. The rate variable carries
     * over from the last match, so an item without a matching Rate uses the previous item's rate,
     * or 0.0 before any match. Returns 0 when there are no items.
     */
    public double getGroupPrice(List<Rate> list) {
        double mPrice = 0.0;
        double rate = 0.0;
        double mFreight = 0.0;
        List<GrabAttrs> grabAttrs = getGrabAttrs();
        if (grabAttrs.size() > 0) {
            for (GrabAttrs gas : grabAttrs) {
                if (gas.isCheck()) {
                    for (Rate r : list) {
                        if (gas.getCountryId() == r.getId()) {
                            rate = r.getRate();
                            mPrice += TextFormatter.round2(gas.getOriginalPrice() * r.getRate()) * gas.getQuantity();
                        }
                    }

                    if (mFreight <= gas.getExpressFee() * rate) {
                        mFreight = gas.getExpressFee() * rate;
                    }
                }
            }
            return mPrice + TextFormatter.round2(mFreight);
        } else
            return 0;
    }

    /**
     * 获取运费
     *
     * @return
     */
    public double getGetFreight() {
        // Uses the raw ExpressFee with no rate applied. Returns 0.0 when the list is empty or
        // null, or when no item is checked.
        double mFreight = 0.0;
        if (!CollectionUtils.isListEmpty(GrabAttrs)) {
            for (GrabAttrs gas : GrabAttrs) {
                if (gas.isCheck()) {
                    if (mFreight < gas.getExpressFee()) {
                        mFreight = gas.getExpressFee();
                    }
                }
            }
        }
        return mFreight;
    }

    /**
     * Toggles the store flag first, then copies the new value to each item. It iterates the field
     * directly, so GrabAttrs must not be null here; the same holds for checkAll.
     */
    public void changeChecked() {
        setIsCheck(!isCheck);
        for (GrabAttrs gas : GrabAttrs) {
            gas.setIsCheck(isCheck);
        }
    }

    public void checkAll(boolean check) {
        setIsCheck(check);
        for (GrabAttrs gas : GrabAttrs) {
            gas.setIsCheck(check);
        }
    }
}
