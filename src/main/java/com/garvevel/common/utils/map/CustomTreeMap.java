/*
 * Adds only a serialVersionUID; with no comparator, null keys are rejected.
 */
package com.garvevel.common.utils.map;

import java.util.TreeMap;

/** A TreeMap: entries sorted by key. */
public class CustomTreeMap<K, V> extends TreeMap<K, V> {

	private static final long serialVersionUID = 1L;
}
