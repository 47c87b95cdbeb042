/*
 * Drives the insert, search, update and delete calls of seven record services through one generic
 * routine, roundTrip. Each record gets its number from SequenceGeneratorService and is tied to one
 * fixed job number. Because the searches list every row, rows filters the listing down to the two
 * numbers inserted in this run, so rows from other runs leave the counts alone. Two further tests
 * check that claim items live and die with their claim, and that breakdown rows are unique per
 * purchase and material.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.service.constant.SequenceType;
import com.garvevel.crm.service.dto.BreakdownListDTO;
import com.garvevel.crm.service.dto.GanttChartDTO;
import com.garvevel.crm.service.dto.ProgressClaimDTO;
import com.garvevel.crm.service.dto.PurchaseDTO;
import com.garvevel.crm.service.dto.QuoteDTO;
import com.garvevel.crm.service.dto.QuoteRevDTO;
import com.garvevel.crm.service.dto.SOWDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The record services of a tender job, on rows each test inserts. */
public class RecordServicesTest extends AbstractContextTest {

	/**
	 * Every record uses this one job number, so records are told apart only by their generated
	 * numbers.
	 */
	private static final String JOB_NO = "TD-20240101-0000001";

	@Autowired
	private SequenceGeneratorService sequence;
	@Autowired
	private QuoteService quoteService;
	@Autowired
	private QuoteRevService quoteRevService;
	@Autowired
	private SOWService sowService;
	@Autowired
	private PurchaseService purchaseService;
	@Autowired
	private ProgressClaimService progressClaimService;
	@Autowired
	private GanttChartService ganttChartService;
	@Autowired
	private BreakdownListService breakdownListService;

	@Test
	public void quotes() {
		roundTrip(quote(), quote(), quoteService::insertQuote, quoteService::searchQuote,
				quoteService::updateQuote, quoteService::deleteQuote, QuoteDTO::getQuoteNo,
				q -> q.setTitle("revised"), QuoteDTO::getTitle);
	}

	@Test
	public void quoteRevisions() {
		roundTrip(quoteRev(), quoteRev(), quoteRevService::insertQuoteRev, quoteRevService::searchQuoteRev,
				quoteRevService::updateQuoteRev, quoteRevService::deleteQuoteRev, QuoteRevDTO::getRevNo,
				r -> r.setAmount(new BigDecimal("7.50")), r -> r.getAmount().toPlainString());
	}

	@Test
	public void scopesOfWork() {
		roundTrip(sow(), sow(), sowService::insertSOW, sowService::searchSOW, sowService::updateSOW,
				sowService::deleteSOW, SOWDTO::getSowNo, s -> s.setStatus("DONE"), SOWDTO::getStatus);
	}

	@Test
	public void purchases() {
		roundTrip(purchase(), purchase(), purchaseService::insertPurchase, purchaseService::searchPurchase,
				purchaseService::updatePurchase, purchaseService::deletePurchase, PurchaseDTO::getPurNo,
				p -> p.setDescription("bolts"), PurchaseDTO::getDescription);
	}

	@Test
	public void progressClaims() {
		roundTrip(claim(), claim(), progressClaimService::insertProgressClaim,
				progressClaimService::searchProgressClaim, progressClaimService::updateProgressClaim,
				progressClaimService::deleteProgressClaim, ProgressClaimDTO::getClaimNo,
				c -> c.setTitle("second stage"), ProgressClaimDTO::getTitle);
	}

	@Test
	public void ganttCharts() {
		roundTrip(gantt(), gantt(), ganttChartService::insertGanttChart, ganttChartService::searchGanttChart,
				ganttChartService::updateGanttChart, ganttChartService::deleteGanttChart, GanttChartDTO::getGanttNo,
				g -> g.setTaskName("roofing"), GanttChartDTO::getTaskName);
	}

	@Test
	public void breakdownLists() {
		// Both rows share one purchase number and differ only by material id, so the composite
		// numbers "purNo/1" and "purNo/2" tell them apart.
		String purNo = sequence.generateByType(SequenceType.PURCHASE);
		roundTrip(breakdown(purNo, 1L), breakdown(purNo, 2L), breakdownListService::insertBreakdownList,
				breakdownListService::searchBreakdownList, breakdownListService::updateBreakdownList,
				breakdownListService::deleteBreakdownList, b -> b.getPurNo() + "/" + b.getMatId(),
				b -> b.setQuantity(9), BreakdownListDTO::getQuantity);
	}

