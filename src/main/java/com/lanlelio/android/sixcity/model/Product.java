/*
 * Describes one product line of an order: ids, count, a status code, weight and its date, remarks,
 * boolean flags for grouping, gifts, warnings and overweight, price and freight, links, images and
 * message state. Most accessors read and write fields directly. The Status code drives three
 * derived answers: a position index from getStatusPosition and two permission checks. The price
 * getter goes through a text round trip. The two UI flags, isChecked and isSelected, both start
 * true; the long constructor sets isSelected from its last argument but never touches isChecked.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.Date;

import unnamed.TextFormatter;

public class Product implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	
    /**
     * Declared protected, so subclasses can read it directly; it starts true.
     */
    protected boolean isChecked=true;
	private boolean isSelected = true;


	private String UserProductId;
	private int Count;
	private int Status;
	private int Weight;
	private Date WeightDate;
	private String Remark;
	private boolean IsGroup;
	private boolean IsPiece;
	private boolean IsGift;
	private boolean IsForbidden;
	private boolean IsLightOverweight;
	private boolean IsHeavyOverweight;
	private boolean CanReturns;
	private boolean CanDeliver;
	private boolean IsYellowWarning;
	private boolean IsRedWarning;
	private String ProductName;
	private String ProductUrl;
	private double Freight;
	private String Image;
	private String Thumbnail;
	private double Price;
	private String Description;
	private String ExpressUrl;
	private String ExpressNo;
	private String SendMessageId;
	private Date OrderDate;
	private String orderId;
	private String SkuRemark;
	private boolean HaveUnreadMessage;
	
	
	
	
	
	public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
	
	public boolean isHaveUnreadMessage(){
		return HaveUnreadMessage;
	}
	public void setHaveUnreadMessage(boolean haveUnreadMessage){
		HaveUnreadMessage = haveUnreadMessage;
	}
	public String getSkuRemark(){
		return SkuRemark;
	}
	public void setSkuRemark(String skuRemark){
		SkuRemark = skuRemark;
	}
	public int getCount(){
		return Count;
	}
	public String getDescription(){
		return Description;
	}
	public String getExpressNo(){
		return ExpressNo;
	}
	public String getExpressUrl(){
		return ExpressUrl;
	}
	public double getFreight(){
		return Freight;
	}
	public String getImage(){
		return Image;
	}
	public Date getOrderDate(){
		return OrderDate;
	}
	public String getOrderId(){
		return orderId;
	}
	public String getPriceStr() {
		return TextFormatter.toFixed2String(Price);
	}
	/**
	 * The price is formatted by TextFormatter.toFixed2String and parsed back with Double.valueOf,
	 * so the result is whatever that text parses to rather than the raw field. A setPrice followed
	 * by getPrice therefore need not return the same double.
	 */
	public double getPrice(){
		return Double.valueOf(getPriceStr());
	}
	public String getProductName(){
		return ProductName;
	}
	public String getProductUrl(){
		return ProductUrl;
	}
	public String getRemark(){
		return Remark;
	}
	public String getSendMessageId(){
		return SendMessageId;
	}
	public int getStatus(){
		return Status;
	}
	public String getThumbnail(){
		return Thumbnail;
	}
	public String getUserProductId(){
		return UserProductId;
	}
	public int getWeight(){
		return Weight;
	}
	public Date getWeightDate(){
		return WeightDate;
	}
	public boolean isCanDeliver(){
		return CanDeliver;
	}
	public boolean isCanReturns(){
		return CanReturns;
	}
	public boolean isIsForbidden(){
		return IsForbidden;
	}
	public boolean isIsGift(){
		return IsGift;
	}
	public boolean isIsGroup(){
		return IsGroup;
	}
	public boolean isIsHeavyOverweight(){
		return IsHeavyOverweight;
	}
	public boolean isIsLightOverweight(){
		return IsLightOverweight;
	}
	public boolean isIsPiece(){
		return IsPiece;
	}
	public boolean isIsRedWarning(){
		return IsRedWarning;
	}
	public boolean isIsYellowWarning(){
		return IsYellowWarning;
	}
	public void setCanDeliver(boolean canDeliver){
		CanDeliver = canDeliver;
	}
	public void setCanReturns(boolean canReturns){
		CanReturns = canReturns;
	}
	public void setCount(int count){
		Count = count;
	}
	public void setDescription(String description){
		Description = description;
	}
	public void setExpressNo(String expressNo){
		ExpressNo = expressNo;
	}
	public void setExpressUrl(String expressUrl){
		ExpressUrl = expressUrl;
	}
	public void setFreight(double freight){
		Freight = freight;
	}
	public void setImage(String image){
		Image = image;
	}
	public void setIsForbidden(boolean isForbidden){
		IsForbidden = isForbidden;
	}
	public void setIsGift(boolean isGift){
		IsGift = isGift;
	}
	public void setIsGroup(boolean isGroup){
		IsGroup = isGroup;
	}
	public void setIsHeavyOverweight(boolean isHeavyOverweight){
		IsHeavyOverweight = isHeavyOverweight;
	}
	public void setIsLightOverweight(boolean isLightOverweight){
		IsLightOverweight = isLightOverweight;
	}
	public void setIsPiece(boolean isPiece){
		IsPiece = isPiece;
	}
	public void setIsRedWarning(boolean isRedWarning){
		IsRedWarning = isRedWarning;
	}
	public void setIsYellowWarning(boolean isYellowWarning){
		IsYellowWarning = isYellowWarning;
	}
	public void setOrderDate(Date orderDate){
		OrderDate = orderDate;
	}
	public void setOrderId(String orderid){
		orderId = orderid;
	}
	public void setPrice(double price){
		Price = price;
	}
	public void setProductName(String productName){
		ProductName = productName;
	}
	public void setProductUrl(String productUrl){
	    ProductUrl = productUrl;
	}
	public void setRemark(String remark){
		Remark = remark;
	}
	public void  setSendMessageId(String sendMessageId){
		SendMessageId = sendMessageId;
	}
	public void setStatus(int status){
		Status = status;
	}
	public void setThumbnail(String thumbnail){
		Thumbnail = thumbnail;
	}
	public void setUserProductId(String userProductId){
		UserProductId = userProductId;
	}

	/**
	 * Maps the Status code onto a position index whose order differs from the code order. Worked
	 * cases: 8 gives 0, 10 gives 1, 3 gives 2, 4 gives 3, 1 gives 4 and 11 gives 5. A code matched
	 * by no branch, such as 0 or 12, keeps the initial 0 and lands on the same index as codes 7 to
	 * 9.
	 */
	public int getStatusPosition(){
		int statusNum = 0;
		// Branches are tested top to bottom, but their code sets do not overlap, so reordering
		// them does not change the result.
		if (Status == 10){
			statusNum = 1; // 待审核
		}
		else if (Status >= 7 && Status <= 9){
			statusNum = 0; // 待确认
		}
		else if (Status == 2 || Status == 3 ){
			statusNum = 2; // 采购中
		}else if (Status == 1){
			statusNum = 4; // 待处理
		}else if (Status == 4 ){
			statusNum = 3; // 已入库
		}else if(Status == 5 || Status == 6 || Status == 11){
			statusNum = 5; // 已过期
		}
		return statusNum;
	}

	
	/**
	 * True only for codes 3, 4, 7, 8, 9 and 10. Code 2 shares index 2 with code 3 in
	 * getStatusPosition but is not allowed here.
	 */
	public boolean isStatusAllowToSendMsg() {
		boolean allow = false;
		switch (Status) 
		{
		case 10:
		case 7:
		case 8:
		case 9:
		case 3:
		case 4:
			allow = true;
			break;
		default:
			break;
		}
		return allow;
	}
	/**
	 * True only for codes 1, 5, 6 and 11. These do not overlap the send-message set, so no status
	 * permits both, and code 2 or an unknown code permits neither.
	 */
	public boolean isStatusAllowToDelete() {
		boolean allow = false;
		switch (Status) 
		{
		case 1:
		case 5:
		case 6:
		case 11:
			allow = true;
			break;
		default:
			break;
		}
		return allow;
	}
	public void setWeight(int weight) {
		Weight = weight;
	}
	public void setWeightDate(Date weightDate) {
		WeightDate = weightDate;
	}

	/**
	 * Leaves every field at its default, except isChecked and isSelected, which start true from
	 * their initializers.
	 */
	public Product() {}

	/**
	 * Copies each argument into the field of the same name, with isSelected last; isChecked is not
	 * a parameter and stays true. The parameters shadow the fields, so each assignment needs this.
	 * to reach the field.
	 */
	public Product(String UserProductId ,int Count ,int Status ,int Weight ,Date WeightDate
	        ,String Remark ,boolean IsGroup ,boolean IsPiece ,boolean IsGift ,boolean IsForbidden
	        ,boolean IsLightOverweight ,boolean IsHeavyOverweight ,boolean CanReturns ,boolean CanDeliver ,boolean IsYellowWarning ,boolean IsRedWarning 
	        ,String ProductName ,String ProductUrl ,double Freight ,String Image ,String Thumbnail ,double Price ,String Description 
	        ,String ExpressUrl ,String ExpressNo ,String SendMessageId ,Date OrderDate ,String orderId ,String SkuRemark ,boolean HaveUnreadMessage ,boolean isSelected) {
	    super();
    		this.UserProductId = UserProductId;
	        this.Count=Count;
	    	this.Status=Status;
	    	this.Weight=Weight;
	    	this.WeightDate=WeightDate;
	    	this.Remark=Remark;
	    	this.IsGroup=IsGroup;
	    	this.IsPiece=IsPiece;
	    	this.IsGift=IsGift;
	    	this.IsForbidden=IsForbidden;
	    	this.IsLightOverweight=IsLightOverweight;
	    	this.IsHeavyOverweight=IsHeavyOverweight;
	    	this.CanReturns=CanReturns;
	    	this.CanDeliver=CanDeliver;
	    	this.IsYellowWarning=IsYellowWarning;
	    	this.IsRedWarning=IsRedWarning;
	    	this.ProductName=ProductName;
	    	this.ProductUrl=ProductUrl;
	    	this.Freight=Freight;
	    	this.Image=Image;
	    	this.Thumbnail=Thumbnail;
	    	this.Price=Price;
	    	this.Description=Description;
	    	this.ExpressUrl=ExpressUrl;
	    	this.ExpressNo=ExpressNo;
	    	this.SendMessageId=SendMessageId;
	    	this.OrderDate=OrderDate;
	    	this.orderId=orderId;
	    	this.SkuRemark=SkuRemark;
	    	this.HaveUnreadMessage=HaveUnreadMessage;
			this.isSelected = isSelected;
    }

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * Flips isSelected independently of isChecked; nothing here keeps the two flags in step.
	 */
	public void switchSelected() {
		this.isSelected = !isSelected;
	}
}
