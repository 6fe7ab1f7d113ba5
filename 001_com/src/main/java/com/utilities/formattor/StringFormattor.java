package com.utilities.formattor;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StringFormattor {

	/**
	 * Rewrites a date from one SimpleDateFormat pattern to another; a date that does not parse is
	 * returned as it is.
	 */
	public static String convertToDomainDate(String date, String fromPattern, String toPattern) {
		try {
			return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
		} catch (ParseException e) {
			return date;
		}
	}
}
