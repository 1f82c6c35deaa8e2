/*
 * Serializable record of one change to a user's money and points, with the amount of each change
 * and the resulting totals. It does not extend BaseModel, so it declares its own Id, CreateTime
 * and UpdateTime. Money and score have raw getters plus string getters for display. The time
 * getters return text formatted by DateUtils rather than the stored value.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.DateUtils;
import unnamed.TextFormatter;

public class Balance implements Serializable {

    private int Id;//Primary key ID
    private int UserId;//User ID
    private int TransactionType;//Transaction type
    private double Money;//Amount of change
    private double CurrentMoney;//Current money
    private String Description;//Descriptions
    private String CreateTime;//The creation time
    private String UpdateTime;//Update time
    private int Score;//Change points
    private int CurrentScore;//Current points
    private int UseType;

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int useType) {
        this.UseType = useType;
    }

    public int getCurrentScore() {
        return CurrentScore;
    }

    /**
     * Uses String.valueOf with no formatting, so 1200 gives "1200".
     */
    public String getCurrentScoreStr() {
        return String.valueOf(CurrentScore);
    }

    public void setCurrentScore(int currentScore) {
        CurrentScore = currentScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getScoreStr() {
        return String.valueOf(Score);
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(int transactionType) {
        TransactionType = transactionType;
    }

    public double getMoney() {
        return Money;
    }

    public String getMoneyStr() {
        // TextFormatter.formatMoney does the formatting; use getMoney for arithmetic.
        return TextFormatter.formatMoney(Money);
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getCurrentMoney() {
        return CurrentMoney;
    }

    public String getCurrentMoneyStr()
    {
        return TextFormatter.formatMoney(CurrentMoney);
    }

    public void setCurrentMoney(double currentMoney) {
        CurrentMoney = currentMoney;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreateTime() {
        // Returns the DateUtils-formatted form, not the string passed to setCreateTime. Passing
        // the result of this getter back to the setter therefore does not restore the raw value.
        return DateUtils.formatDateTime(CreateTime);
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return DateUtils.formatDateTime(UpdateTime);
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

}
