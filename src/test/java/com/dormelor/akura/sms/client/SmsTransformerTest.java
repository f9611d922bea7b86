/*
 * Checks each SmsTransformer method against fixed rows of token, mobile number and name or title,
 * asserting which list, text, flags and credentials each built request carries. Expected
 * credentials come from application.properties, which readSettings loads once into the shared
 * static settings before any test runs. Two school token forms are expected: schoolToken() joins
 * three properties with hyphens for subscription and verification requests, while publication,
 * absentee and report requests must carry the literal "schoolToken". Many checks use assertSame,
 * so the given lists and rows must reach the output as the same objects, not copies.
 */
package com.dormelor.akura.sms.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dormelor.akura.common.sms.api.dto.AkuraSmsMessage;
import com.dormelor.akura.common.sms.api.dto.SmsMessageRequest;
import com.dormelor.akura.common.sms.api.dto.SmsSubscribeReportRequest;
import com.dormelor.akura.common.sms.api.dto.SubscribeRequest;
import com.dormelor.akura.common.sms.api.dto.SubscribersResponse;
import com.dormelor.akura.common.sms.api.dto.UnSubscribeRequest;

import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests each job of {@link SmsTransformer} on rows of {token, mobile number, name or title}.
 */
public class SmsTransformerTest {

	/**
	 * Three-element rows; tests compare them by identity, except the bulk tests, which expect new
	 * two-element rows without the name.
	 */
	private static final Object[] FIRST = { "P1-2", "0771111111", "A. Perera" };
	private static final Object[] SECOND = { "P2-2", "0772222222", "B. Silva" };
	private static final Object[] SCHOOL = { "S1-5", "0113333333", "Grade 5" };
	private static final List<Object[]> BOTH = Arrays.asList(FIRST, SECOND);
	/**
	 * The Object[][] wrapper makes Arrays.asList return one row holding SCHOOL;
	 * Arrays.asList(SCHOOL) would spread its three strings into three elements.
	 */
	private static final List<Object[]> SCHOOLS = Arrays.asList(new Object[][] { SCHOOL });
	private static final List<String> TOKENS = Arrays.asList("P1-2", "P2-2");

	/**
	 * Shared by every test and filled only once, by readSettings.
	 */
	private static Properties settings = new Properties();

	/**
	 * JUnit 4 makes a new test instance, and so a new transformer, for each test method.
	 */
	private final SmsTransformer transformer = new SmsTransformer();

	@BeforeClass
	public static void readSettings() throws Exception {
		// Relative path, so tests must run with the project root as working directory; if the file
		// is absent, the whole class fails before any test.
		try (InputStream input = new FileInputStream("src/main/resources/application.properties")) {
			settings.load(input);
		}
	}

	private static void assertCredentials(String userName, String password) {
		assertEquals(settings.getProperty("SMS.USERNAME"), userName);
		assertEquals(settings.getProperty("SMS.PASSWORD"), password);
	}

	/**
	 * With SMS.SCHOOLID 12, SMS.USERNAME u and SMS.PASSWORD p this gives "12-u-p"; a missing key
	 * would put the text "null" in its place.
	 */
	private static String schoolToken() {
		return settings.getProperty("SMS.SCHOOLID") + "-" + settings.getProperty("SMS.USERNAME") + "-"
			+ settings.getProperty("SMS.PASSWORD");
	}

	private static SubscribersResponse subscribers(List<Object[]> individual, List<Object[]> school) {
		SubscribersResponse response = new SubscribersResponse();
		response.setIndividualTokenMobileList(individual);
		response.setSchoolTokenMobileList(school);
		return response;
	}

	/**
	 * Checks only the first recipient, by identity, so the message must hold the caller's row
	 * itself.
	 */
	private static void assertMessage(Object[] recipient, String text, AkuraSmsMessage message) {
		assertSame(recipient, message.getIndividualRecipientList().get(0));
		assertEquals(text, message.getSmsMessage());
	}