	/** Items go with their claim by its number, are updated one by one and go when it is deleted. */
	@Test
	public void claimItemsFollowTheirClaim() {
		ProgressClaimDTO claim = claim();
		assertTrue(progressClaimService.insertProgressClaim(claim).isSuccess());
		// The claim DTO also serves as the item: the description and amount are set on it, and the
		// claim number carries over to each inserted item.
		for (String item : new String[] { "footings", "frame" }) {
			claim.setDescription(item);
			claim.setAmount(new BigDecimal("1000.00"));
			assertTrue(progressClaimService.insertProgressClaimItems(claim).isSuccess());
		}
		// The search yields one row per item under the claim number, in insert order.
		List<ProgressClaimDTO> rows = claimRows(claim.getClaimNo());
		assertEquals(Arrays.asList("footings", "frame"),
				Arrays.asList(rows.get(0).getDescription(), rows.get(1).getDescription()));

		ProgressClaimDTO frame = rows.get(1);
		frame.setAmount(new BigDecimal("2500.00"));
		// Updating one item changes only that item's amount, as the two reads below show.
		assertEquals(1, progressClaimService.updateProgressClaimItems(frame).getResult().intValue());
		rows = claimRows(claim.getClaimNo());
		assertEquals("1000.00", rows.get(0).getAmount().toPlainString());
		assertEquals("2500.00", rows.get(1).getAmount().toPlainString());

		// Deleting through an item removes the claim and all its items.
		assertEquals(1, progressClaimService.deleteProgressClaim(frame).getResult().intValue());
		assertTrue(claimRows(claim.getClaimNo()).isEmpty());
		// With its claim gone, an item for that number has nothing to belong to.
		ServiceResult<ProgressClaimDTO> orphan = progressClaimService.insertProgressClaimItems(claim);
		assertFalse(orphan.isSuccess());
		// The failed insert reports response code "-1" instead of throwing.
		assertEquals("-1", orphan.getResponseCode());
	}

	/** One row per purchase and material, found by both; none is a null result. */
	@Test
	public void breakdownIsFoundByPurchaseAndMaterial() {
		String purNo = sequence.generateByType(SequenceType.PURCHASE);
		assertTrue(breakdownListService.insertBreakdownList(breakdown(purNo, 5L)).isSuccess());
		assertTrue(breakdownListService.insertBreakdownList(breakdown(purNo, 6L)).isSuccess());

		ServiceResult<BreakdownListDTO> found = breakdownListService.searchByPurNoAndMatId(breakdown(purNo, 6L));
		assertTrue(found.isSuccess());
		assertEquals(Long.valueOf(6), found.getResult().getMatId());
		// The unit price comes back with its scale of two.
		assertEquals("12.50", found.getResult().getUnitPrice().toPlainString());

		ServiceResult<BreakdownListDTO> none = breakdownListService.searchByPurNoAndMatId(breakdown(purNo, 7L));
		assertTrue(none.isSuccess());
		assertNull(none.getResult());

		// A second row for the same purchase and material is refused with "-1".
		ServiceResult<BreakdownListDTO> twice = breakdownListService.insertBreakdownList(breakdown(purNo, 5L));
		assertFalse(twice.isSuccess());
		assertEquals("-1", twice.getResponseCode());
	}

	/**
	 * Inserts two records, finds both by number, updates the first and deletes the second; the
	 * list keeps the edited first only, and an update of the deleted one counts 0 and succeeds.
	 */
	private <T> void roundTrip(T first, T second, Function<T, ServiceResult<T>> insert,
			Supplier<ServiceResult<List<T>>> search, Function<T, ServiceResult<Integer>> update,
			Function<T, ServiceResult<Integer>> delete, Function<T, Object> number, Consumer<T> edit,
			Function<T, Object> edited) {
		// The service hands back the argument itself, so later steps keep working with the local
		// objects.
		for (T record : Arrays.asList(first, second)) {
			ServiceResult<T> inserted = insert.apply(record);
			assertTrue(inserted.isSuccess());
			assertSame(record, inserted.getResult());
		}
		// The listing's order decides which row is kept and which is deleted; the number check
		// below requires the first inserted row to come first.
		List<T> rows = rows(search, number, first, second);
		assertEquals(2, rows.size());
		T kept = rows.get(0);
		T gone = rows.get(1);

		// The row from the listing is the one edited, so the update carries whatever fields the
		// search filled in.
		edit.accept(kept);
		assertEquals(1, update.apply(kept).getResult().intValue());
		assertEquals(1, delete.apply(gone).getResult().intValue());
		rows = rows(search, number, first, second);
		assertEquals(1, rows.size());
		assertEquals(number.apply(first), number.apply(rows.get(0)));
		assertEquals(edited.apply(kept), edited.apply(rows.get(0)));

		// Updating the deleted row is not an error: the call succeeds and counts 0.
		ServiceResult<Integer> unknown = update.apply(gone);
		assertTrue(unknown.isSuccess());
		assertEquals(0, unknown.getResult().intValue());
	}

