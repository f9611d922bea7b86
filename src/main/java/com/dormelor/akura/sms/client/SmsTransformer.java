package com.dormelor.akura.sms.client;

import com.dormelor.akura.api.exception.AkuraAppException;
import com.dormelor.akura.common.sms.api.dto.AkuraSmsMessage;
import com.dormelor.akura.common.sms.api.dto.SmsMessageRequest;
import com.dormelor.akura.common.sms.api.dto.SmsSubscribeReportRequest;
import com.dormelor.akura.common.sms.api.dto.SubscribeRequest;
import com.dormelor.akura.common.sms.api.dto.SubscribersResponse;
import com.dormelor.akura.common.sms.api.dto.UnSubscribeRequest;
import com.dormelor.akura.util.DateUtil;
import com.dormelor.akura.util.PropertyReader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Value transformer to POJO objects used in SMS backend integration.
 */
public class SmsTransformer {

	/**
	 * Every transform and createSmsMessage call overwrites these fields, so they hold only the
	 * most recently built objects.
	 */
	private SmsMessageRequest smsMessageRequest;
	private AkuraSmsMessage smsMessage;

	private static final String ERROR_IN_PARSING_DATE = "Error in parsing date";
	private static final String SCHOOL_TOKEN = "schoolToken";
	private static final String SMS_PASSWORD = "SMS.PASSWORD";
	private static final String SMS_USERNAME = "SMS.USERNAME";
	private static final String APPLICATION = "application";
	private static final String SMS_SCHOOLID_CONSTANT = "SMS.SCHOOLID";
	private static final String APPLICATION_PROPERTIES_FILE = "application";
	private static final String TOKEN_SEPERATOR_CONSTANT = "-";

