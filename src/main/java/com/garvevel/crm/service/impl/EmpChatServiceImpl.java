/*
 * Runs the employee chat operations against the database: device registration, employee and
 * org-tree lookups, message insert, status and read-flag updates, deletes, login status and
 * history queries. Each method runs exactly one named query through the inherited dynamicJdbcDao,
 * passing SimpleKeyValue named parameters. Row-returning queries map columns onto EmpChatDTO or
 * ChatMessageDTO through PrimitiveSafeBeanPropertyRowMapper. An exception raised inside a method's
 * try block is caught and returned inside the ServiceResult instead of the value, so callers must
 * check the wrapper rather than rely on the declared throws clause. The class holds no mutable
 * state besides its logger, and its methods can be called in any order.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.EmpChatService;
import com.garvevel.crm.service.dto.ChatMessageDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

/**
 * @ClassName EmpChatServiceImpl
 * @Description 임직원챗봇서비스
 **/
@Service
public class EmpChatServiceImpl extends BaseService implements EmpChatService {

    /**
     * Query keys in the CHAT namespace, which the DAO resolves to SQL; renaming a key string here
     * breaks the lookup unless the SQL definition is renamed too.
     */
    private final static String SQL_UPDATE_EMPLOYEE_DEVICE_ID = "CHAT.UPDATE_EMPLOYEE_DEVICE_ID";
    private final static String SQL_SELECT_ALL_EMPLOYEE_LIST = "CHAT.SELECT_ALL_EMPLOYEE_LIST";
    private final static String SQL_INSERT_EMP_CHAT_MESSAGE = "CHAT.INSERT_EMP_CHAT_MESSAGE";
    private final static String SQL_SELECT_EMP_CHAT_MESSAGE_LIST = "CHAT.SELECT_EMP_CHAT_MESSAGE_LIST";
    private final static String SQL_SELECT_EMP_ID_WITH_DEVICE_ID = "CHAT.SELECT_EMP_ID_WITH_DEVICE_ID";
    private final static String SQL_UPDATE_EMP_CHAT_MESSAGE = "CHAT.UPDATE_EMP_CHAT_MESSAGE";
    private final static String SQL_CHECK_SENT_MESSAGE_STATUS = "CHAT.CHECK_SENT_MESSAGE_STATUS";

    private final static String SQL_GET_UNSENT_MESSAGE_LIST = "CHAT.GET_UNSENT_MESSAGE_LIST";
    private final static String SQL_GET_CHAT_HISTORY_FOR_AGENT = "CHAT.GET_CHAT_HISTORY_FOR_AGENT";
    private final static String SQL_DELETE_MESSAGE_FROM_AGENT = "CHAT.DELETE_MESSAGE_FROM_AGENT";
    private final static String SQL_DELETE_MESSAGE_FROM_ADMIN = "CHAT.DELETE_MESSAGE_FROM_ADMIN";
    private final static String SQL_GET_CURRENT_USER_EMPID = "CHAT.GET_CURRENT_USER_EMPID";
    private final static String SQL_GET_UNREAD_MESSAGE_LIST = "CHAT.GET_UNREAD_MESSAGE_LIST";
    private final static String SQL_UPDATE_CHAT_MESSAGE_READ_YN = "CHAT.UPDATE_CHAT_MESSAGE_READ_YN";
    private final static String SQL_GET_EMP_ORG_TREE_CHILD = "CHAT.GET_EMP_ORG_TREE_CHILD";
    private final static String SQL_GET_EMP_INFO = "CHAT.GET_EMP_INFO";
    /**
     * The constant name and the key differ: this resolves to the UPDATE_EMPLOYEE_LOGIN_STATUS
     * statement.
     */
    private final static String SQL_UPDATE_EMP_LOGIN_INFO = "CHAT.UPDATE_EMPLOYEE_LOGIN_STATUS";