	/**
	 * Keeps the listed rows whose number equals that of first or second, in listing order; the
	 * number of every listed row must be non-null, since equals is called on it.
	 */
	private <T> List<T> rows(Supplier<ServiceResult<List<T>>> search, Function<T, Object> number, T first, T second) {
		ServiceResult<List<T>> all = search.get();
		assertTrue(all.isSuccess());
		List<T> rows = new ArrayList<T>();
		for (T row : all.getResult()) {
			Object no = number.apply(row);
			if (no.equals(number.apply(first)) || no.equals(number.apply(second))) {
				rows.add(row);
			}
		}
		return rows;
	}

	private List<ProgressClaimDTO> claimRows(String claimNo) {
		ProgressClaimDTO probe = new ProgressClaimDTO();
		probe.setClaimNo(claimNo);
		// Passing the probe twice narrows the filter to its one claim number.
		return rows(progressClaimService::searchProgressClaim, ProgressClaimDTO::getClaimNo, probe, probe);
	}

	private QuoteDTO quote() {
		QuoteDTO quote = new QuoteDTO();
		// Each record takes a fresh number from the sequence of its type, and roundTrip finds the
		// record again by that number.
		quote.setQuoteNo(sequence.generateByType(SequenceType.QUOTE));
		quote.setJobNo(JOB_NO);
		quote.setTitle("fit-out");
		quote.setQuoteDt(new Date());
		quote.setAmount(new BigDecimal("15000.00"));
		return quote;
	}

	private QuoteRevDTO quoteRev() {
		QuoteRevDTO rev = new QuoteRevDTO();
		rev.setRevNo(sequence.generateByType(SequenceType.QUOTEREV));
		rev.setJobNo(JOB_NO);
		rev.setAmount(new BigDecimal("14000.00"));
		return rev;
	}

	private SOWDTO sow() {
		SOWDTO sow = new SOWDTO();
		sow.setSowNo(sequence.generateByType(SequenceType.SOW));
		sow.setJobNo(JOB_NO);
		sow.setStatus("OPEN");
		return sow;
	}

	private PurchaseDTO purchase() {
		PurchaseDTO purchase = new PurchaseDTO();
		purchase.setPurNo(sequence.generateByType(SequenceType.PURCHASE));
		purchase.setJobNo(JOB_NO);
		purchase.setDescription("steel");
		return purchase;
	}

	private ProgressClaimDTO claim() {
		ProgressClaimDTO claim = new ProgressClaimDTO();
		claim.setClaimNo(sequence.generateByType(SequenceType.PROGRESSCLAIM));
		claim.setJobNo(JOB_NO);
		claim.setTitle("first stage");
		claim.setClaimDt(new Date());
		return claim;
	}

	private GanttChartDTO gantt() {
		GanttChartDTO gantt = new GanttChartDTO();
		gantt.setGanttNo(sequence.generateByType(SequenceType.GANTTCHART));
		gantt.setJobNo(JOB_NO);
		gantt.setTaskName("framing");
		gantt.setStartDt(new Date());
		return gantt;
	}

	/**
	 * Breakdown rows have no number of their own; the purchase number and material id together
	 * identify them.
	 */
	private BreakdownListDTO breakdown(String purNo, Long matId) {
		BreakdownListDTO row = new BreakdownListDTO();
		row.setPurNo(purNo);
		row.setMatId(matId);
		row.setQuantity(4);
		row.setUnitPrice(new BigDecimal("12.50"));
		return row;
	}
}
