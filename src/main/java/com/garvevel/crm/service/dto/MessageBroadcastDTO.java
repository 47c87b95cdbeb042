/*
 * Carries a broadcast message and, in the same object, a set of chat message values, as mutable
 * fields with plain accessors and no logic. Unlike the other DTOs in this package, it neither
 * extends BaseDTO nor implements Serializable. Many values come in code and name pairs, such as
 * typeCode with typeName or cancelFlag with cancelName, and the class never derives a name from
 * its code, so whoever fills the object must set both. Times are mixed: regTime, regTimeTo and
 * chgTime are Date objects, while planExpTime, activeTime, chat_msg_date and msgTime are Strings
 * in whatever format the setter's caller uses.
 */
package com.garvevel.crm.service.dto;

import java.util.Date;

public class MessageBroadcastDTO {
	/**
	 * msgId, recvUserId, recvPosCode, regId, chgId, countRead, empId and sequence are boxed
	 * Integers that stay null until set, so unboxing an unset one into an int throws a
	 * NullPointerException.
	 */
	private Integer msgId;
	private String typeCode;
	private String typeName;
	private String priorityCode;
	private String priorityName;
	private String title;
	private String content;
	private Integer recvUserId;
	private String recvUserName;
	private String recvGroupCode;
	private String recvGroupName;
	/**
	 * recvPosCode is an Integer although recvGroupCode and the other code fields are Strings, so
	 * comparing it with a String code needs a conversion by the caller.
	 */
	private Integer recvPosCode;
	private String recvPosName;
	private String planExpTime;
	private String expFlag;
	private String expName;
	private String cancelFlag;
	private String cancelName;
	private String activeTime;
	private String msgType;
	private Integer regId;
	/**
	 * regTime and regTimeTo are two Date fields side by side. Nothing here checks that one comes
	 * before the other or that either is set, and both getters return the stored Date itself, so
	 * changing it changes this DTO.
	 */
	private Date regTime;
	private Date regTimeTo;
	private String regBy;
	private Integer chgId;
	private Date chgTime;
	private String chgBy;
	private String fn;
	private String userPic;
	private Integer countRead;
	private Integer empId;
			
	/**
	 * The chat_msg_ fields use snake_case accessors such as getChat_msg_id, so bean-style property
	 * lookup sees names like chat_msg_id rather than camelCase ones.
	 */
	private String chat_msg_id;
	
	
	private String chat_msg_status;
	
	private String chat_msg_content;
	
	/**
	 * chat_msg_date is a String here, whereas ChatMessageDTO keeps its chat_msg_date as a Date, so
	 * moving the value between the two classes needs formatting or parsing by the caller.
	 */
	private String chat_msg_date;
	
	private String chat_msg_title;
	
	private String ref_msg_id;
	
	/**
	 * sequence is stored exactly as given; nothing here assigns or increments it, so any ordering
	 * by it depends on the caller setting it.
	 */
	private Integer sequence;
	
	private String sender;
	
