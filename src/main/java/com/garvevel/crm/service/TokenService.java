/*
 * Declares generation, destruction and validation of web service tokens, each taking a
 * WebServiceTokenDomain request; generation returns a token domain, the other two an Integer.
 */
package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.domain.WebServiceTokenDomain;

/**
 * Service Interface for managing web service tokens.
 *
 */
public interface TokenService {
	public ServiceResult<WebServiceTokenDomain> generateToken(WebServiceTokenDomain request);
	
	public ServiceResult<Integer> destroyToken(WebServiceTokenDomain request);
	
	public ServiceResult<Integer> validateToken(WebServiceTokenDomain request);
	
}