	@Test
	public void transformSubscriptionTakesPackageFromNewToken() throws Exception {
		// The package id is expected from the part after the hyphen of the new token: "P7-3" gives
		// 3, not the 1 of the old token.
		SubscribeRequest request = this.transformer.transformSubscription("P7-3", "P7-1", BOTH, true, "Hi");

		assertEquals(Integer.valueOf(3), request.getPackageId());
		assertEquals("P7-3", request.getParentToken());
		assertEquals("P7-1", request.getOldToken());
		assertTrue(request.isSubscribeFlag());
		assertSame(BOTH, request.getSmsMessage().getIndividualRecipientList());
		assertEquals("Hi", request.getSmsMessage().getSmsMessage());
		// Start of today in the system default zone, so the message date is expected to have no
		// time of day.
		Date midnight = Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
		assertEquals(midnight, request.getSmsMessage().getDate());
		assertCredentials(request.getUserName(), request.getPassword());
		assertEquals(schoolToken(), request.getSchoolToken());
	}

	@Test
	public void transformSubscriptionWithoutNewTokenTakesPackageFromOldToken() throws Exception {
		// With a null new token the id falls back to the old token: "P7-4" gives 4.
		assertEquals(Integer.valueOf(4),
			this.transformer.transformSubscription(null, "P7-4", BOTH, false, "Bye").getPackageId());
	}

	@Test
	public void transformUnSubscriptionSendsEachParentTheStudentName() throws Exception {
		List<Object> studentParents = Arrays.asList("S1", "S2");
		// Names, tokens and phone rows are paired by position: name 0 goes with FIRST, name 1 with
		// SECOND.
		UnSubscribeRequest request = this.transformer.transformUnSubscription(Arrays.asList("Ann", "Ben"), TOKENS,
			BOTH, studentParents, false, "Off");

		assertEquals(2, request.getSmsMessageList().size());
		// Text is the given message, a newline, "Student Name : " and the name.
		assertMessage(FIRST, "Off\nStudent Name : Ann", request.getSmsMessageList().get(0));
		assertMessage(SECOND, "Off\nStudent Name : Ben", request.getSmsMessageList().get(1));
		assertSame(TOKENS, request.getParentTokenList());
		assertSame(BOTH, request.getPhoneNumberList());
		assertSame(studentParents, request.getStudentParentList());
	}

	@Test
	public void transformPublicationSendsOneMessageToBothLists() throws Exception {
		SmsMessageRequest request = this.transformer.transformPublication(subscribers(BOTH, SCHOOLS), "News");

		assertEquals(1, request.getSmsMessages().size());
		AkuraSmsMessage message = request.getSmsMessages().get(0);
		assertSame(BOTH, message.getIndividualRecipientList());
		assertSame(SCHOOLS, message.getSchoolRecipientList());
		assertEquals("News", message.getSmsMessage());
		// The literal, not schoolToken(), is expected for publications.
		assertEquals("schoolToken", request.getSchoolToken());
		assertCredentials(request.getUserName(), request.getPassword());
	}

	@Test
	public void transformBulkSmsSendsEachRowItsTitledMessage() {
		List<AkuraSmsMessage> messages = this.transformer.transformBulkSms(BOTH, SCHOOLS, "Closed").getSmsMessages();

		assertEquals(3, messages.size());
		// assertArrayEquals, since each row is rebuilt as {token, number}.
		assertArrayEquals(new Object[] { "P1-2", "0771111111" }, messages.get(0).getIndividualRecipientList().get(0));
		// Individual text is name, newline, message; school text at index 2 adds spaces around the
		// newline: "Grade 5 \n Closed".
		assertEquals("A. Perera\nClosed", messages.get(0).getSmsMessage());
		assertArrayEquals(new Object[] { "P2-2", "0772222222" }, messages.get(1).getIndividualRecipientList().get(0));
		assertEquals("B. Silva\nClosed", messages.get(1).getSmsMessage());
		assertArrayEquals(new Object[] { "S1-5", "0113333333" }, messages.get(2).getSchoolRecipientList().get(0));
		assertEquals("Grade 5 \n Closed", messages.get(2).getSmsMessage());
	}

