/*
 * One static helper that hands the work to commons-lang3 DateFormatUtils; a pattern such as
 * "HH:mm" keeps only the time of day.
 */
package com.garvevel.common.utils;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class DateTimeUtils {

	/** Formats a date with a SimpleDateFormat pattern in the default time zone. */
	public static String formatDate(Date date, String pattern) {
		return DateFormatUtils.format(date, pattern);
	}
}