	private String datestatus;
	
	
	public Integer getMsgId() {
		return msgId;
	}
	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public String getPriorityCode() {
		return priorityCode;
	}
	public void setPriorityCode(String priorityCode) {
		this.priorityCode = priorityCode;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getRecvUserId() {
		return recvUserId;
	}
	public void setRecvUserId(Integer recvUserId) {
		this.recvUserId = recvUserId;
	}
	public String getRecvGroupCode() {
		return recvGroupCode;
	}
	public void setRecvGroupCode(String recvGroupCode) {
		this.recvGroupCode = recvGroupCode;
	}
	public Integer getRecvPosCode() {
		return recvPosCode;
	}
	public void setRecvPosCode(Integer recvPosCode) {
		this.recvPosCode = recvPosCode;
	}
	public String getPlanExpTime() {
		return planExpTime;
	}
	public void setPlanExpTime(String planExpTime) {
		this.planExpTime = planExpTime;
	}
	public String getExpFlag() {
		return expFlag;
	}
	public void setExpFlag(String expFlag) {
		this.expFlag = expFlag;
	}
	public String getCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	public String getActiveTime() {
		return activeTime;
	}
	public void setActiveTime(String activeTime) {
		this.activeTime = activeTime;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public Integer getRegId() {
		return regId;
	}
	public void setRegId(Integer regId) {
		this.regId = regId;
	}
	public Date getRegTime() {
		return regTime;
	}
	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}
	public Integer getChgId() {
		return chgId;
	}
	public void setChgId(Integer chgId) {
		this.chgId = chgId;
	}
	public Date getChgTime() {
		return chgTime;
	}
	public void setChgTime(Date chgTime) {
		this.chgTime = chgTime;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getPriorityName() {
		return priorityName;
	}
	public void setPriorityName(String priorityName) {
		this.priorityName = priorityName;
	}
	public String getRecvUserName() {
		return recvUserName;
	}
	public void setRecvUserName(String recvUserName) {
		this.recvUserName = recvUserName;
	}
	public String getRecvGroupName() {
		return recvGroupName;
	}
	public void setRecvGroupName(String recvGroupName) {
		this.recvGroupName = recvGroupName;
	}
	
	public String getRecvPosName() {
		return recvPosName;
	}
	
	public void setRecvPosName(String recvPosName) {
		this.recvPosName = recvPosName;
	}
	
	public String getExpName() {
		return expName;
	}
	public void setExpName(String expName) {
		this.expName = expName;
	}
	public String getCancelName() {
		return cancelName;
	}
	public void setCancelName(String cancelName) {
		this.cancelName = cancelName;
	}
	public String getRegBy() {
		return regBy;
	}
	public void setRegBy(String regBy) {
		this.regBy = regBy;
	}
	public String getChgBy() {
		return chgBy;
	}
	public void setChgBy(String chgBy) {
		this.chgBy = chgBy;
	}
	public Integer getCountRead() {
		return countRead;
	}
	public void setCountRead(Integer countRead) {
		this.countRead = countRead;
	}
	public String getFn() {
		return fn;
	}
	public void setFn(String fn) {
		this.fn = fn;
	}
	public String getUserPic() {
		return userPic;
	}
	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}
	public Date getRegTimeTo() {
		return regTimeTo;
	}
	public void setRegTimeTo(Date regTimeTo) {
		this.regTimeTo = regTimeTo;
	}
	public Integer getEmpId() {
		return empId;
	}
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
	public String getChat_msg_id() {
		return chat_msg_id;
	}
	public void setChat_msg_id(String chat_msg_id) {
		this.chat_msg_id = chat_msg_id;
	}
	public String getChat_msg_status() {
		return chat_msg_status;
	}
	public void setChat_msg_status(String chat_msg_status) {
		this.chat_msg_status = chat_msg_status;
	}
	public String getChat_msg_content() {
		return chat_msg_content;
	}
	public void setChat_msg_content(String chat_msg_content) {
		this.chat_msg_content = chat_msg_content;
	}
	public String getChat_msg_date() {
		return chat_msg_date;
	}
	public void setChat_msg_date(String chat_msg_date) {
		this.chat_msg_date = chat_msg_date;
	}
	public String getChat_msg_title() {
		return chat_msg_title;
	}
	public void setChat_msg_title(String chat_msg_title) {
		this.chat_msg_title = chat_msg_title;
	}
	public String getRef_msg_id() {
		return ref_msg_id;
	}
	public void setRef_msg_id(String ref_msg_id) {
		this.ref_msg_id = ref_msg_id;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public String getDatestatus() {
		return datestatus;
	}
	public void setDatestatus(String datestatus) {
		this.datestatus = datestatus;
	}
	
	/**
	 * msgTime is declared after the accessors, which changes nothing in Java; like the other time
	 * Strings, it carries no parsing or format check.
	 */
	private String msgTime;

	public String getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}
	
	
}
