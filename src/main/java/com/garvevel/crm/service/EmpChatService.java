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
	
	public ServiceResult<Page<EmpChatDTO>> searchAllEmployeeList(Pageable pageable, String empId) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> getAllEmployeeList(String empId) throws Exception;
	
	public ServiceResult<Long> insertEmpChatMessage(ChatMessageDTO chatMessageDTO) throws Exception;

	/**
	 * Arguments are msgFrom then msgTo. getChatHistoryForAgent takes msgTo first, and both are
	 * Integer, so a swap compiles silently.
	 */
	public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryList(Integer msgFrom, Integer msgTo) throws Exception;
	
	/**
	 * Returns the employee id as a String, while message endpoints take Integer ids.
	 */
	public ServiceResult<String> getEmpIdWithDeviceId(String deviceId) throws Exception; 
	
	/**
	 * Both arguments are Strings: employee id first, message body second.
	 */
	public ServiceResult<Integer> updateEmpChatMessage(String empId, String messageBody) throws Exception;
	
	public ServiceResult<ChatMessageDTO> getChatMessage(String empId) throws Exception; 

	public ServiceResult<List<ChatMessageDTO>> getUnsentMessageList() throws Exception; 
	
	/**
	 * msgTo comes before msgFrom here, the reverse of the other history methods.
	 */
	public ServiceResult<List<ChatMessageDTO>> getChatHistoryForAgent(Integer msgTo, Integer msgFrom, Integer status) throws Exception; 
	
	/**
	 * status and msgId are both Strings, so swapping them still compiles. The same holds for the
	 * admin variant.
	 */
	public ServiceResult<Integer> deleteMessageFromAgent(String status, String msgId) throws Exception;
	
	public ServiceResult<Integer> deleteMessageFromAdmin(String status, String msgId) throws Exception;
	
	public ServiceResult<String> getCurrentUserEmpId(Integer msgTo) throws Exception;
	

	public ServiceResult<List<ChatMessageDTO>> getUnReadMessageList(Integer msgFrom) throws Exception;
	
	/**
	 * The read flag is passed as a String, not a boolean.
	 */
	public ServiceResult<Integer> updateChatMessageReadYN(String msgId, String readYN) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> getEmpOrgTreeChild(String id, String name) throws Exception;
	
	public ServiceResult<EmpChatDTO> getEmpInfo(Integer emp) throws Exception;
	
	/**
	 * status comes first and empId second, and both are Strings.
	 */
	public ServiceResult<Long> updateEmployeeLoginStatus(String status, String empId) throws Exception;
	
	/**
	 * Same msgFrom, msgTo order as getEmpChatHistoryList.
	 */
	public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryToSave(Integer msgFrom, Integer msgTo) throws Exception;
	
	public ServiceResult<List<ChatMessageDTO>> getRecentChatHistoryForEachAdmin(Integer msgFrom) throws Exception;
	
	public ServiceResult<List<EmpChatDTO>> geteAdminLoginYNList() throws Exception;
	
	
}
