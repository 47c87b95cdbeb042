/*
 * Reads and writes material records through a shared dynamic JDBC DAO, naming each SQL statement
 * by a string key and wrapping every outcome in a ServiceResult. Each public method follows one
 * pattern: call the DAO inside a try block, then mark the result successful and attach the data.
 * On any exception it logs the error and lets the inherited setErrorResult fill in the failure, so
 * callers receive a result object instead of an exception.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.MaterialService;
import com.garvevel.crm.service.dto.MaterialDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service

public class MaterialServiceImpl extends BaseService implements MaterialService {

	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Statement keys passed as the first DAO argument to name the statement to execute.
	 */
	public static final String SQL_FIND_MATERIAL_BY_NAME_AND_SUPID = "ASSETS.SQL_FIND_MATERIAL_BY_NAME_AND_SUPID";
	public static final String SQL_INSERT_MATERIAL = "ASSETS.SQL_INSERT_MATERIAL";
	public static final String SQL_FIND_MATERIAL = "ASSETS.SQL_FIND_MATERIAL";
	public static final String SQL_UPDATE_MATERIAL = "ASSETS.SQL_UPDATE_MATERIAL";
	public static final String SQL_DELETE_MATERIAL = "ASSETS.SQL_DELETE_MATERIAL";

	@Override
	public ServiceResult<MaterialDTO> searchByMaterialNameAndSupId(MaterialDTO dto) {
		ServiceResult<MaterialDTO> serviceResult = new ServiceResult<MaterialDTO>();
		try {
			dto = dynamicJdbcDao.findForObject(SQL_FIND_MATERIAL_BY_NAME_AND_SUPID,
					PrimitiveSafeBeanPropertyRowMapper.newInstance(MaterialDTO.class),
					new Object[] { new SimpleKeyValue("matName", dto.getMatName()),
							new SimpleKeyValue("supId", dto.getSupId()) });
			serviceResult.setSuccess(true);
			serviceResult.setResult(dto);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}

	@Override
	public ServiceResult<MaterialDTO> insertMaterial(MaterialDTO dto) {
		ServiceResult<MaterialDTO> serviceResult = new ServiceResult<MaterialDTO>();
		try {
			Long matId = dynamicJdbcDao.executeInsert(
					SQL_INSERT_MATERIAL,
					true,
					new Object[] { new SimpleKeyValue("matCode",dto.getMatCode()),
							new SimpleKeyValue("matName", dto.getMatName()),
							new SimpleKeyValue("serialNo", dto.getSerialNo()),
							new SimpleKeyValue("brand", dto.getBrand()),
							new SimpleKeyValue("model", dto.getModel()),
							new SimpleKeyValue("description", dto.getDescription()),
							new SimpleKeyValue("supId", dto.getSupId()),
							new SimpleKeyValue("unitprice", dto.getUnitPrice()),
							new SimpleKeyValue("length", dto.getLength()),
							new SimpleKeyValue("width", dto.getWidth()),
							new SimpleKeyValue("thickness", dto.getThickness()),
							new SimpleKeyValue("material", dto.getMaterial()),
							new SimpleKeyValue("regId", dto.getRegId())});
			// A key of zero or less counts as a failed insert: success is false, no result is set,
			// and no error details are added.
			if(matId > 0){
				serviceResult.setSuccess(true);
				serviceResult.setResult(dto);
			}else{
				serviceResult.setSuccess(false);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
	
	@Override
	public ServiceResult<List<MaterialDTO>> searchMaterial() {
		ServiceResult<List<MaterialDTO>> result = new ServiceResult<List<MaterialDTO>>();
		List<MaterialDTO> matRes = new ArrayList<MaterialDTO>();
		try {
			List<MaterialDTO> matDTO = dynamicJdbcDao.findForList(SQL_FIND_MATERIAL, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(MaterialDTO.class), new Object[0]);
			if (CollectionUtil.isNotEmpty(matDTO)) {
				for (MaterialDTO mat : matDTO) {
					matRes.add(mat);
				}
			}
			result.setSuccess(Boolean.TRUE);
			result.setResult(matRes);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		return result;
	}

	public ServiceResult<Integer> updateMaterial(MaterialDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {

			// The whole dto is passed as the single parameter instead of named key-value pairs.
			// The returned int is the DAO's update count.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_MATERIAL, new Object[] { dto });
			// Success is set even when the count is 0, so callers must read the result to know
			// whether a row changed.
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
    
	public ServiceResult<Integer> deleteMaterial(MaterialDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();
		try {

			// Same shape as updateMaterial but runs the delete statement; a count of 0 still
			// reports success.
			int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_MATERIAL, new Object[] { dto });
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(serviceResult, e);
		}
		return serviceResult;
	}
}
