/*
 * Static helpers shared by the service tests: a run tag, codebook saving through the service, a
 * first-match finder and a field mapper.
 */
package com.garvevel.crm.service;

import com.garvevel.crm.entity.TpCodebook;
import com.garvevel.crm.entity.TpCodebookLang;
import com.garvevel.crm.entity.TpCodebookLangPK;
import com.garvevel.crm.entity.TpCodebookPK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/** Test rows: a distinct tag per run, codebook entries saved through CodebookService, a row finder and a field mapper. */
final class Rows {

	/**
	 * Fixed once, when the class loads, so every test in one JVM sees the same tag.
	 */
	static final String TAG = Long.toString(System.nanoTime(), 36);

	private Rows() {
	}

	/**
	 * Builds one codebook entry with a single English name row under the same type and id, and
	 * uses the id as the sort key; saveCodebook persists both.
	 */
	static void save(CodebookService codebookService, String type, String id, String name, String useYn)
			throws Exception {
		TpCodebookLangPK langId = new TpCodebookLangPK();
		langId.setCodeType(type);
		langId.setCodeId(id);
		langId.setLangCd("en");
		TpCodebookLang lang = new TpCodebookLang();
		lang.setId(langId);
		lang.setCodeName(name);
		TpCodebookPK codeId = new TpCodebookPK();
		codeId.setCodeType(type);
		codeId.setCodeId(id);
		TpCodebook code = new TpCodebook();
		code.setId(codeId);
		code.setUseYn(useYn);
		code.setSortKey(id);
		code.setTpCodebookLangs(Collections.singletonList(lang));
		codebookService.saveCodebook(code);
	}

	/**
	 * Scans in list order and returns the first match; an empty list or no match gives null.
	 */
	static <T> T first(List<T> rows, Predicate<T> match) {
		for (T row : rows) {
			if (match.test(row)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Keeps the order and size of the input, including null field values.
	 */
	static <T, V> List<V> map(List<T> rows, Function<T, V> field) {
		List<V> values = new ArrayList<V>();
		for (T row : rows) {
			values.add(field.apply(row));
		}
		return values;
	}
}
