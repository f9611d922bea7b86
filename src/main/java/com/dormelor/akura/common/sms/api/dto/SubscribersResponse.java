package com.dormelor.akura.common.sms.api.dto;

import java.util.List;

/**
 * The SMS subscribers, each row {token, mobile number, name or title}.
 */
public class SubscribersResponse {

	/**
	 * Rows are {token, mobile number, name or title}. Bulk SMS uses index 2 to head each row's
	 * message.
	 */
	private List<Object[]> individualTokenMobileList;
	/**
	 * May be null: absentee SMS reads only the individual list.
	 */
	private List<Object[]> schoolTokenMobileList;

	/** @return the individual subscribers */
	public List<Object[]> getIndividualTokenMobileList() {
		return individualTokenMobileList;
	}

	/** @param individualTokenMobileList */
	public void setIndividualTokenMobileList(List<Object[]> individualTokenMobileList) {
		this.individualTokenMobileList = individualTokenMobileList;
	}

	/** @return the school subscribers */
	public List<Object[]> getSchoolTokenMobileList() {
		return schoolTokenMobileList;
	}

	/** @param schoolTokenMobileList */
	public void setSchoolTokenMobileList(List<Object[]> schoolTokenMobileList) {
		this.schoolTokenMobileList = schoolTokenMobileList;
	}
}
