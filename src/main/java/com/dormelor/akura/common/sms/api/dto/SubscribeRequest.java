package com.dormelor.akura.common.sms.api.dto;

/**
 * Request that subscribes a parent to an SMS package, or changes the package.
 */
public class SubscribeRequest {

	private String parentToken;
	/**
	 * May be set without a new token. When parentToken is null, the package number comes from this
	 * token.
	 */
	private String oldToken;
	/**
	 * Taken from the part after the dash in parentToken, or in oldToken when parentToken is null:
	 * "P7-3" gives 3, and null with "P7-4" gives 4.
	 */
	private Integer packageId;
	private boolean subscribeFlag;
	/**
	 * Its recipients are the caller's list itself, and its date is midnight today in the system
	 * zone.
	 */
	private AkuraSmsMessage smsMessage;
	private String userName;
	private String password;
	/**
	 * Built as SMS.SCHOOLID, SMS.USERNAME and SMS.PASSWORD joined with dashes.
	 */
	private String schoolToken;

	/** @return the parent's new token */
	public String getParentToken() {
		return parentToken;
	}

	/** @param parentToken */
	public void setParentToken(String parentToken) {
		this.parentToken = parentToken;
	}

	/** @return the parent's old token */
	public String getOldToken() {
		return oldToken;
	}

	/** @param oldToken */
	public void setOldToken(String oldToken) {
		this.oldToken = oldToken;
	}

	/** @return the SMS package id */
	public Integer getPackageId() {
		return packageId;
	}

	/** @param packageId */
	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	/** @return the subscribe flag */
	public boolean isSubscribeFlag() {
		return subscribeFlag;
	}

	/** @param subscribeFlag */
	public void setSubscribeFlag(boolean subscribeFlag) {
		this.subscribeFlag = subscribeFlag;
	}

	/** @return the message to send */
	public AkuraSmsMessage getSmsMessage() {
		return smsMessage;
	}

	/** @param smsMessage */
	public void setSmsMessage(AkuraSmsMessage smsMessage) {
		this.smsMessage = smsMessage;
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

	/** @return the school token */
	public String getSchoolToken() {
		return schoolToken;
	}

	/** @param schoolToken */
	public void setSchoolToken(String schoolToken) {
		this.schoolToken = schoolToken;
	}
}
