package com.dormelor.akura.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats and parses dates on the pattern yyyy-MM-dd.
 */
public class DateUtil {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Formats a date as yyyy-MM-dd.
	 * 
	 * @param date
	 * @return the formatted date
	 */
	public static String getFormatDate(Date date) {
		// A new formatter on each call, since SimpleDateFormat is not thread-safe. Formatting uses
		// the default time zone.
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/**
	 * Parses a yyyy-MM-dd string into a date at midnight.
	 * 
	 * @param date
	 * @return the parsed date
	 * @throws ParseException
	 */
	public static Date convertStringToDate(String date) throws ParseException {
		// SimpleDateFormat parses leniently by default, so out-of-range fields roll over instead
		// of failing.
		return new SimpleDateFormat(DATE_FORMAT).parse(date);
	}
}
