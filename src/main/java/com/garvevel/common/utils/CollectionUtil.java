/*
 * Static helpers: a null-safe emptiness check, a copy of an iterator's remaining items into a new
 * list, and a comma join of values.
 */
package com.garvevel.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionUtil {

	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}

	public static <T> List<T> newArrayList(Iterator<? extends T> iterator) {
		List<T> list = new ArrayList<T>();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}

	/** Joins the values with commas, for an IN list. */
	public static String transformToString(Collection<?> collection) {
		// Values are not quoted, so [1, 2] gives "1,2", and a null collection gives null.
		return StringUtils.join(collection, ",");
	}
}
