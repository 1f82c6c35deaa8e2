/*
 * Groups a service session: service id and name, session type, cover, business id and number, a
 * message count, one TalkMsg, a TalkMsgs list and a user id. MsgCount is set on its own and is not
 * derived from the list.
 */
package com.lanlelio.android.sixcity.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class SericeMsg extends BaseModel {
	
	public SericeMsg(){
		super();
	}
	
	private int ServiceId;

	public int getServiceId() {
		return ServiceId;
	}

	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}
	
	private String ServiceName;

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}
	
	private int SessionType;

	public int getSessionType() {
		return SessionType;
	}

	public void setSessionType(int sessionType) {
		SessionType = sessionType;
	}
	
	private String Cover;

	public String getCover() {
		return Cover;
	}

	public void setCover(String cover) {
		Cover = cover;
	}
	
	private int BusinessId;

	public int getBusinessId() {
		return BusinessId;
	}

	public void setBusinessId(int businessId) {
		BusinessId = businessId;
	}
	
	private String BusinessNo;

	public String getBusinessNo() {
		return BusinessNo;
	}

	public void setBusinessNo(String businessNo) {
		BusinessNo = businessNo;
	}
	
	private int MsgCount;

	public int getMsgCount() {
		return MsgCount;
	}

	public void setMsgCount(int msgCount) {
		MsgCount = msgCount;
	}
	
	/**
	 * The field is named like its type. Java reads TalkMsg as the type in declarations such as
	 * List<TalkMsg> and as this field in expressions, so renaming either needs care.
	 */
	private TalkMsg TalkMsg;

	public TalkMsg getTalkMsg(){
		return TalkMsg;
	}
	public void setTalkMsg(TalkMsg talkMsg){
		TalkMsg = talkMsg;
	}
	
	private List<TalkMsg> TalkMsgs;

	public List<TalkMsg> getTalkMsgs() {
		// Returns a new ArrayList when CollectionUtils.isListEmpty reports the field empty, so
		// items added to that result are not kept.
		return CollectionUtils.isListEmpty(TalkMsgs) ? new ArrayList<>() : TalkMsgs;
	}

	public void setTalkMsgs(List<TalkMsg> talkMsgs) {
		TalkMsgs = talkMsgs;
	}
	
	private int UserId;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}
}
