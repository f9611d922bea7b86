package com.dormelor.akura.common.sms.api.dto;

import java.util.Date;
import java.util.List;

/**
 * One SMS message with its recipients, sent to the SMS Center.
 */
public class AkuraSmsMessage {

	/**
	 * Both lists are stored by reference, so changes the caller makes later show through.
	 */
	private List<Object[]> individualRecipientList;
	/**
	 * Either list may be null: public SMS leaves the individual list null and fills only this one.
	 */
	private List<Object[]> schoolRecipientList;
	private String smsMessage;
	/**
	 * Held by reference. Subscription messages get midnight today in the system zone.
	 */
	private Date date;

	/** @return the individual recipients, each {token, mobile number} */
	public List<Object[]> getIndividualRecipientList() {
		return individualRecipientList;
	}

	/** @param individualRecipientList */
	public void setIndividualRecipientList(List<Object[]> individualRecipientList) {
		this.individualRecipientList = individualRecipientList;
	}

	/** @return the school recipients, each {token, mobile number} */
	public List<Object[]> getSchoolRecipientList() {
		return schoolRecipientList;
	}

	/** @param schoolRecipientList */
	public void setSchoolRecipientList(List<Object[]> schoolRecipientList) {
		this.schoolRecipientList = schoolRecipientList;
	}

	/** @return the message text */
	public String getSmsMessage() {
		return smsMessage;
	}

	/** @param smsMessage */
	public void setSmsMessage(String smsMessage) {
		this.smsMessage = smsMessage;
	}

	/** @return the date of the message */
	public Date getDate() {
		return date;
	}

	/** @param date */
	public void setDate(Date date) {
		this.date = date;
	}
}
