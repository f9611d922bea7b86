package com.dormelor.akura.common.sms.api.dto;

import java.util.List;

/**
 * Request for a report of SMS subscriptions.
 */
public class SmsSubscribeReportRequest {

	/**
	 * Stored by reference; the report tests check it with assertSame.
	 */
	private List<String> tokenList;
	/**
	 * Report requests carry the literal "schoolToken" here, not the joined id, user and password
	 * form.
	 */
	private String schoolToken;
	private String userName;
	private String password;
	/**
	 * Year and month stay 0 until set. The history report sets them, as with 2026 and 11 in its
	 * test.
	 */
	private int year;
	private int month;

	/** @return the subscribers' tokens */
	public List<String> getTokenList() {
		return tokenList;
	}

	/** @param tokenList */
	public void setTokenList(List<String> tokenList) {
		this.tokenList = tokenList;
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

	/** @return the year of the report */
	public int getYear() {
		return year;
	}

	/** @param year */
	public void setYear(int year) {
		this.year = year;
	}

	/** @return the month of the report */
	public int getMonth() {
		return month;
	}

	/** @param month */
	public void setMonth(int month) {
		this.month = month;
	}
}
