/*
 * Checks that code-book entries, each with names in several languages, can be saved and read
 * through CodebookService and also directly through CodebookDao. Before each test two codes, A and
 * B, are saved under a code type built from a per-instance tag. Their parent type and channel
 * carry the same tag, so lookups by type, parent or channel see only these two rows. The sort keys
 * run against the code ids (A has "2", B has "1"), so a finder keyed by sort key and one keyed by
 * id give visibly different maps. The year test needs no saved codes and checks the three-year
 * list that initCodebookList builds.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.CodebookInfo;
import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.dao.CodebookDao;
import com.garvevel.crm.entity.TpCodebook;
import com.garvevel.crm.entity.TpCodebookLang;
import com.garvevel.crm.entity.TpCodebookLangPK;
import com.garvevel.crm.entity.TpCodebookPK;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class CodebookServiceTest extends AbstractContextTest {

	@Autowired
	private CodebookService codebookService;

	@Autowired
	private CodebookDao codebookDao;

	/**
	 * The tag is System.nanoTime written in base 36 (digits and lowercase letters). JUnit 4 builds
	 * a new instance for each test method, so each test gets its own tag and code type.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	private final String type = "t" + tag;

	@Before
	public void saveTwoCodes() throws Exception {
		save("A", "2", "Apple", "Ma-muang");
		save("B", "1", "Banana", "Kluay");
	}

	/**
	 * Builds one code with its composite key and an English and a Thai name row. The language rows
	 * repeat the same type and code id, and the whole code is saved in a single call.
	 */
	private void save(String codeId, String sortKey, String en, String th) throws Exception {
		TpCodebook codebook = new TpCodebook();
		codebook.setId(new TpCodebookPK());
		codebook.getId().setCodeType(type);
		codebook.getId().setCodeId(codeId);
		codebook.setSortKey(sortKey);
		codebook.setParentType("p" + tag);
		codebook.setParentId("P1");
		codebook.setChannel("ch" + tag);
		codebook.setUseYn("Y");
		codebook.setTpCodebookLangs(Arrays.asList(lang(codeId, "en", en), lang(codeId, "th", th)));
		codebookService.saveCodebook(codebook);
	}

	private TpCodebookLang lang(String codeId, String langCd, String name) {
		TpCodebookLang lang = new TpCodebookLang();
		lang.setId(new TpCodebookLangPK());
		lang.getId().setCodeType(type);
		lang.getId().setCodeId(codeId);
		lang.getId().setLangCd(langCd);
		lang.setCodeName(name);
		return lang;
	}

	/** Save with languages, look up, check keys, list by type, parent, channel and criteria. */
	@Test
	public void keepsCodesWithTheirLanguages() throws Exception {
		// With two arguments the lookup returns the code with both language rows. With a third
		// argument it returns the single row for that language.
		assertEquals(2, codebookService.searchById(type, "A").getResult().getTpCodebookLangs().size());
		assertEquals("Kluay", codebookService.searchById(type, "B", "th").getResult().getCodeName());
		// A code id that does not exist gives an unsuccessful result with response code "-1"
		// rather than a null result.
		ServiceResult<TpCodebook> missing = codebookService.searchById(type, "Z");
		assertFalse(missing.isSuccess());
		assertEquals("-1", missing.getResponseCode());
		assertTrue(codebookService.checkDuplicateKey(type, "A"));
		assertFalse(codebookService.checkDuplicateKey(type, "Z"));

		assertEquals(2, codebookService.searchByCodeType(type, "en").getResult().size());
		assertEquals(2, codebookService.searchByParentTypeAndParentId("p" + tag, "P1").getResult().size());
		Set<String> ids = new HashSet<>();
		List<TpCodebook> byChannel = codebookService.searchAllByChannel("ch" + tag).getResult();
		assertEquals(2, byChannel.size());
		for (TpCodebook c : byChannel) {
			ids.add(c.getId().getCodeId());
		}
		assertEquals(new HashSet<>(Arrays.asList("A", "B")), ids);
		assertTrue(codebookService.searchAll().getResult().size() >= 2);

		// Only Banana contains "nan" in its English name under this parent type, so the total is
		// 1.
		Page<TpCodebookLang> page = codebookService.searchByCriteria(tag, "nan", "en", "p" + tag, new PageRequest(0, 5)).getResult();
		assertEquals("Banana", page.getContent().get(0).getCodeName());
		assertEquals(1, page.getTotalElements());
		// The upper-cased tag and "TH" still match both codes, so matching here ignores case. Page
		// 1 of size 1 then holds the second of the 2 rows.
		page = codebookService.searchByCriteria(tag.toUpperCase(), null, "TH", null, new PageRequest(1, 1)).getResult();
		assertEquals(2, page.getTotalElements());
		assertEquals(1, page.getContent().size());
	}

	/** The year list: this year and the two before it, each named by its Buddhist-era year. */
	@Test
	public void listsThreeBuddhistEraYears() {
		// The keys are the last three calendar years in ascending order. Each key's name is that
		// year plus 543: for a current year Y the keys are Y-2, Y-1 and Y, and the name for Y is
		// Y+543.
		SortedMap<String, CodebookInfo> years = codebookService.initCodebookList(null).getYear();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The keys are compared as a list, so the ascending order of the SortedMap is checked as
		// well as the contents.
		assertEquals(Arrays.asList(year - 2 + "", year - 1 + "", year + ""), Arrays.asList(years.keySet().toArray()));
		assertEquals(year + 543 + "", years.get(year + "").getCodeName());
	}

	/** Every CodebookDao finder, keyed by code id, sort key or code name; null for a blank type. */
	@Test
	public void findsCodesKeyedAsEachFinderSays() throws Exception {
		// findByCodeType keys the map by code id, so the keys come back in the order "A", "B".
		SortedMap<String, CodebookInfo> byId = codebookDao.findByCodeType(type);
		assertEquals(Arrays.asList("A", "B"), Arrays.asList(byId.keySet().toArray()));
		assertEquals("Apple", byId.get("A").getCodeName());
		// Keyed by sort key, "2" leads to code A, the reverse of id order.
		assertEquals("A", codebookDao.findByCodeTypeBySortKey(type).get("2").getCodeId());
		assertEquals("B", codebookDao.findByCodeTypeUsingCodeNameAsKey(type).get("Banana").getCodeId());
		assertEquals(1, codebookDao.findByCodeTypeAndCodeId(type, "B").size());
		// The Thai name "Kluay" finds code B, and the map is still keyed by code id.
		assertEquals("Kluay", codebookDao.findByCodeTypeAndCodeName(type, "Kluay").get("B").getCodeName());
		// "Z" does not exist and adds no entry, so the key set equals the one from findByCodeType.
		assertEquals(byId.keySet(), codebookDao.findByCodeTypeAndListOfCodeId(type, new HashSet<>(Arrays.asList("A", "B", "Z"))).keySet());

		// A blank or empty code type, and an empty custom query key, give null rather than an
		// empty map. A named query key gives a non-null result.
		assertNull(codebookDao.findByCodeType(" "));
		assertNull(codebookDao.findByCodeTypeAndCodeId("", "A"));
		assertNull(codebookDao.findByCustomQuery(""));
		assertNotNull(codebookDao.findByCustomQuery("CUST.SQL_FIND_CODEBOOK_STATE"));
	}
}
