package com.garvevel.crm.service;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.crm.service.dto.ChatMessageDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * <p>Emp Chat Service</p>
 * <p>This service provide data to Emp Chat Controller<p/>
 */
public interface EmpChatService {
	
	public ServiceResult<Long> updateEmployeeDeviceId(EmpChatDTO emp) throws Exception;
	
	public ServiceResult<Page<EmpChatDTO>> searchAllEmployeeList(Pageable pageable, String langCd) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> getAllEmployeeList(String chatRole) throws Exception;
	
	public ServiceResult<Long> insertEmpChatMessage(ChatMessageDTO chatMessageDTO) throws Exception;

	/**
	 * Arguments are empId then adminId, as in getChatHistoryForAgent. Both are Integer, so a swap
	 * compiles silently.
	 */
	public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryList(Integer empId, Integer adminId) throws Exception;
	
	/**
	 * Returns the employee id as a String, while message endpoints take Integer ids.
	 */
	public ServiceResult<String> getEmpIdWithDeviceId(String deviceId) throws Exception; 
	
	/**
	 * Both arguments are Strings: message id first, new status second.
	 */
	public ServiceResult<Integer> updateEmpChatMessage(String msgId, String msgStatus) throws Exception;
	
	public ServiceResult<ChatMessageDTO> getChatMessage(String msgId) throws Exception; 

	public ServiceResult<List<ChatMessageDTO>> getUnsentMessageList() throws Exception; 
	
	/**
	 * A null messageCount gives a failed result.
	 */
	public ServiceResult<List<ChatMessageDTO>> getChatHistoryForAgent(Integer empId, Integer adminId, Integer messageCount) throws Exception; 
	
	/**
	 * empId and msgId are both Strings, so swapping them still compiles. The same holds for the
	 * admin variant.
	 */
	public ServiceResult<Integer> deleteMessageFromAgent(String empId, String msgId) throws Exception;
	
	public ServiceResult<Integer> deleteMessageFromAdmin(String empId, String msgId) throws Exception;
	
	public ServiceResult<String> getCurrentUserEmpId(Integer userId) throws Exception;
	

	public ServiceResult<List<ChatMessageDTO>> getUnReadMessageList(Integer adminId) throws Exception;
	
	/**
	 * The read flag is passed as a String, not a boolean.
	 */
	public ServiceResult<Integer> updateChatMessageReadYN(String msgId, String readYN) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> getEmpOrgTreeChild(String chatRole, String orgCd) throws Exception;
	
	public ServiceResult<EmpChatDTO> getEmpInfo(Integer empId) throws Exception;
	
	/**
	 * status comes first and userId second, and both are Strings.
	 */
	public ServiceResult<Long> updateEmployeeLoginStatus(String status, String userId) throws Exception;
	
	/**
	 * empId comes first, as in getEmpChatHistoryList; the second argument is a message count.
	 */
	public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryToSave(Integer empId, Integer offlineMsgCount) throws Exception;
	
	public ServiceResult<List<ChatMessageDTO>> getRecentChatHistoryForEachAdmin(Integer empId) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> geteAdminLoginYNList() throws Exception;
	
	
}
