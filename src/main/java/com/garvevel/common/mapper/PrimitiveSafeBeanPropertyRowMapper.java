/*
 * Maps rows onto beans by column name as BeanPropertyRowMapper does, but a NULL column bound to an
 * int or other primitive property leaves that property at its default instead of failing the row.
 */
package com.garvevel.common.mapper;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

/** A BeanPropertyRowMapper that leaves primitive properties at their default for NULL columns. */
public class PrimitiveSafeBeanPropertyRowMapper<T> extends BeanPropertyRowMapper<T> {

	public PrimitiveSafeBeanPropertyRowMapper(Class<T> mappedClass) {
		super(mappedClass);
		setPrimitivesDefaultedForNullValue(true);
	}

	public static <T> PrimitiveSafeBeanPropertyRowMapper<T> newInstance(Class<T> mappedClass) {
		return new PrimitiveSafeBeanPropertyRowMapper<T>(mappedClass);
	}
}
