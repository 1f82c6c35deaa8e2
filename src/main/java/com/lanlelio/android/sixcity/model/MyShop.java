/*
 * Holds one shop's logo, name, link, instruction and id as plain strings with getters and setters.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class shape, so
 * adding or removing members can stop older serialized copies from reading back.
 */
public class MyShop implements Serializable
{
   
   private String Logo;
   
   
   private String Name;


   private String Url;
   
   private String Instruction;
   
   private String ShopId;

   public String getInstruction()
   {
      return Instruction;
   }

   public void setInstruction(String instruction)
   {
      Instruction = instruction;
   }

   public String getLogo()
   {
      return Logo;
   }

   public void setLogo(String logo)
   {
      Logo = logo;
   }

   public String getName()
   {
      return Name;
   }

   public void setName(String name)
   {
      Name = name;
   }
   
   
   public String getShopId() {
		return ShopId;
	}
	
	
	public void setShopId(String shopId) {
		ShopId = shopId;
	}
	public String getUrl()
   {
      return Url;
   }

   public void setUrl(String url)
   {
      Url = url;
   }

   
}
