/*
 * Extends FavoriteShop with shop rating figures: delivery speed, service attitude and trueness as
 * doubles, an accuracy flag, and its own instruction text.
 */
package com.lanlelio.android.sixcity.model;

public class ShopDetailModel extends FavoriteShop {

    public double getDeliverySpeed() {
        return DeliverySpeed;
    }

    public void setDeliverySpeed(double deliverySpeed) {
        DeliverySpeed = deliverySpeed;
    }

    /**
     * The override reads this class's private Instruction field. On a ShopDetailModel, both
     * instruction accessors therefore use that field, including when FavoriteShop code calls them.
     */
    @Override
    public String getInstruction() {
        return Instruction;
    }

    @Override
    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    /**
     * The getter keeps the name isIsAccurate, so tools that derive property names from getters see
     * it under that name.
     */
    public boolean isIsAccurate() {
        return IsAccurate;
    }

    public void setIsAccurate(boolean isAccurate) {
        IsAccurate = isAccurate;
    }

    public double getServiceAttitude() {
        return ServiceAttitude;
    }

    public void setServiceAttitude(double serviceAttitude) {
        ServiceAttitude = serviceAttitude;
    }

    public double getTrueness() {
        return Trueness;
    }

    public void setTrueness(double trueness) {
        Trueness = trueness;
    }

    /**
     * 发货速度
     */
    private double DeliverySpeed;

    /**
     * 与描述相符
     */
    private boolean IsAccurate;
    /**
     * 服务态度
     */
    private double ServiceAttitude;
    /**
     * 信誉
     */
    private double Trueness;

    /**
     * 店铺描述
     */
    private String Instruction;

    private static final long serialVersionUID = 1L;
}
