/*
 * Writes and reads customer, address and client-register data by running named SQL statements
 * through an injected dynamicJdbcDao. Parameters go in either as named SimpleKeyValue pairs or as
 * a whole DTO, and rows come back mapped onto DTO classes by PrimitiveSafeBeanPropertyRowMapper.
 * Every method catches its own exceptions, logs them and returns a ServiceResult marked through
 * setErrorResult, so callers check the success flag. Only insertIndividual runs in a transaction,
 * and because it swallows exceptions it marks that transaction for rollback itself.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.CustomerService;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.CustomerDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class CustomerServiceImpl extends BaseService implements CustomerService {

	
	/**
	 * Injected by bean name, so the bean named dynamicJdbcDao is used even when several
	 * DynamicJdbcDao beans exist.
	 */
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	
	private Logger logger = Logger.getLogger(this.getClass());
	
	public static final String SQL_INSERT_CUST_INDIVIDUAL = "CUST.INSERT_CUST_INDIVIDUAL";
	public static final String SQL_INSERT_CUST_MASTER = "CUST.INSERT_CUST_MASTER";
	public static final String SQL_INSERT_NEW_ADDRESS = "ADDRESS.INSERT_ADDRESS";
	public static final String SQL_FIND_CUSTOMER_ADDRESS_BY_ID = "ADDRESS.FIND_CUSTOMER_ADDRESS_BY_ID";
	public static final String SQL_FIND_CUST_BY_NAME_AND_PHONE = "CUST.SQL_FIND_CUST_BY_NAME_AND_PHONE";
	public static final String SQL_FIND_CLIENT_REGISTER = "CUST.SQL_FIND_CLIENT_REGISTER";
	public static final String SQL_UPDATE_CLIENT_REGISTER = "CUST.SQL_UPDATE_CLIENT_REGISTER";
	public static final String SQL_DELETE_CLIENT_REGISTER = "CUST.SQL_DELETE_CLIENT_REGISTER";
	public static final String SQL_FIND_CODEBOOK_STATE = "CUST.SQL_FIND_CODEBOOK_STATE";

	/**
	 * The two inserts run in order. The individual row goes first because its returned indId is
	 * bound into the master insert. Both ids are then written onto the same dto that is returned.
	 * If either insert throws, the error result carries no dto and neither row is kept.
	 */
	@Override
	@Transactional
	public ServiceResult<CustomerDTO> insertIndividual(CustomerDTO dto) {
		ServiceResult<CustomerDTO> serviceResult = new ServiceResult<CustomerDTO>();
		try {
			Long indId = dynamicJdbcDao.executeInsert(SQL_INSERT_CUST_INDIVIDUAL, true, 
					new Object[] {
							new SimpleKeyValue("phone", dto.getPhone()),
							new SimpleKeyValue("fax", dto.getFax()),
							new SimpleKeyValue("regId", dto.getRegId()),
					}
					);
			logger.info("[[ insert indId ]]"+indId);
			// phone, fax and regId are bound into both inserts from the same dto fields.
			Long custId = dynamicJdbcDao.executeInsert(SQL_INSERT_CUST_MASTER, true, 
					new Object[] {
							new SimpleKeyValue("indId", indId),
							new SimpleKeyValue("name", dto.getCustName()),
							new SimpleKeyValue("description", dto.getDescription()),
							new SimpleKeyValue("abn", dto.getAbn()),
							new SimpleKeyValue("webpage", dto.getWebpage()),
							new SimpleKeyValue("phone", dto.getPhone()),
							new SimpleKeyValue("fax", dto.getFax()),
							new SimpleKeyValue("regId", dto.getRegId())
			});
			logger.info("[[ insert custId ]]"+custId);
			// The dto is changed in place, so the caller's own object also carries the new ids
			// after the call.
			dto.setCustId(custId);
			dto.setIndId(indId);
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
			// Needed because the exception is caught here. Spring rolls back only when an
			// exception leaves the transactional method, so without this mark the first insert
			// would commit even if the second failed. This only works inside an active
			// transaction, which the annotation provides.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<AddressDTO> insertAddress(AddressDTO dto) {
		ServiceResult<AddressDTO> serviceResult = new ServiceResult<AddressDTO>();
		try {
			// The parameter named address is filled from getDetailAddress, so the DTO property
			// name and the statement's parameter name differ.
			Long custAddrId = dynamicJdbcDao.executeInsert(SQL_INSERT_NEW_ADDRESS, true, new Object[] {
					new SimpleKeyValue("regId", dto.getRegId()),
					new SimpleKeyValue("cusId", dto.getCusId()),
					new SimpleKeyValue("address", dto.getDetailAddress()),
					new SimpleKeyValue("city", dto.getCity()),
					new SimpleKeyValue("state", dto.getState())
					
			});
			
			// The id returned by the insert is used to read the stored row back. The returned
			// AddressDTO therefore reflects what was stored, and the input dto is discarded.
			dto = dynamicJdbcDao.findForObject(
					SQL_FIND_CUSTOMER_ADDRESS_BY_ID,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(AddressDTO.class),
					new Object[] {
							new SimpleKeyValue("custAddrId", custAddrId)
			});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<CustomerDTO> searchByCustNameAndPhone(CustomerDTO dto) {
		ServiceResult<CustomerDTO> serviceResult = new ServiceResult<CustomerDTO>();
		try {
			// The found customer replaces the input dto; the input contributes only its name and
			// phone as search values.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_CUST_BY_NAME_AND_PHONE, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(CustomerDTO.class),
					new Object[] {
							new SimpleKeyValue("custName", dto.getCustName()),
							new SimpleKeyValue("phone", dto.getPhone())
			});
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<Integer> updateCustomer(ClientRegisterDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// The whole dto is the single parameter, so the statement takes its values from it
			// rather than from named pairs. The int from executeUpdate is boxed into the result.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_CLIENT_REGISTER,
					new Object[] {
							dto});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));

	} catch (Exception e) {
		logger.error(e.getMessage(), e);
		setErrorResult(serviceResult, e);
	}
	return serviceResult;
}

	@Override
	public ServiceResult<List<ClientRegisterDTO>> searchRegisterMember()  {
		ServiceResult<List<ClientRegisterDTO>> result = new ServiceResult<List<ClientRegisterDTO>>();
		List<ClientRegisterDTO> cusDTO = null;
		List<ClientRegisterDTO> cusRes = new ArrayList<ClientRegisterDTO>();
		try {	
			// No parameters are bound, so the statement's own text alone decides which rows come
			// back.
			cusDTO = dynamicJdbcDao.findForList(
					SQL_FIND_CLIENT_REGISTER, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ClientRegisterDTO.class),
					new Object[] {});
			// Rows are copied into a fresh list, so a null or empty query result still gives
			// success with an empty list, never null.
			if(CollectionUtil.isNotEmpty(cusDTO)){
				for(ClientRegisterDTO c : cusDTO){
					cusRes.add(c);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(cusRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	@Override
	public ServiceResult<Integer> deleteCustomer(ClientRegisterDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Same shape as updateCustomer: the dto is the only parameter, and the int from
			// executeUpdate is returned.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_CLIENT_REGISTER,
					new Object[] {
							dto});
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<List<ClientRegisterDTO>> getStateList() {
		ServiceResult<List<ClientRegisterDTO>> result = new ServiceResult<List<ClientRegisterDTO>>();
		List<ClientRegisterDTO> cusDTO = null;
		List<ClientRegisterDTO> cusRes = new ArrayList<ClientRegisterDTO>();
		try {	
			// State rows are read into ClientRegisterDTO objects and copied the same way as in
			// searchRegisterMember, so an empty result still gives an empty list.
			cusDTO = dynamicJdbcDao.findForList(
					SQL_FIND_CODEBOOK_STATE, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ClientRegisterDTO.class),
					new Object[] {});
			if(CollectionUtil.isNotEmpty(cusDTO)){
				for(ClientRegisterDTO c : cusDTO){
					cusRes.add(c);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(cusRes);
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

}