    private final static String SQL_SELECT_EMP_CHAT_HISTORY_TO_SAVE = "CHAT.SELECT_EMP_CHAT_HISTORY_TO_SAVE";

    private final static String SQL_GET_RECENT_HISTORY_FOR_EACH_ADMIN = "CHAT.GET_RECENT_HISTORY_FOR_EACH_ADMIN";

    private final static String SQL_GET_ADMIN_LOGINYN_LIST = "CHAT.GET_ADMIN_LOGINYN_LIST";

    /**
     * Uses getClass() rather than a class literal, so a subclass logs under its own name.
     */
    private Logger logger = Logger.getLogger(getClass());


    /**
     * Stores a device id against an employee, and wraps the count returned by executeUpdate. The
     * device id is logged before the try block, so a null empChatDTO throws from that line instead
     * of coming back wrapped.
     */
    @Override
    public ServiceResult<Long> updateEmployeeDeviceId(EmpChatDTO empChatDTO) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl updateEmployeeDeviceId+++++++++");

        logger.info("Device ID - " + empChatDTO.getDevice_id());

        long result = 0;
        ServiceResult<Long> serviceResult = null;

        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");
            // emp_id goes through Integer.valueOf before binding; if that conversion fails, the
            // exception is caught below and returned as an error result with no update run.
            result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_EMPLOYEE_DEVICE_ID, new Object[]{new SimpleKeyValue("emp_id", Integer.valueOf(empChatDTO.getEmp_id())), new SimpleKeyValue("emp_dev_id", empChatDTO.getDevice_id())});
            logger.info("++++++++++ In Before result : " + result);
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Returns one page of the employee list, using the same query key as getAllEmployeeList but
     * bound with an empty parameter array, so no chat_role value is supplied. The page number and
     * size come from the Pageable.
     */
    @Override
    public ServiceResult<Page<EmpChatDTO>> searchAllEmployeeList(Pageable pageable,String langCd) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl searchAllEmployeeList +++++++++");


        ServiceResult<Page<EmpChatDTO>> serviceResult = null;
        Page<EmpChatDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForPage +++++++++");

            result = dynamicJdbcDao.findForPage(SQL_SELECT_ALL_EMPLOYEE_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(EmpChatDTO.class), pageable, new Object[]{});
            // Page.getSize() is the requested page size from the Pageable, not the number of rows
            // returned. A page size of 20 logs 20 even when only 3 employees come back.
            logger.info("++++++++++ In Before result : " + result.getSize());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Runs the same employee-list query as searchAllEmployeeList, unpaged, with chat_role bound as
     * a named parameter. All matching rows are returned as one list.
     */
    @Override
    public ServiceResult<List<EmpChatDTO>> getAllEmployeeList(String chat_role) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl searchAllEmployeeList +++++++++");


        ServiceResult<List<EmpChatDTO>> serviceResult = null;
        List<EmpChatDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_SELECT_ALL_EMPLOYEE_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(EmpChatDTO.class), new Object[]{new SimpleKeyValue("chat_role",chat_role)});
            // If findForList returned null, this size() call would throw, and the caller would get
            // an error result instead of an empty list.
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Inserts one chat message built from the DTO's eight fields, including its own message id.
     * Returns the Long that executeInsert yields. On failure the exception is wrapped and returned
     * without being logged, unlike most methods here.
     */
    @Override
    public ServiceResult<Long> insertEmpChatMessage(ChatMessageDTO chatMessageDTO) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl insertEmpChatMessage +++++++++");

        Long result = null;
        ServiceResult<Long> serviceResult = null;


        try {
            logger.info("++++++++++ In Before executeInsert +++++++++");
            result = dynamicJdbcDao.executeInsert(SQL_INSERT_EMP_CHAT_MESSAGE, false,
                    new Object[]{
                            new SimpleKeyValue("msg_id", chatMessageDTO.getChat_msg_id()),
                            new SimpleKeyValue("emp_id", Integer.valueOf(chatMessageDTO.getEmp_id())),
                            new SimpleKeyValue("chat_msg_state", chatMessageDTO.getChat_msg_state()),
                            new SimpleKeyValue("chat_msg_content", chatMessageDTO.getChat_msg_content()),
                            new SimpleKeyValue("chat_msg_date", chatMessageDTO.getChat_msg_date()),
                            new SimpleKeyValue("chat_msg_status", chatMessageDTO.getChat_msg_status()),
                            new SimpleKeyValue("read_yn", chatMessageDTO.getRead_yn()),
                            new SimpleKeyValue("admin_id", chatMessageDTO.getAdmin_id()),
                    });
            logger.info("++++++++++ In Before result : " + result);

            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Loads the message history between one employee and one admin. Both ids are bound as Integer,
     * so a null id is passed to the query as-is rather than failing here.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryList(Integer emp_id, Integer admin_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl getEmpChatHistoryList +++++++++");


        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_SELECT_EMP_CHAT_MESSAGE_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("emp_id", emp_id), new SimpleKeyValue("admin_id", admin_id)});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Looks up the employee id registered for a device id, the reverse of updateEmployeeDeviceId,
     * and returns it as the single string findForString yields.
     */
    @Override
    public ServiceResult<String> getEmpIdWithDeviceId(String device_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl getEmpIdWithDeviceId +++++++++");


        ServiceResult<String> serviceResult = null;
        String result = null;

        try {
            logger.info("++++++++++ In Before findForString +++++++++");

            result = dynamicJdbcDao.findForString(SQL_SELECT_EMP_ID_WITH_DEVICE_ID, new Object[]{new SimpleKeyValue("device_id", device_id)});
            logger.info("++++++++++ In Before result : " + result);
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Sets chat_msg_status on the message with the given msg_id, and returns the count from
     * executeUpdate. Failures are wrapped without being logged.
     */
    @Override
    public ServiceResult<Integer> updateEmpChatMessage(String msg_id, String chat_msg_status) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl updateEmpChatMessage +++++++++");

        ServiceResult<Integer> serviceResult = null;

        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");
            int result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_EMP_CHAT_MESSAGE, new Object[]{new SimpleKeyValue("msg_id", msg_id), new SimpleKeyValue("chat_msg_status", chat_msg_status)});
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Fetches a single message by id through the CHECK_SENT_MESSAGE_STATUS query. If findForObject
     * returns null, the toString call on the next log line throws, and the caller gets an error
     * result rather than a null message.
     */
    @Override
    public ServiceResult<ChatMessageDTO> getChatMessage(String chat_msg_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl checkSentMessageStatus +++++++++");


        ServiceResult<ChatMessageDTO> serviceResult = null;
        ChatMessageDTO result = null;

        try {
            logger.info("++++++++++ In Before findForObject +++++++++");

            result = dynamicJdbcDao.findForObject(SQL_CHECK_SENT_MESSAGE_STATUS, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("msg_id", chat_msg_id)});
            logger.info("++++++++++ In Before result : " + result.toString());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Returns messages selected by the unsent-message query, with a single positional argument
     * instead of named SimpleKeyValue parameters.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getUnsentMessageList() throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl getUnsentMessageList +++++++++");


        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_UNSENT_MESSAGE_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{""});
            // Logging the whole list with toString writes every DTO's text into the info log,
            // which grows with the number of messages returned.
            logger.info("++++++++++ In Before result : " + result.toString());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Loads history between an employee and an admin, limited by the count parameter. messageCount
     * is unboxed with intValue inside the try, so a null count becomes a wrapped
     * NullPointerException and no query runs.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getChatHistoryForAgent(Integer emp_id, Integer admin_id,Integer messageCount) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl getEmpChatHistoryList +++++++++");


        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_CHAT_HISTORY_FOR_AGENT, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("emp_id", emp_id), new SimpleKeyValue("admin_id", admin_id), new SimpleKeyValue("count", messageCount.intValue())});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Removes a message on the agent's side, keyed by employee id and message id. emp_id arrives
     * as a String and is parsed with Integer.parseInt. For example, "42" binds as 42, while "abc"
     * or null throws NumberFormatException, which is caught and returned as an error result before
     * the query runs.
     */
    @Override
    public ServiceResult<Integer> deleteMessageFromAgent(String emp_id, String chat_msg_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl deleteMessgaeFromAgent +++++++++");

        ServiceResult<Integer> serviceResult = null;


        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");
            int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_MESSAGE_FROM_AGENT, new Object[]{new SimpleKeyValue("emp_id", Integer.parseInt(emp_id)), new SimpleKeyValue("chat_msg_id", chat_msg_id)});

            logger.info("++++++++++ In Before result : " + result);

            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Same parsing and parameters as deleteMessageFromAgent, but runs the admin-side delete query.
     * Choosing this method or the agent one only selects which statement key is used.
     */
    @Override
    public ServiceResult<Integer> deleteMessageFromAdmin(String emp_id, String chat_msg_id) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl deleteMessageFromAdmin +++++++++");

        ServiceResult<Integer> serviceResult = null;


        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");
            int result = dynamicJdbcDao.executeUpdate(SQL_DELETE_MESSAGE_FROM_ADMIN, new Object[]{new SimpleKeyValue("emp_id", Integer.parseInt(emp_id)), new SimpleKeyValue("chat_msg_id", chat_msg_id)});

            logger.info("++++++++++ In Before result : " + result);

            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Maps a user id to an employee id string through findForString. The result is returned even
     * when it is null, so the caller must handle a missing mapping.
     */
    @Override
    public ServiceResult<String> getCurrentUserEmpId(Integer user_id) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl getCurrentUserEmpId +++++++++");

        ServiceResult<String> serviceResult = null;
        String result = null;

        try {
            logger.info("++++++++++ In Before findForString +++++++++");

            result = dynamicJdbcDao.findForString(SQL_GET_CURRENT_USER_EMPID, new Object[]{new SimpleKeyValue("user_id", user_id)});
            logger.info("++++++++++ In Before result : " + result);
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Lists the messages selected by the unread-message query for one admin id. The whole list is
     * logged through toString at info level.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getUnReadMessageList(Integer admin_id) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl getUnReadMessageList +++++++++");


        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_UNREAD_MESSAGE_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("admin_id", admin_id)});
            logger.info("++++++++++ In Before result : " + result.toString());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Writes the given yn value as the read flag of one message, and returns the count from
     * executeUpdate. yn is bound unchecked, so the caller decides which flag values are valid.
     */
    @Override
    public ServiceResult<Integer> updateChatMessageReadYN(String chat_msg_id, String yn) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl updateChatMessageReadYN+++++++++");

        int result = 0;
        ServiceResult<Integer> serviceResult = null;

        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");
            result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_CHAT_MESSAGE_READ_YN, new Object[]{new SimpleKeyValue("yn", yn), new SimpleKeyValue("chat_msg_id", chat_msg_id)});
            logger.info("++++++++++ In Before result : " + result);
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Returns the employees under one organisation code, filtered by chat_role, as EmpChatDTO
     * rows. This is one level of the tree per call; the caller walks deeper levels by calling
     * again with a child code.
     */
    @Override
    public ServiceResult<List<EmpChatDTO>> getEmpOrgTreeChild(String chat_role, String org_cd) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl getEmpOrgTreeChild +++++++++");

        ServiceResult<List<EmpChatDTO>> serviceResult = null;
        List<EmpChatDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_EMP_ORG_TREE_CHILD, PrimitiveSafeBeanPropertyRowMapper.newInstance(EmpChatDTO.class), new Object[]{new SimpleKeyValue("chat_role", chat_role), new SimpleKeyValue("org_cd", org_cd)});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Fetches one employee's details by id. As in getChatMessage, a null result makes the toString
     * log call throw, so a missing employee comes back as an error result.
     */
    @Override
    public ServiceResult<EmpChatDTO> getEmpInfo(Integer emp_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl getEmpInfo +++++++++");

        ServiceResult<EmpChatDTO> serviceResult = null;
        EmpChatDTO result = null;

        try {
            logger.info("++++++++++ In Before findForObject +++++++++");

            result = dynamicJdbcDao.findForObject(SQL_GET_EMP_INFO, PrimitiveSafeBeanPropertyRowMapper.newInstance(EmpChatDTO.class), new Object[]{new SimpleKeyValue("emp_id", emp_id)});
            logger.info("++++++++++ In Before result : " + result.toString());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }


    /**
     * Sets an employee's login status. The int count from executeUpdate is widened to long to fit
     * the ServiceResult<Long> return type. user_id is parsed from a String, so a non-numeric id
     * such as "u7" returns a wrapped NumberFormatException and no update runs.
     */
    @Override
    public ServiceResult<Long> updateEmployeeLoginStatus(String status, String user_id) throws Exception {

        logger.info("++++++++++ In EmpChatServiceImpl updateEmployeeLoginStatus+++++++++");

        long result = 0;
        ServiceResult<Long> serviceResult = null;

        try {
            logger.info("++++++++++ In Before executeUpdate +++++++++");

            result = dynamicJdbcDao.executeUpdate(SQL_UPDATE_EMP_LOGIN_INFO, new Object[]{new SimpleKeyValue("status", status), new SimpleKeyValue("user_id", Integer.parseInt(user_id))});
            logger.info("++++++++++ In Before result : " + result);
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;

    }

    /**
     * Loads an employee's history, limited by offlineMsgCount. Unlike getChatHistoryForAgent, the
     * count stays boxed, so a null count reaches the query instead of failing here.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getEmpChatHistoryToSave(Integer emp_id, Integer offlineMsgCount) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl getEmpChatHistoryToSave +++++++++");

        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_SELECT_EMP_CHAT_HISTORY_TO_SAVE, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("emp_id", emp_id), new SimpleKeyValue("offlineMsgCount", offlineMsgCount)});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Returns the result of the recent-history-per-admin query for one employee, mapped onto
     * ChatMessageDTO rows.
     */
    @Override
    public ServiceResult<List<ChatMessageDTO>> getRecentChatHistoryForEachAdmin(Integer emp_id) throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl getRecentChatHistoryForEachAdmin +++++++++");

        ServiceResult<List<ChatMessageDTO>> serviceResult = null;
        List<ChatMessageDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_RECENT_HISTORY_FOR_EACH_ADMIN, PrimitiveSafeBeanPropertyRowMapper.newInstance(ChatMessageDTO.class), new Object[]{new SimpleKeyValue("emp_id", emp_id)});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

    /**
     * Lists admins with their login flag through a query that takes no parameters, mapped onto
     * EmpChatDTO.
     */
    @Override
    public ServiceResult<List<EmpChatDTO>> geteAdminLoginYNList() throws Exception {
        logger.info("++++++++++ In EmpChatServiceImpl geteAdminLoginYNList +++++++++");

        ServiceResult<List<EmpChatDTO>> serviceResult = null;
        List<EmpChatDTO> result = null;

        try {
            logger.info("++++++++++ In Before findForList +++++++++");

            result = dynamicJdbcDao.findForList(SQL_GET_ADMIN_LOGINYN_LIST, PrimitiveSafeBeanPropertyRowMapper.newInstance(EmpChatDTO.class), new Object[]{});
            logger.info("++++++++++ In Before result : " + result.size());
            serviceResult = new ServiceResult<>(result);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            serviceResult = new ServiceResult<>(e);
        }
        return serviceResult;
    }

}
