/*
 * Wraps a response: Code, Success and Message are set by the only constructor, alongside a
 * separate StatusCode, paging totals, three payload slots of type T and a list of R.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class ResponseBase<T,R> implements Serializable
{

	public ResponseBase(int code, boolean success, String message) {
		super();
		Code = code;
		Success = success;
		Message = message;
	}


	private T  ExtraData;
	public T getExtraData(){
		return ExtraData;
	}
	public void setExtraData(T extraData){
		ExtraData = extraData;
	}

	private int  Total;
	public int getTotal(){
		return Total;
	}
	public void setTotal(int total){
		Total = total;
	}
	private int  TotalPage;
	public int getTotalPage(){
		return TotalPage;
	}
	public void setTotalPage(int totalPage){
		TotalPage = totalPage;
	}
	/**
	 * Starts at -1, so isGetSuccess reports false until setStatusCode(0) is called. It is
	 * independent of Code and Success.
	 */
	private int StatusCode=-1;
	public int getStatusCode(){
		return StatusCode;
	}
	
	public boolean isGetSuccess(){
                return StatusCode == 0;
    }

	public void setStatusCode(int statusCode){
		StatusCode = statusCode;
	}

	private T  Body;
	public T getBody(){
		return Body;
	}
	public void setBody(T body){
		Body = body;
	}

	private T  Data;
	public T getData(){
		return Data;
	}
	public void setData(T data){
		Data = data;
	}

	private List<R>  List;
	public List<R> getList(){
		// Returns a new ArrayList when CollectionUtils.isListEmpty reports the field empty, so
		// additions to that result are not kept; otherwise the stored list itself is returned.
		return CollectionUtils.isListEmpty(List) ? new ArrayList<>() : List;
	}
	public void setList(List<R> list){
		List = list;
	}

	private String Message;
	public String getMessage(){
		return Message;
	}
	public void setMessage(String message){
		Message = message;
	}

	private int Code;

	public int getCode(){
		return Code;
	}

	public void setCode(int code){
		Code = code;
	}

	private boolean Success;
	public boolean isSuccess(){
		return Success;
	}
	public void setSuccess(boolean success){
		Success = success;
	}
	
}
