package com.garvevel.crm.service;

import com.garvevel.crm.service.constant.SequenceType;

/**
 * Generates sequence values for a {@link SequenceType}.
 *
 */
public interface SequenceGeneratorService {

	/**
	 * The sequence is chosen by the enum constant passed in; the value comes back as a String.
	 */
	String generateByType(SequenceType sequenceType);
	
}