	/**
	 * This method is used to transform the the value object into POJO to call
	 * SMS Center.
	 * 
	 * @param newToken
	 * @param oldToken
	 * @param individualTokenList
	 * @param status
	 * @param message
	 * @return
	 * @throws AkuraAppException
	 */
	public SubscribeRequest transformSubscription(String newToken, String oldToken,
		List<Object[]> individualTokenList, boolean status, String message) throws AkuraAppException {

		Integer packageId;
		if (newToken != null) {
			// The package id is the second "-"-separated segment of the token, e.g. "abc-12-x"
			// gives 12. newToken wins when both are given; oldToken is used only when newToken is
			// null. A null oldToken here, a token without a second segment, or a non-numeric
			// segment throws a runtime exception before any request is built.
			String[] splitToken = newToken.split(TOKEN_SEPERATOR_CONSTANT);
			packageId = Integer.valueOf(splitToken[1]);
		} else {
			String[] splitToken = oldToken.split(TOKEN_SEPERATOR_CONSTANT);
			packageId = Integer.valueOf(splitToken[1]);
		}

		// The subscription message has no school recipients, only the individual token list passed
		// in.
		AkuraSmsMessage messageToSend = this.createSmsMessage(individualTokenList, null, message);

		SubscribeRequest subscribeRequest = new SubscribeRequest();
		subscribeRequest.setParentToken(newToken);
		subscribeRequest.setOldToken(oldToken);
		subscribeRequest.setPackageId(packageId);
		subscribeRequest.setSubscribeFlag(status);
		subscribeRequest.setSmsMessage(messageToSend);
		subscribeRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		subscribeRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));
		subscribeRequest.setSchoolToken(this.createSchoolToken());

		return subscribeRequest;
	}

	/**
	 * This method is used to transform the publication union of individual
	 * token and school token.
	 * 
	 * @param subscribersResponse
	 * @param message
	 * @return
	 * @throws AkuraAppException
	 */
	public SmsMessageRequest transformPublication(SubscribersResponse subscribersResponse, String message)
		throws AkuraAppException {
		List<AkuraSmsMessage> smsMessageList = new ArrayList<>();
		smsMessage = this.createSmsMessage(subscribersResponse.getIndividualTokenMobileList(),
			subscribersResponse.getSchoolTokenMobileList(), message);
		smsMessageList.add(smsMessage);
		smsMessageRequest = new SmsMessageRequest();
		smsMessageRequest.setSmsMessages(smsMessageList);
		// This is the fixed string held in SCHOOL_TOKEN, not the composed value from
		// createSchoolToken used by the subscription and verification requests.
		smsMessageRequest.setSchoolToken(SCHOOL_TOKEN);
		smsMessageRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsMessageRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));
		return smsMessageRequest;
	}

	/**
	 * Builds one message per quota row: individual rows first, then school rows. If both lists are
	 * empty, the request carries an empty message list.
	 */
	public SmsMessageRequest transformBulkSms(List<Object[]> individualQuota, List<Object[]> schoolQuota,
		String smsText) {
		List<AkuraSmsMessage> individualSendingMessages = new ArrayList<>();
		List<AkuraSmsMessage> schoolSendingMessages = new ArrayList<>();
		List<AkuraSmsMessage> allMessages = new ArrayList<>();

		if (individualQuota.size() > 0) {
			for (Object[] individualList : individualQuota) {

				AkuraSmsMessage smsMessage = new AkuraSmsMessage();
				// Each row is read as [token, mobile, prefix]. Only the first two go into the
				// recipient pair, and a row with fewer than three elements throws.
				Object[] tokenNumber = { individualList[0], individualList[1] };
				List<Object[]> tokenNumberList = new ArrayList<>();
				tokenNumberList.add(tokenNumber);
				smsMessage.setIndividualRecipientList(tokenNumberList);

				// Creates a sms message of format
				// StudentTitle StudentWtInitals /n SMS Text.
				smsMessage.setSmsMessage(individualList[2] + "\n" + smsText);
				individualSendingMessages.add(smsMessage);
			}
			allMessages.addAll(individualSendingMessages);
		}
		if (schoolQuota.size() > 0) {
			for (Object[] schoolList : schoolQuota) {

				AkuraSmsMessage smsMessage = new AkuraSmsMessage();
				Object[] tokenNumber = { schoolList[0], schoolList[1] };
				List<Object[]> tokenNumberList = new ArrayList<>();
				tokenNumberList.add(tokenNumber);
				smsMessage.setSchoolRecipientList(tokenNumberList);

				// Creates a sms message of format
				// Student/Class/School Title /n SMS Text.
				smsMessage.setSmsMessage(schoolList[2] + " \n " + smsText);
				schoolSendingMessages.add(smsMessage);
			}
			allMessages.addAll(schoolSendingMessages);
		}
		SmsMessageRequest smsMessageRequest = new SmsMessageRequest();
		smsMessageRequest.setSmsMessages(allMessages);
		smsMessageRequest.setSchoolToken(SCHOOL_TOKEN);
		smsMessageRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsMessageRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));
		return smsMessageRequest;
	}

	/**
	 * This method is used to transform the SMS message for absentees.
	 * 
	 * @param subscribersResponse
	 * @param effectivedate
	 * @return
	 * @throws AkuraAppException
	 */
	public SmsMessageRequest transformAbsenteesSms(SubscribersResponse subscribersResponse,
		String effectivedate) throws AkuraAppException {

		List<AkuraSmsMessage> bulkMessages = new ArrayList<>();

		String message = "";

		// Iteration over parent token list to get the student details
		for (int i = 0; i < subscribersResponse.getIndividualTokenMobileList().size(); i++) {

			List<Object[]> mobile = new ArrayList<>();

			// Add mobile of the student to individual token list
			mobile.add(0, subscribersResponse.getIndividualTokenMobileList().get(i));

			// Set SMS message format
			message = "Your child, " + subscribersResponse.getIndividualTokenMobileList().get(i)[2]
				+ " is absent on " + effectivedate;

			smsMessage = this.createSmsMessage(mobile, null, message);

			// Create a list of SMS message
			bulkMessages.add(smsMessage);

		}

		// Creates a list of SMS messages
		smsMessageRequest = new SmsMessageRequest();
		smsMessageRequest.setSmsMessages(bulkMessages);
		smsMessageRequest.setSchoolToken(SCHOOL_TOKEN);
		smsMessageRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsMessageRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));

		return smsMessageRequest;
	}

	/**
	 * This method is used to transform the SMS message for disciplinary action.
	 * 
	 * @param subscribersResponse
	 * @param message
	 * @return
	 * @throws AkuraAppException
	 */
	public SmsMessageRequest transformDisciplinaryActionSms(SubscribersResponse subscribersResponse,
		String message) throws AkuraAppException {

		List<AkuraSmsMessage> smsMessageList = new ArrayList<>();

		smsMessage = this.createSmsMessage(subscribersResponse.getIndividualTokenMobileList(),
			subscribersResponse.getSchoolTokenMobileList(), message);
		smsMessageList.add(smsMessage);
		smsMessageRequest = new SmsMessageRequest();
		smsMessageRequest.setSmsMessages(smsMessageList);
		smsMessageRequest.setSchoolToken(SCHOOL_TOKEN);
		smsMessageRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsMessageRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));
		return smsMessageRequest;
	}

	/**
	 * This method is used to create a SMS message POJO
	 * 
	 * @param individualRecipientList
	 * @param schoolRecipientList
	 * @param message
	 * @return {@link AkuraSmsMessage} POJO
	 * @throws AkuraAppException
	 */
	private AkuraSmsMessage createSmsMessage(List<Object[]> individualRecipientList,
		List<Object[]> schoolRecipientList, String message) throws AkuraAppException {
		// This also replaces the smsMessage field, so a caller that stores the result in that
		// field gets the same object back.
		smsMessage = new AkuraSmsMessage();
		smsMessage.setIndividualRecipientList(individualRecipientList);
		smsMessage.setSchoolRecipientList(schoolRecipientList);
		smsMessage.setSmsMessage(message);
		Date today;
		try {
			// The current date goes through DateUtil's string format and back, so the stored date
			// keeps only what that format carries. A ParseException is rethrown as
			// AkuraAppException.
			today = DateUtil.convertStringToDate(DateUtil.getFormatDate(new Date()));
		} catch (ParseException e) {
			throw new AkuraAppException(ERROR_IN_PARSING_DATE, e);
		}
		smsMessage.setDate(today);
		return smsMessage;
	}

	/**
	 * Transforms the data for unsubscribing parents.
	 * 
	 * @param studNameWtInitials
	 * @param parentTokenList
	 * @param parentPhoneNoList
	 * @param studentparentList
	 * @param status
	 * @param message
	 * @return
	 * @throws AkuraAppException
	 */
	public UnSubscribeRequest transformUnSubscription(List<String> studNameWtInitials,
		List<String> parentTokenList, List<Object[]> parentPhoneNoList, List<Object> studentparentList,
		boolean status, String message) throws AkuraAppException {
		List<AkuraSmsMessage> smsMessageList = new ArrayList<>();

		// parentPhoneNoList and studNameWtInitials are read at the same index as parentTokenList,
		// so both must be at least as long as it, or get throws.
		for (int i = 0; i < parentTokenList.size(); i++) {
			List<Object[]> parentPhoneNo = new ArrayList<>();
			parentPhoneNo.add(parentPhoneNoList.get(i));
			AkuraSmsMessage messageToSend = this.createSmsMessage(parentPhoneNo, null, message);
			// The student name is appended to the shared text, e.g. "msg" becomes "msg\nStudent
			// Name : A B".
			messageToSend.setSmsMessage(messageToSend.getSmsMessage() + "\nStudent Name : "
				+ studNameWtInitials.get(i));
			smsMessageList.add(messageToSend);
		}

		UnSubscribeRequest unSubscribeRequest = new UnSubscribeRequest();
		unSubscribeRequest.setParentTokenList(parentTokenList);
		// The full phone list is sent as given, not only the entries used for messages.
		unSubscribeRequest.setPhoneNumberList(parentPhoneNoList);
		unSubscribeRequest.setSmsMessageList(smsMessageList);
		unSubscribeRequest.setStudentParentList(studentparentList);
		return unSubscribeRequest;

	}

	/**
	 * This method is used to create a SMS message POJO of user verification
	 * module
	 * 
	 * @param userVerificationRequestList
	 * @param message
	 * @return {@link SmsMessageRequest} POJO
	 * @throws AkuraAppException
	 */
	public SmsMessageRequest transformUserVerificationSms(List<Object[]> userVerificationRequestList,
		String message) throws AkuraAppException {

		AkuraSmsMessage messageToSend = this.createSmsMessage(userVerificationRequestList, null, message);

		// Unlike the other SMS requests, no user name or password is set here. The request is
		// marked as two-factor and carries the composed school token.
		SmsMessageRequest messageRequest = new SmsMessageRequest(new ArrayList<AkuraSmsMessage>());
		messageRequest.addSmsMessage(messageToSend);
		messageRequest.setTwoFactorAuthMessageRequest(true);
		messageRequest.setSchoolToken(this.createSchoolToken());

		return messageRequest;
	}

	/**
	 * This method is used to create the school token
	 * 
	 * @return
	 */
	private String createSchoolToken() {
		String schoolId = PropertyReader.getPropertyValue(APPLICATION_PROPERTIES_FILE, SMS_SCHOOLID_CONSTANT);
		String username = PropertyReader.getPropertyValue(APPLICATION_PROPERTIES_FILE, SMS_USERNAME);
		String password = PropertyReader.getPropertyValue(APPLICATION_PROPERTIES_FILE, SMS_PASSWORD);
		// Joins school id, user name and password with "-", e.g. id 7, user "u" and password "p"
		// give "7-u-p".
		return schoolId + TOKEN_SEPERATOR_CONSTANT + username + TOKEN_SEPERATOR_CONSTANT + password;
	}

	/**
	 * transform the data to SmsSubscribeReportRequest
	 * 
	 * @param tokenList
	 * @return
	 * @throws AkuraAppException
	 */
	public SmsSubscribeReportRequest transformSmsSubscriptionReport(List<String> tokenList)
		throws AkuraAppException {
		SmsSubscribeReportRequest smsSubscribeReportRequest = new SmsSubscribeReportRequest();

		smsSubscribeReportRequest.setTokenList(tokenList);
		smsSubscribeReportRequest.setSchoolToken(SCHOOL_TOKEN);
		smsSubscribeReportRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsSubscribeReportRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));

		return smsSubscribeReportRequest;
	}

	/**
	 * Transform data to SmsSubscribeReportRequest for SMS history Subscription
	 * report
	 * 
	 * @param selectedYear
	 * @param selectedMonthVal
	 * @param subscribesTokenList
	 * @return
	 * @throws AkuraAppException
	 */
	public SmsSubscribeReportRequest transformSmsHistorySubsReport(int selectedYear, int selectedMonthVal,
		List<String> subscribesTokenList) throws AkuraAppException {
		SmsSubscribeReportRequest smsSubscribeReportRequest = new SmsSubscribeReportRequest();

		smsSubscribeReportRequest.setYear(selectedYear);
		smsSubscribeReportRequest.setMonth(selectedMonthVal);
		smsSubscribeReportRequest.setTokenList(subscribesTokenList);
		smsSubscribeReportRequest.setSchoolToken(SCHOOL_TOKEN);
		smsSubscribeReportRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsSubscribeReportRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));

		return smsSubscribeReportRequest;
	}

	public SmsMessageRequest transformPublicSms(List<Object[]> parntMobileNumbers, String smsText)
		throws AkuraAppException {
		List<AkuraSmsMessage> smsMessageList = new ArrayList<>();
		// The parent numbers go in the school recipient slot and the individual list is null. The
		// all-number flag is set on the request below.
		smsMessage = this.createSmsMessage(null, parntMobileNumbers, smsText);
		smsMessageList.add(smsMessage);
		smsMessageRequest = new SmsMessageRequest();
		smsMessageRequest.setSmsMessages(smsMessageList);
		smsMessageRequest.setAllNumberSms(true);
		smsMessageRequest.setSchoolToken(SCHOOL_TOKEN);
		smsMessageRequest.setUserName(PropertyReader.getPropertyValue(APPLICATION, SMS_USERNAME));
		smsMessageRequest.setPassword(PropertyReader.getPropertyValue(APPLICATION, SMS_PASSWORD));
		return smsMessageRequest;
	}
}
