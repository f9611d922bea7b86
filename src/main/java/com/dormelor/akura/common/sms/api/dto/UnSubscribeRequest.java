package com.dormelor.akura.common.sms.api.dto;

import java.util.List;

/**
 * Request that unsubscribes parents from SMS.
 */
public class UnSubscribeRequest {

	private List<String> parentTokenList;
	private List<Object[]> phoneNumberList;
	/**
	 * One message per parent, in the order of the phone number rows. Each text is the message, a
	 * newline, "Student Name : " and that parent's student name.
	 */
	private List<AkuraSmsMessage> smsMessageList;
	/**
	 * Held as given. The elements are plain Objects, so callers must know their type.
	 */
	private List<Object> studentParentList;

	/** @return the parents' tokens */
	public List<String> getParentTokenList() {
		return parentTokenList;
	}

	/** @param parentTokenList */
	public void setParentTokenList(List<String> parentTokenList) {
		this.parentTokenList = parentTokenList;
	}

	/** @return the parents' phone numbers */
	public List<Object[]> getPhoneNumberList() {
		return phoneNumberList;
	}

	/** @param phoneNumberList */
	public void setPhoneNumberList(List<Object[]> phoneNumberList) {
		this.phoneNumberList = phoneNumberList;
	}

	/** @return the messages to the parents */
	public List<AkuraSmsMessage> getSmsMessageList() {
		return smsMessageList;
	}

	/** @param smsMessageList */
	public void setSmsMessageList(List<AkuraSmsMessage> smsMessageList) {
		this.smsMessageList = smsMessageList;
	}

	/** @return the student parent list */
	public List<Object> getStudentParentList() {
		return studentParentList;
	}

	/** @param studentParentList */
	public void setStudentParentList(List<Object> studentParentList) {
		this.studentParentList = studentParentList;
	}
}
