/*
 * Adds one check on top of commons-lang3 StringUtils; a string of only spaces counts as non-empty
 * here, unlike isBlank.
 */
package com.garvevel.common.utils;

/** commons-lang3's StringUtils (split, leftPad, ...) plus the checks the code names. */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
