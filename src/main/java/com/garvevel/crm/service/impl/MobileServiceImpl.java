/*
 * Spring service behind a mobile client that reads task, activity, SR, location, code-book,
 * address and login data, and writes status and detail changes for activities and SRs. Each method
 * hands one statement key from the constants below, plus named parameters built as SimpleKeyValue
 * pairs, to the dynamicJdbcDao inherited from BaseService. Reads map rows into DTOs through the
 * PrimitiveSafeBeanPropertyRowMapper made by newInstance. Each method that returns a ServiceResult
 * wraps either the rows or the caught exception. The void write methods let failures reach the
 * caller.
 */
package com.garvevel.crm.service.impl;

import static com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper.newInstance;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.domain.SimpleKeyValue;
import com.garvevel.common.mapper.PrimitiveSafeBeanPropertyRowMapper;
import com.garvevel.crm.service.MobileService;
import com.garvevel.crm.service.dto.AddressDTO;
import com.garvevel.crm.service.dto.CodeBookDTO;
import com.garvevel.crm.service.dto.EmpChatDTO;
import com.garvevel.crm.service.dto.LocationDTO;
import com.garvevel.crm.service.dto.MobileTaskDTO;
import com.garvevel.crm.service.dto.MobileTaskDetailDTO;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class MobileServiceImpl extends BaseService implements MobileService {

    /**
     * Each constant is a key passed as the first argument to dynamicJdbcDao, and the dao resolves
     * it to the statement that runs. The text of the key, not the constant's name, is what reaches
     * the dao, so two constants with equal text select the same statement. Being public, the keys
     * can also be referenced from outside this class.
     */
    public static final String SQL_TASK_COUNT_BY_DATE                   = "LOC.TASK_COUNT_BY_DATE";
    public static final String SQL_TASK_EVENT                           = "LOC.SELECT_TASK_EVENT";
    public static final String SQL_DUE_TASK_LIST                        = "LOC.DUE_TASKS";
    public static final String SQL_DUE_ACTIVITIES                       = "LOC.DUE_ACTIVITIES";
    public static final String SQL_DUE_SR                               = "LOC.DUE_SR";
    public static final String SQL_RETRIEVE_UNSCHEDULED_TASK_LIST       = "LOC.RETRIEVE_UNSCHEDULED_TASK_LIST";
    public static final String SQL_RETRIEVE_UNSCHEDULED_ACT_LIST        = "LOC.RETRIEVE_UNSCHEDULED_ACT_LIST";
    public static final String SQL_RETRIEVE_UNSCHEDULED_SR_LIST         = "LOC.RETRIEVE_UNSCHEDULED_SR_LIST";
    public static final String SQL_RETRIEVE_OPER_ACT_LIST               = "LOC.RETRIEVE_OPER_ACT_LIST";
    public static final String SQL_RETRIEVE_OPER_SR_LIST                = "LOC.RETRIEVE_OPER_SR_LIST";
    public static final String SQL_RETRIEVE_ACT_DETIAL_BY_ACT_NUMBER    = "LOC.RETRIEVE_ACT_DETIAL_BY_ACT_NUMBER";
    public static final String SQL_RETRIEVE_CODEBOOK_LANG               = "LOC.RETRIEVE_CODEBOOK_LANG";
    public static final String ACTIVITIES_SR_LIST_BY_DATE               = "LOC.ACTIVITIES_SR_LIST_BY_DATE";
    public static final String ACTIVITIES_LIST                          = "LOC.ACTIVITIES_LIST";
    public static final String SR_LIST                                  = "LOC.SR_LIST";
    public static final String INSERT_BS_AGENT_SERVICE_DETAIL           = "LOC.INSERT_BS_AGENT_SERVICE_DETAIL";
    public static final String BS_AGENT_OUTDOOR_IMAGE_DETIAL            = "LOC.BS_AGENT_OUTDOOR_IMAGE_DETIAL";
    public static final String ALL_ACTIVITIES_SR_LIST                   = "LOC.ALL_ACTIVITIES_SR_LIST";
    public static final String RETRIEVE_EMP_CUST_LOCATION               = "LOC.RETRIEVE_EMP_CUST_LOCATION";
    public static final String RETRIEVE_EMP_ID_FROM_VG                  = "LOC.RETRIEVE_EMP_ID_FROM_VG";
    public static final String RETRIEVE_EMP_LOC                         = "LOC.RETRIEVE_EMP_LOC";
    public static final String TRACK_EMP_LOC                            = "LOC.TRACK_EMP_LOC";
    public static final String TRACK_EMP_LOC_PAGE                       = "LOC.TRACK_EMP_LOC_PAGE";
    public static final String SEARCH_BY_ACTIVITY_ACTSR                 = "LOC.SEARCH_BY_ACTIVITY_ACTSR";
    public static final String SEARCH_BY_ACTIVITY_SR                    = "LOC.SEARCH_BY_ACTIVITY_SR";
    public static final String SEARCH_BY_ACTIVITY_ACT                   = "LOC.SEARCH_BY_ACTIVITY_ACT";
    public static final String RETRIEVE_UNSCHEDULED_SR_LIST             = "LOC.RETRIEVE_UNSCHEDULED_SR_LIST";
    public static final String RETRIEVE_UNSCHEDULED_ACT_LIST            = "LOC.RETRIEVE_UNSCHEDULED_ACT_LIST";
    public static final String INSERT_BS_AGENT_LOCATION_GPS             = "LOC.INSERT_BS_AGENT_LOCATION_GPS";
    public static final String SR_DETIAL_LIST                           = "LOC.SR_DETIAL_LIST";
    public static final String RETRIEVE_ACCOUNT_CUSTINFO                = "LOC.RETRIEVE_ACCOUNT_CUSTINFO";
    public static final String RETRIEVE_ACCOUNT_ADDRESS                 = "LOC.RETRIEVE_ACCOUNT_ADDRESS";
    public static final String UPDATE_ACT_DETIAL                        = "LOC.UPDATE_ACT_DETIAL";
    public static final String UPDATE_SR_DETIAL                         = "LOC.UPDATE_SR_DETIAL";
    public static final String UPDATE_ACT_OPENDATE                      = "LOC.UPDATE_ACT_OPENDATE";
    public static final String UPDATE_SR_OPENDATE                       = "LOC.UPDATE_SR_OPENDATE";
    public static final String UPDATE_ONDOING_ACT                       = "LOC.UPDATE_ONDOING_ACT";
    public static final String UPDATE_ONDOING_SR                        = "LOC.UPDATE_ONDOING_SR";
    public static final String UPDATE_DONE_ONDOING_ACT                  = "LOC.UPDATE_DONE_ONDOING_ACT";
    public static final String UPDATE_DONE_ONDOING_SR                   = "LOC.UPDATE_DONE_ONDOING_SR";
    public static final String UPDATE_UNDO_ONDOING_SR                   = "LOC.UPDATE_UNDO_ONDOING_SR";
    public static final String UPDATE_UNDO_ONDOING_ACT                  = "LOC.UPDATE_UNDO_ONDOING_ACT";
    public static final String UPDATE_ACT_CANCEL                        = "LOC.UPDATE_ACT_CANCEL";
    public static final String UPDATE_SR_CANCEL                         = "LOC.UPDATE_SR_CANCEL";
    public static final String ONDOING_COUNT                            = "LOC.ONDOING_COUNT";
    /**
     * These two keys carry the MYTASK. prefix instead of LOC.. The prefix is part of the key the
     * dao receives, so it has to stay exactly as written for the statement to be found.
     */
    public static final String SQL_ACT_LOST_INFO                        = "MYTASK.SQL_ACT_LOST_INFO";
    public static final String SQL_SR_LOST_INFO                         = "MYTASK.SQL_SR_LOST_INFO";
    public static final String RETRIEVE_ONDOING_ACTSR                   = "LOC.RETRIEVE_ONDOING_ACTSR";
    public static final String SQL_RETRIEVE_CUSTOMER_LIST               = "LOC.RETRIEVE_CUSTOMER_LIST";
    public static final String SQL_RETRIEVE_IMAGE_LIST                  = "LOC.RETRIEVE_IMAGE_LIST";
    public static final String RETRIEVE_CUSTLIST_BY_EMPID               = "LOC.RETRIEVE_CUSTLIST_BY_EMPID";
    public static final String SQL_RETRIEVE_OUTDOOR_IMAGE_ID_LIST       = "LOC.RETRIEVE_OUTDOOR_IMAGE_ID_LIST";
    public static final String SQL_RETRIEVE_ONE_IMAGE                   = "LOC.RETRIEVE_ONE_IMAGE";
    public static final String RETRIEVE_TOP1000_SR                      = "LOC.RETRIEVE_TOP1000_SR";
    public static final String RETRIEVE_TOP1000_ACT                     = "LOC.RETRIEVE_TOP1000_ACT";
    public static final String SQL_RETRIEVE_CUSTOMER_LIST_TO_SAVE       = "LOC.RETRIEVE_CUSTOMER_LIST_TO_SAVE";
    public static final String SQL_RETRIEVE_ADDRESS_TO_SAVE             = "LOC.RETRIEVE_ADDRESS_TO_SAVE";
    public static final String SQL_RETRIEVE_CUST_ADDRESS_TO_SAVE        = "LOC.RETRIEVE_CUST_ADDRESS_TO_SAVE";
    public static final String SQL_RETRIEVE_ASSET_TO_SAVE               = "LOC.RETRIEVE_ASSET_TO_SAVE";
    public static final String SQL_RETRIEVE_IMAGE_TO_SAVE               = "LOC.RETRIEVE_IMAGE_TO_SAVE";
    public static final String  SQL_INSERT_OFFLINE_IMAGE                = "LOC.INSERT_OFFLINE_IMAGE";
    public static final String SQL_LOGIN_FROM_ANDROID                   = "LOC.LOGIN_FROM_ANDROID";
    public static final String SQL_RETRIEVE_INDIVIDUAL_CUSTOMER_LIST    = "LOC.RETRIEVE_INDIVIDUAL_CUSTOMER_LIST";
    public static final String SQL_RETRIEVE_INDIVIDUAL_CUSTOMER_INFO_DETAIL  = "LOC.RETRIEVE_INDIVIDUAL_CUSTOMER_INFO_DETAIL";
    public static final String SQL_RETRIEVE_CORPORATE_CUSTOMER_INFO_DETAIL   = "LOC.RETRIEVE_CORPORATE_CUSTOMER_INFO_DETAIL";
    public static final String SQL_RETRIEVE_CUSTOMER_SPINNER_LIST       = "LOC.RETRIEVE_CUSTOMER_SPINNER_LIST";

    /*-----------------------------------------------------------------------------------------
	* 모바일 >> 오늘 액티비티/SR 개수
	*
	*----------------------------------------------------------------------------------------*/
    @Override
    public ServiceResult<MobileTaskDTO> getTodayActivitiesCount(String date, List<Integer> userIds) throws Exception {

        // Both locals start as null and are set only inside the try. Whichever ServiceResult
        // constructor runs decides what the caller gets. If the dao returns null without throwing,
        // that null goes to the result constructor as it is.
        ServiceResult<MobileTaskDTO> serviceResult = null;
        MobileTaskDTO result = null;
        try {
            // findForObject maps a single row into MobileTaskDTO. The date string is passed
            // unparsed, so it must already be in the form the statement compares against. The list
            // of user ids travels under the key user_ids, with an underscore, while most other
            // methods here use userIds. The key must match what the statement reads, so keep this
            // spelling when editing.
            result = dynamicJdbcDao.findForObject(SQL_TASK_COUNT_BY_DATE,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("user_ids", userIds)
            );
            // The count DTO is returned inside the ServiceResult without further checks. Any field
            // the row does not fill keeps whatever default MobileTaskDTO gives it.
            serviceResult = new ServiceResult<MobileTaskDTO>(result);
        } catch (Exception e) {
            // Any exception raised inside the try comes back as a failed ServiceResult that keeps
            // the cause, as in every read method in this class.
            serviceResult = new ServiceResult<MobileTaskDTO>(e);
        }
        return serviceResult;
    }

    @Override
    public ServiceResult<List<MobileTaskDTO>> getTaskEvent(List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // The user list goes under the singular key userId, although it is a List. Renaming
            // the key to match the other methods would stop the statement from finding its
            // parameter.
            result = dynamicJdbcDao.findForList(SQL_TASK_EVENT,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("userId", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    /*-----------------------------------------------------------------------------------------
     * 모바일 >> 오늘 해야할 리스트 (예정된 거)
     *
     *----------------------------------------------------------------------------------------*/
    @Override
    public ServiceResult<List<MobileTaskDTO>> getDueTasks(String date,List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // This is the same date and userIds pair that getDueSR and getDueActivities pass. Only
            // the statement key differs between the three, so all three lists map into the same
            // MobileTaskDTO shape.
            result = dynamicJdbcDao.findForList(SQL_DUE_TASK_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<MobileTaskDTO>> getDueSR(String date, List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // The due SR rows are read with the same parameters and mapper as the due tasks. An
            // empty userIds list is passed on unchanged, and the statement decides whether that
            // yields no rows or an error.
            result = dynamicJdbcDao.findForList(SQL_DUE_SR,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<List<MobileTaskDTO>> getDueActivities(String date, List<Integer> userIds) throws Exception {

        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // This read differs from getDueTasks only in its key. A failure here is wrapped in the
            // returned ServiceResult and does not affect the other two due lists.
            result = dynamicJdbcDao.findForList(SQL_DUE_ACTIVITIES,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<MobileTaskDTO>> getUnsheduledTaskList(List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // Unlike the due lists, the unscheduled lists take no date. Which rows count as
            // unscheduled is decided entirely by the statement, with only the user ids as input.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_UNSCHEDULED_TASK_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<List<MobileTaskDTO>> getUnsheduledActList(List<Integer> userIds ) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // This uses the same single-parameter pattern as getUnsheduledTaskList, but for the
            // activity statement. The list reference is handed to the dao as it is.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_UNSCHEDULED_ACT_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<MobileTaskDTO>> getUnsheduledSrList(  List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // This is the SR counterpart of the two unscheduled reads above. It binds the same
            // userIds key, so all three can be called with one list.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_UNSCHEDULED_SR_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<MobileTaskDTO>> getOperSrList(String date ,List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // The operation lists take a date as well as the users, in the same date-then-userIds
            // pairing as the due lists. The date stays a String until the statement compares it.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_OPER_SR_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<MobileTaskDTO>> getOperActList(String date, List<Integer> userIds) throws Exception {
        ServiceResult<List<MobileTaskDTO>> serviceresult = null;
        List<MobileTaskDTO> result = null;
        try {
            // The activity operation list mirrors getOperSrList, with only the key changed. Both
            // return MobileTaskDTO rows.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_OPER_ACT_LIST,
                    newInstance(MobileTaskDTO.class),
                    new SimpleKeyValue("date", date),
                    new SimpleKeyValue("userIds", userIds)
            );
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<MobileTaskDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<MobileTaskDetailDTO> getActDetailByActId(String actId) throws Exception {
        ServiceResult<MobileTaskDetailDTO> serviceresult = null;
        MobileTaskDetailDTO result = null;
        try {
            // findForObject expects exactly one row for the activity number, which is bound under
            // act_num as a String. What happens on zero or several matches is decided by the dao.
            // Any exception it raises comes back inside the ServiceResult.
            result = dynamicJdbcDao.findForObject(SQL_RETRIEVE_ACT_DETIAL_BY_ACT_NUMBER,
                    newInstance(MobileTaskDetailDTO.class),
                    new SimpleKeyValue("act_num", actId)
            );
            serviceresult = new ServiceResult<MobileTaskDetailDTO>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<MobileTaskDetailDTO>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<List<CodeBookDTO>> retireveCodebook(List<String> code_type) throws Exception {
        ServiceResult<List<CodeBookDTO>> serviceresult = null;
        List<CodeBookDTO> result = null;
        try {
            // Several code types can be asked for at once, because code_type here is a List.
            // retrieveCustomerSpinnerLists further down binds the same key with a single String
            // instead.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_CODEBOOK_LANG,
                    newInstance(CodeBookDTO.class),
                    new SimpleKeyValue("code_type", code_type)
            );
            serviceresult = new ServiceResult<List<CodeBookDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<CodeBookDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<LocationDTO>> searchLocation(List<String> emp_id, Integer addr_id, String cust_name) throws Exception {
        ServiceResult<List<LocationDTO>> serviceresult = null;
        List<LocationDTO> result = null;
        try {
            // The employee list, address id and customer name go to the statement as given, nulls
            // included. Whether a null addr_id or cust_name narrows the search or leaves it open
            // depends on the statement, not on this method.
            result = dynamicJdbcDao.findForList(RETRIEVE_EMP_CUST_LOCATION,
                    newInstance(LocationDTO.class),
                    new SimpleKeyValue("emp_id", emp_id),
                    new SimpleKeyValue("addr_id",addr_id),
                    new SimpleKeyValue("cust_name",cust_name)
            );
            serviceresult = new ServiceResult<List<LocationDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<LocationDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<LocationDTO>> retrieveEmpIdByVgId(Integer vg_id) throws Exception {
        ServiceResult<List<LocationDTO>> serviceresult = null;
        List<LocationDTO> result = null;
        try {
            // The Integer vg_id is bound as given, so a null is passed on to the statement.
            // Several employee rows can come back, which is why the result is a list of
            // LocationDTO.
            result = dynamicJdbcDao.findForList(RETRIEVE_EMP_ID_FROM_VG,
                    newInstance(LocationDTO.class),
                    new SimpleKeyValue("vg_id", vg_id)
            );
            serviceresult = new ServiceResult<List<LocationDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<LocationDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<LocationDTO>> retrieveEmpLoc() throws Exception {
        ServiceResult<List<LocationDTO>> serviceresult = null;
        List<LocationDTO> result = null;
        try {
            // Only the key and the row mapper are passed, with no parameters. The statement alone
            // decides which employee locations come back.
            result = dynamicJdbcDao.findForList(RETRIEVE_EMP_LOC,
                    newInstance(LocationDTO.class)
            );
            serviceresult = new ServiceResult<List<LocationDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<LocationDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public ServiceResult<List<LocationDTO>> trackEmplocation(List<String> emp_id ,Date start_dt, Date  end_dt) throws Exception {
        ServiceResult<List<LocationDTO>> serviceresult = null;
        List<LocationDTO> result = null;
        try {
            // start_dt and end_dt are java.util.Date values bound as they are. The bounds of the
            // window, and whether they are inclusive, are set by the statement.
            // trackEmplocationPage binds the same three keys for its paged form.
            result = dynamicJdbcDao.findForList(TRACK_EMP_LOC,
                    newInstance(LocationDTO.class),
                    new SimpleKeyValue("emp_id",emp_id),
                    new SimpleKeyValue("start_dt",start_dt),
                    new SimpleKeyValue("end_dt",end_dt)
            );
            serviceresult = new ServiceResult<List<LocationDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<LocationDTO>>(e);
        }
        return serviceresult;
    }
    @Override
    public void InsertCurEmpLocation(LocationDTO locdto) throws Exception {
        try {
            // Five values are read from the DTO's upper-case getters and bound under shorter keys:
            // long and lat carry the longitude and latitude, and date carries getDATETIME. The
            // second argument, false, is passed to executeInsert unchanged.
            dynamicJdbcDao.executeInsert(INSERT_BS_AGENT_LOCATION_GPS,
                    false,
                    new SimpleKeyValue("emp_id",locdto.getEMP_ID()) ,
                    new SimpleKeyValue("long",locdto.getLONGITUDE()),
                    new SimpleKeyValue("lat",locdto.getLATITUDE()),
                    new SimpleKeyValue("date",locdto.getDATETIME()),
                    new SimpleKeyValue("addr",locdto.getADDRESS())
            );


        }catch(Exception e){
            // Failures are printed and thrown on to the caller. A null locdto also ends up here,
            // because its getters run inside the try.
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public ServiceResult<Page<LocationDTO>> trackEmplocationPage(List<String> emplist , Date start_dt, Date end_dt, Pageable pageable)
            throws Exception {
        ServiceResult<Page<LocationDTO>> serviceresult = null;
        Page<LocationDTO> result = null;
        try {
            // findForPage receives the caller's Pageable between the row mapper and the
            // parameters, so the page number and size come straight from the caller. The emplist
            // argument is bound under emp_id, the same key trackEmplocation uses. The Page the dao
            // builds is wrapped without change.
            result = dynamicJdbcDao.findForPage(TRACK_EMP_LOC_PAGE,
                    PrimitiveSafeBeanPropertyRowMapper.newInstance(LocationDTO.class),
                    pageable,   //offset,limit 설정
                    new SimpleKeyValue("emp_id",emplist),
                    new SimpleKeyValue("start_dt",start_dt),
                    new SimpleKeyValue("end_dt",end_dt)
            );
            serviceresult = new ServiceResult<Page<LocationDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<Page<LocationDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<MobileTaskDetailDTO> retrieveAgentDetailBySrId(String srId) throws Exception {
        ServiceResult<MobileTaskDetailDTO> serviceresult = null;
        MobileTaskDetailDTO result = null;
        try {
            // The SR number is bound under sr_num and read as one row into MobileTaskDetailDTO,
            // the same detail type getActDetailByActId returns for activities.
            result = dynamicJdbcDao.findForObject(SR_DETIAL_LIST,
                    newInstance(MobileTaskDetailDTO.class),
                    new SimpleKeyValue("sr_num", srId)
            );
            serviceresult = new ServiceResult<MobileTaskDetailDTO>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<MobileTaskDetailDTO>(e);
        }
        return serviceresult;
    }

    @Override
    public void UpdateActDetial(String Id, String detial,Date sync_date,String emp_id) throws Exception {
        // There is no try/catch here, so a dao failure reaches the caller directly instead of
        // coming back as a ServiceResult. Integer.parseInt(emp_id) runs while the arguments are
        // built, before the dao is called, so a null or non-numeric emp_id throws
        // NumberFormatException and nothing is written. sync_date is bound twice: a sync at 10:15
        // records chg_date 10:15 too.
        dynamicJdbcDao.executeUpdate(UPDATE_ACT_DETIAL,
                new SimpleKeyValue("description", detial),
                new SimpleKeyValue("actId", Id),
                new SimpleKeyValue("sync_date", sync_date),
                new SimpleKeyValue("chg_date", sync_date),
                new SimpleKeyValue("chg_id", Integer.parseInt(emp_id))
        );
    }
    @Override
    public void UpdateSRDetial(String Id, String detial,Date sync_date,String emp_id) throws Exception {
        // This is the SR form of UpdateActDetial. The id goes under srId instead of actId, and
        // chg_date again takes the sync_date value. It has the same parseInt rule: emp_id "42"
        // binds 42, while "abc" throws before any update.
        dynamicJdbcDao.executeUpdate(UPDATE_SR_DETIAL,
                new SimpleKeyValue("description", detial),
                new SimpleKeyValue("srId", Id),
                new SimpleKeyValue("sync_date", sync_date),
                new SimpleKeyValue("chg_date", sync_date),
                new SimpleKeyValue("chg_id", Integer.parseInt(emp_id))
        );
    }

    @Override
    public void UpdateActOpenDate(String Id,Date date) throws Exception {
        // The open date is supplied by the caller and bound under opdate, so its value is whatever
        // the client sent, not the server clock.
        dynamicJdbcDao.executeUpdate(UPDATE_ACT_OPENDATE,
                new SimpleKeyValue("opdate", date),
                new SimpleKeyValue("id", Id)
        );
    }

    @Override
    public void UpdateSROpenDate(String Id,Date date) throws Exception {
        // This mirrors UpdateActOpenDate for SRs. Only the key differs, and the id and date keys
        // are the same.
        dynamicJdbcDao.executeUpdate(UPDATE_SR_OPENDATE,
                new SimpleKeyValue("opdate", date),
                new SimpleKeyValue("id", Id)
        );
    }

    @Override
    public void UpdateActOndoing(String Id) throws Exception {
        // Only the id is bound. Any state or time change the ongoing update makes is written by
        // the statement itself.
        dynamicJdbcDao.executeUpdate(UPDATE_ONDOING_ACT,
                new SimpleKeyValue("id", Id)
        );
    }

    @Override
    public void UpdateSROndoing(String Id) throws Exception {
        dynamicJdbcDao.executeUpdate(UPDATE_ONDOING_SR,
                new SimpleKeyValue("id", Id)
        );
    }

    @Override
    public void UpdateDONEActOndoing(String Id) throws Exception {
        // The date is taken from new Date() when this method runs, which is the server's current
        // time, not a time sent by the client.
        dynamicJdbcDao.executeUpdate(UPDATE_DONE_ONDOING_ACT,
                new SimpleKeyValue("id", Id),
                new SimpleKeyValue("date", new Date())
        );
    }

    @Override
    public void UpdateDONESROndoing(String Id) throws Exception {
        // The SR counterpart of the done update stamps the server's current time in the same way.
        dynamicJdbcDao.executeUpdate(UPDATE_DONE_ONDOING_SR,
                new SimpleKeyValue("id", Id),
                new SimpleKeyValue("date", new Date())
        );
    }

    @Override
    public void UpdateUNDOACTOndoing(String Id) throws Exception {
        // Undoing the ongoing state binds only the id, with no date. Whatever the statement
        // resets, it does so without a new timestamp from this method.
        dynamicJdbcDao.executeUpdate(UPDATE_UNDO_ONDOING_ACT,
                new SimpleKeyValue("id", Id)
        );
    }
    @Override
    public void UpdateUNDOSROndoing(String Id) throws Exception {
        // This is the SR form of the undo update and takes the same single id key.
        dynamicJdbcDao.executeUpdate(UPDATE_UNDO_ONDOING_SR,
                new SimpleKeyValue("id", Id)
        );
    }
    @Override
    public void UpdateCancelAct(String Id,Date date) throws Exception {
        dynamicJdbcDao.executeUpdate(UPDATE_ACT_CANCEL,
                new SimpleKeyValue("id", Id),
                new SimpleKeyValue("date", new Date())
        );
    }
    @Override
    public void UpdateCancelSR(String Id,Date date) throws Exception {
        dynamicJdbcDao.executeUpdate(UPDATE_SR_CANCEL,
                new SimpleKeyValue("id", Id),
                new SimpleKeyValue("date", new Date())
        );
    }

    @Override
    public ServiceResult<List<AddressDTO>> retrieveAddressToSave(Integer offlineTaskCount) throws Exception {
        ServiceResult<List<AddressDTO>> serviceresult = null;
        List<AddressDTO> result = null;
        try {
            // The Integer offlineTaskCount is bound as given, null included. How it bounds the
            // address rows returned is up to the statement.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_ADDRESS_TO_SAVE,
                    newInstance(AddressDTO.class),
                    new SimpleKeyValue("offlineTaskCount", offlineTaskCount));
            serviceresult = new ServiceResult<List<AddressDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<AddressDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<List<AddressDTO>> retrieveCustAddressToSave(Integer offlineTaskCount) throws Exception {
        ServiceResult<List<AddressDTO>> serviceresult = null;
        List<AddressDTO> result = null;
        try {
            // This works the same way as retrieveAddressToSave, with a different statement key,
            // and it returns AddressDTO rows as well.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_CUST_ADDRESS_TO_SAVE,
                    newInstance(AddressDTO.class),
                    new SimpleKeyValue("offlineTaskCount", offlineTaskCount));
            serviceresult = new ServiceResult<List<AddressDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<AddressDTO>>(e);
        }
        return serviceresult;
    }

    @Override
    public ServiceResult<EmpChatDTO> loginFromAndroid(EmpChatDTO empChatDTO) throws Exception {
        ServiceResult<EmpChatDTO> serviceResult = null;
        EmpChatDTO result = null;
        try {
            // The login id and password are read from the DTO and bound as given. Whether the pair
            // matches is decided by the statement, and this method only maps the returned row into
            // EmpChatDTO.
            result = dynamicJdbcDao.findForObject(SQL_LOGIN_FROM_ANDROID,
                    newInstance(EmpChatDTO.class),
                    new SimpleKeyValue("login_id", empChatDTO.getLogin_id()),
                    new SimpleKeyValue("password", empChatDTO.getPassword())
            );
            serviceResult = new ServiceResult<EmpChatDTO  >(result);
        } catch (Exception e) {
            // As in the other reads, the exception is handed to ServiceResult, so the caller can
            // see why the login lookup failed. A null empChatDTO also lands here, since its
            // getters are called inside the try.
            serviceResult = new ServiceResult<EmpChatDTO  >(e);
        }
        return serviceResult;
    }

    // 고객 스피너 목록
    @Override
    public ServiceResult<List<CodeBookDTO>> retrieveCustomerSpinnerLists(String code_type) throws Exception {
        ServiceResult<List<CodeBookDTO>> serviceresult = null;
        List<CodeBookDTO> result = null;
        try {
            // code_type is a single String here, bound under the same key that retireveCodebook
            // fills with a List, and the rows map into CodeBookDTO.
            result = dynamicJdbcDao.findForList(SQL_RETRIEVE_CUSTOMER_SPINNER_LIST,
                    newInstance(CodeBookDTO.class),
                    new SimpleKeyValue("code_type", code_type)
            );
            serviceresult = new ServiceResult<List<CodeBookDTO>>(result);
        } catch (Exception e) {
            serviceresult = new ServiceResult<List<CodeBookDTO>>(e);
        }
        return serviceresult;
    }


}
