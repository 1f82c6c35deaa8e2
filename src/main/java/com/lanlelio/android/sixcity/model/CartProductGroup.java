/*
 * Group of cart products with a group-wide checked state and a price total computed from the
 * checked items.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CollectionUtils;

public class CartProductGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private double groupPrice;
    private ArrayList<CartProduct> CartProductList;

    /**
     * Never returns null: a null or empty list yields a new empty list, so adding to it does not
     * change the group.
     */
    public ArrayList<CartProduct> getCartProductList() {
        return CollectionUtils.isListEmpty(CartProductList) ?
                new ArrayList<CartProduct>() : CartProductList;
    }

    public void setCartProductList(ArrayList<CartProduct> cartProductList) {
        CartProductList = cartProductList;
    }

    /**
     * True when every product is checked, and also true for an empty group.
     */
    public boolean isChecked() {
        for (CartProduct cartProduct : getCartProductList()) {
            if (!cartProduct.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes from the products on each call and overwrites groupPrice, so a value from
     * setGroupPrice lasts only until the next call. For example, checked items of 10.0 and 2.5
     * plus an unchecked 5.0 give 12.5.
     */
    public double getGroupPrice() {
        ArrayList<CartProduct> modelList = getCartProductList();
        groupPrice = 0;
        if (modelList.size() > 0) {
            for (CartProduct model : modelList) {
                if (model.isChecked()) {
                    groupPrice += model.getFinalPrice();
                }
            }
        }
        return groupPrice;
    }

    public String getShopName() {
        return !CollectionUtils.isListEmpty(getCartProductList()) ? getCartProductList().get(0).getShopName() : null;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setChecked(boolean b) {
        for (CartProduct cartProduct : getCartProductList()) {
            cartProduct.setChecked(b);
        }
    }

    /**
     * Checks all products when any is unchecked, and unchecks all only when all were checked.
     */
    public void changeChecked() {
        setChecked(!isChecked());
    }
}