	@Test
	public void transformBulkSmsWithoutIndividualsSendsOnlySchoolMessages() {
		// An empty individual list yields only the school messages, so the count is 1.
		List<AkuraSmsMessage> messages = this.transformer.transformBulkSms(Arrays.asList(), SCHOOLS, "Closed")
			.getSmsMessages();

		assertEquals(1, messages.size());
		assertEquals("Grade 5 \n Closed", messages.get(0).getSmsMessage());
	}

	@Test
	public void transformAbsenteesSmsNamesEachAbsentChild() throws Exception {
		// A null school list is allowed here; the date string is copied into the text as given.
		SmsMessageRequest request = this.transformer.transformAbsenteesSms(subscribers(BOTH, null), "2026-12-10");

		assertEquals(2, request.getSmsMessages().size());
		assertMessage(FIRST, "Your child, A. Perera is absent on 2026-12-10", request.getSmsMessages().get(0));
		assertMessage(SECOND, "Your child, B. Silva is absent on 2026-12-10", request.getSmsMessages().get(1));
		assertEquals("schoolToken", request.getSchoolToken());
		assertCredentials(request.getUserName(), request.getPassword());
	}

	@Test
	public void transformDisciplinaryActionSmsSendsOneMessageToBothLists() throws Exception {
		SmsMessageRequest request = this.transformer.transformDisciplinaryActionSms(subscribers(BOTH, SCHOOLS),
			"Late");

		assertEquals(1, request.getSmsMessages().size());
		AkuraSmsMessage message = request.getSmsMessages().get(0);
		assertSame(BOTH, message.getIndividualRecipientList());
		assertSame(SCHOOLS, message.getSchoolRecipientList());
		assertEquals("Late", message.getSmsMessage());
	}

	@Test
	public void transformUserVerificationSmsIsTwoFactorWithSchoolToken() throws Exception {
		// Verification is the request flagged two factor and carries the three-part school token.
		SmsMessageRequest request = this.transformer.transformUserVerificationSms(BOTH, "Code 1234");

		assertEquals(1, request.getSmsMessages().size());
		assertSame(BOTH, request.getSmsMessages().get(0).getIndividualRecipientList());
		assertEquals("Code 1234", request.getSmsMessages().get(0).getSmsMessage());
		assertTrue(request.isTwoFactorAuthMessageRequest());
		assertEquals(schoolToken(), request.getSchoolToken());
	}

	@Test
	public void transformSmsSubscriptionReportCarriesTokensAndCredentials() throws Exception {
		SmsSubscribeReportRequest request = this.transformer.transformSmsSubscriptionReport(TOKENS);

		assertSame(TOKENS, request.getTokenList());
		assertEquals("schoolToken", request.getSchoolToken());
		assertCredentials(request.getUserName(), request.getPassword());
	}

	@Test
	public void transformSmsHistorySubsReportCarriesYearMonthAndTokens() throws Exception {
		// Year and month are expected unchanged, so 11 stays 11 with no shift between zero- and
		// one-based months.
		SmsSubscribeReportRequest request = this.transformer.transformSmsHistorySubsReport(2026, 11, TOKENS);

		assertEquals(2026, request.getYear());
		assertEquals(11, request.getMonth());
		assertSame(TOKENS, request.getTokenList());
	}

	@Test
	public void transformPublicSmsSendsToAllNumbersAsSchoolRecipients() throws Exception {
		// The list goes in as school recipients, the individual list stays null and allNumberSms
		// is set.
		SmsMessageRequest request = this.transformer.transformPublicSms(BOTH, "Sports day");

		AkuraSmsMessage message = request.getSmsMessages().get(0);
		assertSame(BOTH, message.getSchoolRecipientList());
		assertNull(message.getIndividualRecipientList());
		assertEquals("Sports day", message.getSmsMessage());
		assertTrue(request.isAllNumberSms());
	}
}
