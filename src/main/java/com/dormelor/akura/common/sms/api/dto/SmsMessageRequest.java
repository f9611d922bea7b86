package com.dormelor.akura.common.sms.api.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Request that sends SMS messages through the SMS Center.
 */
public class SmsMessageRequest {

	/**
	 * addSmsMessage needs a non-null, modifiable list. Only the no-argument constructor guarantees
	 * one; the other constructor and the setter keep whatever list they are given.
	 */
	private List<AkuraSmsMessage> smsMessages;
	private String schoolToken;
	private String userName;
	/**
	 * Filled from SMS.PASSWORD in application.properties, alongside SMS.USERNAME for the user
	 * name.
	 */
	private String password;
	/**
	 * Defaults to false. Only the user verification request is expected to set it.
	 */
	private boolean twoFactorAuthMessageRequest;
	/**
	 * Defaults to false. Public SMS sets it, with all numbers carried as school recipients.
	 */
	private boolean allNumberSms;

	/**
	 * Creates a request without messages.
	 */
	public SmsMessageRequest() {
		// Starts empty so messages can be added straight away.
		this.smsMessages = new ArrayList<>();
	}

	/**
	 * Creates a request with the given messages.
	 * 
	 * @param smsMessages
	 */
	public SmsMessageRequest(List<AkuraSmsMessage> smsMessages) {
		// The caller's list itself becomes the request's list.
		this.smsMessages = smsMessages;
	}

	/**
	 * Adds a message to the request.
	 * 
	 * @param smsMessage
	 */
	public void addSmsMessage(AkuraSmsMessage smsMessage) {
		this.smsMessages.add(smsMessage);
	}

	/** @return the messages */
	public List<AkuraSmsMessage> getSmsMessages() {
		return smsMessages;
	}

	/** @param smsMessages */
	public void setSmsMessages(List<AkuraSmsMessage> smsMessages) {
		this.smsMessages = smsMessages;
	}

	/** @return the school token */
	public String getSchoolToken() {
		return schoolToken;
	}

	/** @param schoolToken */
	public void setSchoolToken(String schoolToken) {
		this.schoolToken = schoolToken;
	}

	/** @return the user name at the SMS Center */
	public String getUserName() {
		return userName;
	}

	/** @param userName */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** @return the password at the SMS Center */
	public String getPassword() {
		return password;
	}

	/** @param password */
	public void setPassword(String password) {
		this.password = password;
	}

	/** @return whether the request carries a two factor authentication message */
	public boolean isTwoFactorAuthMessageRequest() {
		return twoFactorAuthMessageRequest;
	}

	/** @param twoFactorAuthMessageRequest */
	public void setTwoFactorAuthMessageRequest(boolean twoFactorAuthMessageRequest) {
		this.twoFactorAuthMessageRequest = twoFactorAuthMessageRequest;
	}

	/** @return whether the request goes to all the numbers */
	public boolean isAllNumberSms() {
		return allNumberSms;
	}

	/** @param allNumberSms */
	public void setAllNumberSms(boolean allNumberSms) {
		this.allNumberSms = allNumberSms;
	}
}
