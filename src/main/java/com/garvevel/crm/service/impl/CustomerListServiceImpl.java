/*
 * Records and lists results stored against customers, running named SQL statements through
 * dynamicJdbcDao. The insert and update methods bind ResultDTO fields as named key-value
 * parameters, and the list method maps paged rows back into ResultDTO objects. Each method builds
 * a ServiceResult from the payload on success, or from the exception on failure, so failures never
 * propagate to the caller.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.CustomerListService;
import com.garvevel.crm.service.dto.ResultDTO;

import org.apache.log4j.Logger;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class CustomerListServiceImpl extends BaseService implements CustomerListService{
        private Logger logger = Logger.getLogger(this.getClass());
        /**
         * Each constant is a statement key handed to dynamicJdbcDao, not SQL text, so a key must
         * match a defined statement exactly.
         */
        public static final String SQL_FIND_LIST_CUST_BY_LISTDIRID = "EMP.SQL_SEARCH_CUSTLIST_BY_LISTDIRID";
        public static final String SQL_FIND_LIST_CUST_BY_USERID = "EMP.SQL_SEARCH_CUSTLIST_BY_USERID";
        public static final String SQL_FIND_CUST_LIST_BY_USERID = "EMP.SQL_SEARCH_CUSTDETAIL_BY_CUSTID";
        public static final String SQL_FIND_CUST_RESULT = "EMP.SQL_SEARCH_CUSTRESULT";
        public static final String SQL_FIND_CUST_RESULT_PARENT = "EMP.SQL_SEARCH_CUSTRESULT_PARENT";
        public static final String SQL_FIND_EMPID_BY_USERID= "EMP.SQL_EMPID_BY_USERID";
        public static final String SQL_INSERT_CUST_RESPONSE= "EMP.SQL_SAVE_CUSTRESULT";
        public static final String SQL_FIND_POSITIONID_BY_CUSTID= "EMP.SQL_POSITIONID_BY_CUSTID";
        public static final String SQL_FIND_LIST_EMP_RESULT = "EMP.SQL_FIND_LIST_EMP_RESULT";
        public static final String SQL_UPDATE_CUST_RESPONSE = "EMP.SQL_UPDATE_CUST_RESPONSE";
        public static final String SQL_FIND_CUST_DETAIL_BY_RESULT_ID = "EMP_SQL_FIND_CUST_DETAIL_BY_RESULT_ID";
    
        
        @Override
        public ServiceResult<Long> insertCustResponse(ResultDTO resultDTO) { 
	        // Stays null if the insert throws, so the log line after the try prints null in that
	        // case.
	        Long  result = null;
	        ServiceResult<Long> custResult = null;
	        try {
	        logger.info( "+++++++++++++ In BeforE executeInsert ++++++++++++++++++++");
	        // Nine named parameters are bound. codeId and code_id are distinct names filled from
	        // two different getters, so changing one does not affect the other. The returned Long
	        // goes back to the caller unchanged.
	        result = dynamicJdbcDao.executeInsert(SQL_INSERT_CUST_RESPONSE, false ,
	                new Object[]{
	                new SimpleKeyValue("empId",resultDTO.getEmpId()), 
	                new SimpleKeyValue("custId", resultDTO.getCustId()) , 
	                new SimpleKeyValue("campNo",resultDTO.getCampNo()),
	                new SimpleKeyValue("treatmentId",resultDTO.getTreatmentId()), 
	                new SimpleKeyValue("codeId", resultDTO.getCodeId()), 
	                new SimpleKeyValue("code_id", resultDTO.getCode_id()), 
	                new SimpleKeyValue("date",resultDTO.getCurrentDate()),
	                new SimpleKeyValue("assignId", resultDTO.getAssignId()), 
	                new SimpleKeyValue("processSts",resultDTO.getProcessStatus())
	                    });
	     
	   
	                logger.info( "+++++++++++++ In End executeInsert ++++++++++++++++++++");
	                custResult =  new ServiceResult<Long>(result); 
	        } catch (Exception e) {
	                 logger.error(e.getMessage(), e);
	                 // The exception is wrapped in the result instead of rethrown, so callers
	                 // learn of the failure only through the ServiceResult.
	                 custResult = new ServiceResult<Long>(e);
	        }
	
	        logger.info("Insert Activity Result Code ID:"+result);
	        return custResult;
	}
        
        @Override
        public ServiceResult<Long> updateCustResponse(ResultDTO resultDTO, String hiddenResultId) { 
    	    Long  result = null;
    	    ServiceResult<Long> custResult = null;
    	    try {
		    	logger.info( "+++++++++++++ In BeforE executeInsert ++++++++++++++++++++");
		    	logger.info( "hiddenResultId == "+hiddenResultId);
		    	logger.info( "processStatus == "+resultDTO.getProcessStatus());
		    			     
		        // Binds the same fields as insertCustResponse plus hiddenResultId, but through
		        // executeInsert with the update statement key. The returned Long is whatever that
		        // call yields for this statement.
		        result = dynamicJdbcDao.executeInsert(SQL_UPDATE_CUST_RESPONSE, false ,
		                new Object[]{
		                new SimpleKeyValue("empId",resultDTO.getEmpId()), 
		                new SimpleKeyValue("campNo",resultDTO.getCampNo()),
		                new SimpleKeyValue("custId", resultDTO.getCustId()) , 
		                new SimpleKeyValue("treatmentId",resultDTO.getTreatmentId()), 
		                new SimpleKeyValue("codeId", resultDTO.getCodeId()), 
		                new SimpleKeyValue("code_id", resultDTO.getCode_id()), 
		                new SimpleKeyValue("date",resultDTO.getCurrentDate()),
		                new SimpleKeyValue("assignId", resultDTO.getAssignId()), 
		                new SimpleKeyValue("processSts", resultDTO.getProcessStatus()),
		                new SimpleKeyValue("hiddenResultId", hiddenResultId)
		                    });
		     
		   
		                logger.info( "+++++++++++++ In End executeInsert ++++++++++++++++++++");
		                custResult =  new ServiceResult<Long>(result); 
    	    } catch (Exception e) {
    	             logger.error(e.getMessage(), e);
    	             custResult = new ServiceResult<Long>(e);
    	    }
	    // This runs after the catch as well, so it logs null when the call failed.
	    logger.info("Insert Activity Result Code ID:"+result);
	    return custResult;
    }
        
        // ----------------------- List of Activity Result by EMP ----------------------
    @Override
    public ServiceResult<Page<ResultDTO>> searchEmpResultList(Pageable pageable, String custID, String langCd) throws Exception{
    	    logger.info( "+++++++++++++ In EmpCustResultListServiceImpl ++++++++++++++++++++");
    	    
    	    ServiceResult<Page<ResultDTO>> custResult = null;
            Page<ResultDTO> result =  null;
            try {
                logger.info("+++++++++++++ In Before findForPage ++++++++++++++++++++");
                // custID is parsed with Integer.valueOf before the query runs. A null or
                // non-numeric value throws NumberFormatException, which the catch turns into an
                // error result instead of escaping through the declared throws clause. The
                // pageable picks the slice of rows, which PrimitiveSafeBeanPropertyRowMapper maps
                // onto ResultDTO.
                result = dynamicJdbcDao.findForPage(SQL_FIND_LIST_EMP_RESULT, 
                        PrimitiveSafeBeanPropertyRowMapper.newInstance(ResultDTO.class),
                        pageable,new Object[]{new SimpleKeyValue("custID",Integer.valueOf(custID)), new SimpleKeyValue("langCd",langCd)});
                
                // getSize is the requested page size, not the number of rows returned.
                // getTotalElements, logged below, is the count across all pages.
                logger.info( "+++++++++++++ In Before result :"+result.getSize());
                
                custResult =  new ServiceResult<Page<ResultDTO>>(result);
                
                logger.info( "Element result :: "+custResult.getResult().getTotalElements());
            
            }catch (Exception e) {
                logger.error(e.getMessage(), e);
                custResult = new ServiceResult<Page<ResultDTO>>(e);
            }
                
            return custResult;            
}
}
