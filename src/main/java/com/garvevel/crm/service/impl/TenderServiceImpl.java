/*
 * Runs the tender-related database work behind the TenderService interface: looking up a tender by
 * job name and customer id, inserting, updating and deleting tenders, and listing tenders, staff,
 * priority codes, job numbers and tender statuses. Each method passes one of the string keys below
 * to DynamicJdbcDao, along with named parameters or the whole TenderDTO, and maps result rows with
 * PrimitiveSafeBeanPropertyRowMapper. The outcome is wrapped in a ServiceResult. Exceptions are
 * logged and handed to BaseService.setErrorResult instead of being thrown, so callers must check
 * the result rather than catch errors. No state is shared between calls beyond the injected DAO
 * and the logger.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.common.utils.CollectionUtil;
import com.garvevel.crm.service.TenderService;
import com.garvevel.crm.service.dto.ClientRegisterDTO;
import com.garvevel.crm.service.dto.TenderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class TenderServiceImpl extends BaseService implements TenderService {

	// =========================================================================
	// Dependencies (Members)
	// =========================================================================
	@Autowired
	@Qualifier("dynamicJdbcDao")
	private DynamicJdbcDao dynamicJdbcDao;

	/**
	 * getClass() gives the runtime class, so log lines carry the name of whatever class the
	 * instance actually is.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	// =========================================================================
	// Constants
	// =========================================================================
	public static final String SQL_FIND_TENDER_BY_NAME_AND_CUSTID = "TENDER.SQL_FIND_TENDER_BY_NAME_AND_CUSTID";
	/**
	 * Each of these keys is handed to the DAO as its first argument in exactly one method below.
	 * Renaming a key here changes which statement the DAO looks up, not the method that uses it.
	 */
	public static final String SQL_INSERT_TENDER = "TENDER.SQL_INSERT_TENDER";
	public static final String SQL_FIND_TENDER = "TENDER.SQL_FIND_TENDER";
	public static final String SQL_UPDATE_TENDER = "TENDER.SQL_UPDATE_TENDER";
	public static final String SQL_DELETE_TENDER = "TENDER.SQL_DELETE_TENDER";
	public static final String SQL_FIND_STAFF_LIST = "TENDER.SQL_FIND_STAFF_LIST";
	public static final String SQL_FIND_CODEBOOK_PRIORITY = "TENDER.SQL_FIND_CODEBOOK_PRIORITY";
	public static final String SQL_FIND_CODE_ID_OF_PRIORITY = "TENDER.SQL_FIND_CODE_ID_OF_PRIORITY";
	public static final String SQL_FIND_TENDER_BY_JOBNO = "TENDER.SQL_FIND_TENDER_BY_JOBNO";
	public static final String SQL_FIND_TENDER_BY_STATUS = "TENDER.SQL_FIND_TENDER_BY_STATUS";

	@Override
	public ServiceResult<TenderDTO> searchByTenderNameAndCustId(TenderDTO dto) {
		ServiceResult<TenderDTO> serviceResult = new ServiceResult<TenderDTO>();

        try {
        	
        	// jobName and custId are read from the incoming dto before the variable is
        	// overwritten. The dto returned to the caller is therefore the row the DAO found, not
        	// the object passed in.
        	dto = dynamicJdbcDao.findForObject(
    				SQL_FIND_TENDER_BY_NAME_AND_CUSTID,
    				PrimitiveSafeBeanPropertyRowMapper
    						.newInstance(TenderDTO.class),
    				new Object[] { 
    						new SimpleKeyValue("jobName", dto.getJobName()),
    						new SimpleKeyValue("custId", dto.getCustId()) 
    						});


            serviceResult.setSuccess(true);
            serviceResult.setResult(dto);

        } catch (Exception e) {
        	// Any exception from the DAO or from reading the dto ends here. It is logged with its
        	// stack trace and turned into an error result, so the method returns instead of
        	// throwing.
        	logger.error(e.getMessage(), e);
            setErrorResult(serviceResult, e);
        }

        return serviceResult;
	}

	@Override
	public ServiceResult<TenderDTO> insertTender(TenderDTO dto) {
		ServiceResult<TenderDTO> serviceResult = new ServiceResult<TenderDTO>();

        try {
        	// The whole dto is the only parameter object, and the false flag is passed through to
        	// executeInsert. The Long it returns is used only for the check below and is never
        	// copied into the dto here.
        	Long jobId = dynamicJdbcDao.executeInsert(
        			SQL_INSERT_TENDER, 
        			false, 
        			new Object[] { dto }
        			);
        	
        	// A positive id counts as success, for example 42. Zero or a negative value does not.
        	// A null id fails the unboxing in this comparison and ends up in the catch block as an
        	// error result.
        	if(jobId > 0){
        		serviceResult.setSuccess(true);
        		// The result is the caller's own dto, unchanged by this method.
        		serviceResult.setResult(dto);
        	}else{
        		// This path sets no result and records no exception, so callers see only success
        		// false.
        		serviceResult.setSuccess(false);
        	}

        } catch (Exception e) {
			logger.error(e.getMessage(), e);
            setErrorResult(serviceResult, e);
        }

        return serviceResult;
	}

	@Override
	public ServiceResult<List<TenderDTO>> searchTender() {
		
		ServiceResult<List<TenderDTO>> result = new ServiceResult<List<TenderDTO>>();
		// Rows are copied into this new list, so the result is a separate list from the one the
		// DAO returned. When no rows come back, it stays empty.
		List<TenderDTO> tenderRes = new ArrayList<TenderDTO>();
		
		try {
			
			List<TenderDTO> tenderDTO = dynamicJdbcDao.findForList(SQL_FIND_TENDER, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TenderDTO.class), new Object[] {});
			
			if (CollectionUtil.isNotEmpty(tenderDTO)) {
				for (TenderDTO tender : tenderDTO) {
					
					tenderRes.add(tender);
				}
			}
			
			// Success is set even when the list is empty, so "no tenders" and "query failed" are
			// told apart only by the success flag.
			result.setSuccess(Boolean.TRUE);
			result.setResult(tenderRes);
		
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		
		return result;
	}

	@Override
	public ServiceResult<Integer> updateTender(TenderDTO dto) {
		ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();

        try {

			// The dto supplies the statement's parameters. The returned int is the count the DAO
			// reports for the update, and it becomes the result.
			int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_TENDER,
					new Object[] { dto });

			// Success does not depend on the count: a count of 0 still gives success true with
			// result 0, so callers must inspect the number to know if a row changed.
			serviceResult.setSuccess(Boolean.TRUE);
			serviceResult.setResult(new Integer(result));

        } catch (Exception e) {
			logger.error(e.getMessage(), e);
            setErrorResult(serviceResult, e);
        }
        return serviceResult;
	}

	@Override
	public ServiceResult<Integer> deleteTender(TenderDTO dto) {
		 ServiceResult<Integer> serviceResult = new ServiceResult<Integer>();

	        try {
	            // Delete reports in the same way as update: success is true with whatever count
	            // comes back, including 0.
	            int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_TENDER, new Object[]{dto });

	            serviceResult.setSuccess(Boolean.TRUE);
	            serviceResult.setResult(new Integer(result));

	        } catch (Exception e) {
				logger.error(e.getMessage(), e);
	            setErrorResult(serviceResult, e);
	        }

	        return serviceResult;
	}

	@Override
	public ServiceResult<List<TenderDTO>> searchStaffList() {
		
		ServiceResult<List<TenderDTO>> result = new ServiceResult<List<TenderDTO>>();
		List<TenderDTO> tenderRes = new ArrayList<TenderDTO>();
		
		try {
			
			// Staff rows are mapped into TenderDTO, so only columns that match TenderDTO
			// properties are filled.
			List<TenderDTO> tenderDTO = dynamicJdbcDao.findForList(SQL_FIND_STAFF_LIST, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TenderDTO.class), new Object[] {});

			if (CollectionUtil.isNotEmpty(tenderDTO)) {
				for (TenderDTO tender : tenderDTO) {
					
					tenderRes.add(tender);
				}
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(tenderRes);
		
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		
		return result;
	}

	//codebook priority code
	@Override
	public ServiceResult<List<ClientRegisterDTO>> searchPriorityList() {
		
		ServiceResult<List<ClientRegisterDTO>> result = new ServiceResult<List<ClientRegisterDTO>>();
		List<ClientRegisterDTO> cusRes = new ArrayList<ClientRegisterDTO>();
		
		try {
			
			// Priority codebook rows are mapped into ClientRegisterDTO, not TenderDTO, which is
			// why this list has a different element type from the others.
			List<ClientRegisterDTO> cusDTO = dynamicJdbcDao.findForList(SQL_FIND_CODEBOOK_PRIORITY, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(ClientRegisterDTO.class), new Object[] {});
			
			if (CollectionUtil.isNotEmpty(cusDTO)) {
				for (ClientRegisterDTO cus : cusDTO) {
					
					cusRes.add(cus);
				}
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(cusRes);
		
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		
		return result;
	}

	@Override
	public ServiceResult<TenderDTO> searchByPriorityCodeID(String prioritycodename) {
		ServiceResult<TenderDTO> serviceResult = new ServiceResult<TenderDTO>();

        try {
        	
        	TenderDTO dto = new TenderDTO();
        	// The TenderDTO created above is replaced here by the DAO's result. The name argument
        	// is bound as priCodeName.
        	dto = dynamicJdbcDao.findForObject(
    				SQL_FIND_CODE_ID_OF_PRIORITY,
    				PrimitiveSafeBeanPropertyRowMapper
    						.newInstance(TenderDTO.class),
    				new Object[] { 
    						new SimpleKeyValue("priCodeName", prioritycodename ) 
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
	public ServiceResult<List<TenderDTO>> searchJobNo() {
		
		ServiceResult<List<TenderDTO>> result = new ServiceResult<List<TenderDTO>>();
		List<TenderDTO> tenderRes = new ArrayList<TenderDTO>();
		
		try {
			
			// Same copy-into-new-list pattern as searchTender, using the job number statement.
			List<TenderDTO> tenderDTO = dynamicJdbcDao.findForList(SQL_FIND_TENDER_BY_JOBNO, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TenderDTO.class), new Object[] {});

			if (CollectionUtil.isNotEmpty(tenderDTO)) {
				for (TenderDTO tender : tenderDTO) {
					
					tenderRes.add(tender);
				}
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(tenderRes);
		
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		
		return result;
	}

	@Override
	public ServiceResult<List<TenderDTO>> searchTenderStatusList() {
		ServiceResult<List<TenderDTO>> result = new ServiceResult<List<TenderDTO>>();
		List<TenderDTO> tenderRes = new ArrayList<TenderDTO>();
		
		try {
			
			// Same pattern again for the tender status statement. Success is true even when there
			// are no rows.
			List<TenderDTO> tenderDTO = dynamicJdbcDao.findForList(SQL_FIND_TENDER_BY_STATUS, 
					PrimitiveSafeBeanPropertyRowMapper.newInstance(TenderDTO.class), new Object[] {});
			
			if (CollectionUtil.isNotEmpty(tenderDTO)) {
				for (TenderDTO tender : tenderDTO) {
					
					tenderRes.add(tender);
				}
			}
			
			result.setSuccess(Boolean.TRUE);
			result.setResult(tenderRes);
		
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			setErrorResult(result, e);
		}
		
		return result;
	}

}
