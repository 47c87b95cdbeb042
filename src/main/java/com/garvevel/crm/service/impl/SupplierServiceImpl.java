/*
 * Looks up, inserts, lists, updates and deletes supplier records by passing named SQL keys and
 * parameters to an injected DynamicJdbcDao. Each method fills a ServiceResult with success and a
 * result, or logs any exception and hands it to the inherited setErrorResult, so failures reach
 * the caller inside the result. No transaction annotation is used, and each method runs a single
 * statement.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.SupplierService;
import com.garvevel.crm.service.dto.SupplierDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class SupplierServiceImpl extends BaseService implements SupplierService{

	/**
	 * Injected by the bean name dynamicJdbcDao; each method below runs one SUPP key constant
	 * through it.
	 */
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * SQL for fetch the supplier details by name and phone No 
	 */
	public static final String SQL_FIND_SUPPLIER_BY_NAME_AND_PHONENO = "SUPP.SQL_FIND_SUPPLIER_BY_NAME_AND_PHONENO";
	
	/**
	 * sql for insert into supplier table
	 */
	public static final String SQL_INSERT_SUPPLIER = "SUPP.SQL_INSERT_SUPPLIER";
	
	/**
	 * SQL for fetch the details of Supplier
	 */
	public static final String SQL_FIND_SUPPLIER = "SUPP.SQL_FIND_SUPPLIER";
	
	/**
	 * this sql used to update supplier
	 */
	public static final String SQL_UPDATE_SUPPLIER = "SUPP.SQL_UPDATE_SUPPLIER";
	
	/**
	 * this sql used to delete Supplier
	 */
	public static final String SQL_DELETE_SUPPLIER = "SUPP.SQL_DELETE_SUPPLIER";
		
	@Override
	public ServiceResult<SupplierDTO> searchBySupplierNameAndPhoneNo(SupplierDTO dto) {
		ServiceResult<SupplierDTO> serviceResult = new ServiceResult<SupplierDTO>();
		try {
			// Only suppName and phone of the input are bound, as supplierName and phone; the
			// parameter is reassigned, so the caller's DTO stays unchanged and the result is the
			// row the DAO maps.
			dto = dynamicJdbcDao.findForObject(SQL_FIND_SUPPLIER_BY_NAME_AND_PHONENO,
						PrimitiveSafeBeanPropertyRowMapper.newInstance(SupplierDTO.class),
						new Object[] { new SimpleKeyValue("supplierName", dto.getSuppName()),
								new SimpleKeyValue("phone", dto.getPhone()) });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		} 
		return serviceResult;
	}
	
	@Override
	public ServiceResult<SupplierDTO> insertSupplier(SupplierDTO dto) {
		ServiceResult<SupplierDTO> serviceResult = new ServiceResult<SupplierDTO>();
		try{
			// Twelve DTO fields are bound by name, and the returned Long is only checked to be
			// positive.
			Long supId = dynamicJdbcDao.executeInsert(SQL_INSERT_SUPPLIER, 
					true,
					new Object[] { new SimpleKeyValue("supplierCode", dto.getSuppCode()),
							new SimpleKeyValue("supplierName", dto.getSuppName()),
							new SimpleKeyValue("supplierDesc", dto.getSuppDesc()),
							new SimpleKeyValue("abn", dto.getAbn()),
							new SimpleKeyValue("address", dto.getAddress()),
							new SimpleKeyValue("city", dto.getCity()),
							new SimpleKeyValue("state", dto.getState()),
							new SimpleKeyValue("weburl", dto.getWebUrl()),
							new SimpleKeyValue("phone", dto.getPhone()),
							new SimpleKeyValue("fax", dto.getFax()),
							new SimpleKeyValue("email", dto.getEmail()),
							new SimpleKeyValue("regId", dto.getRegId())});
			// A non-positive id gives success false, no result and no exception, and a null id
			// would throw on unboxing and go through the catch. On success the result is the same
			// DTO that was passed in, without the new id.
			if (supId > 0) {
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			} else {
				serviceResult.setSuccess(false);
			}
		} catch(Exception e){
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<SupplierDTO>> searchSupplier() {
		ServiceResult<List<SupplierDTO>> result = new ServiceResult<List<SupplierDTO>>();
		List<SupplierDTO> supplierRes = new ArrayList<SupplierDTO>();
		try {
			// Mapped rows are copied into supplierRes, so on success the caller gets a new list
			// that is empty when the DAO list is empty.
			List<SupplierDTO> supplierDTO = dynamicJdbcDao.findForList(SQL_FIND_SUPPLIER,  PrimitiveSafeBeanPropertyRowMapper.newInstance(SupplierDTO.class));
			if (CollectionUtil.isNotEmpty(supplierDTO)) {
				for (SupplierDTO supplier : supplierDTO) {
					supplierRes.add(supplier);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(supplierRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}
	
	@Override
	public ServiceResult<Integer> updateSupplier(SupplierDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// The DTO itself is the only parameter; the affected-row count becomes the result, so
			// an update that matches no supplier still reports success with 0.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_SUPPLIER, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
	@Override
	public  ServiceResult<Integer> deleteSupplier(SupplierDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {
			// Same pattern as updateSupplier with the delete statement; a delete that matches
			// nothing returns 0 with success true.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_SUPPLIER, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
