/*
 * Lists the kinds of record a sequence value can be generated for through
 * SequenceGeneratorService.generateByType. Constants carry no explicit values, so reordering them
 * changes their ordinals.
 */
package com.garvevel.crm.service.constant;

/**
 * The Enum SequenceType.
 */
public enum SequenceType {
	ADD,
	FAQ,
	SOL,
	SERVICE_REQUEST,
	INCIDENT,
	COMPLAINT,
	ACTIVITY,
	ASSET,
	ASSET_MORE_INFO,
	
	CONSULTING,
	ACTIVITY_CP,
	ACTIVITY_INC,
	ACTIVITY_SR,
	
	CAMPAIGN,
	CAMPAIGN_ACT,
	CAMPAIGN_PLAN,
	L_CAMP_TREATMENT,
	
	PROSPECT,
	SCRIPT,
	
	CAMPAIGN_MAIN_ATTACHMENT,
	CAMPAIGN_TREATMENT,
	CAMPAIGN_TREATMENT_ASSIGNMENT,
	
	OFFER,
	TENDER,
	QUOTE,
	SOW,
	QUOTEREV,
	CHECKLIST,
	PROGRESSCLAIM,
	PURCHASE,
	
	GANTTCHART
	;
}
