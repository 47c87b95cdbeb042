/*
 * Builds id-to-label maps for selection lists: roles come from the role repository, keyed by role
 * id and labelled by role name, and users come from a named employee query, keyed by employee id
 * and labelled "first last". Each method wraps its map in a ServiceResult marked successful; any
 * exception is logged and handed to setErrorResult, so callers inspect the result instead of
 * catching.
 */
package com.garvevel.crm.service.impl;

import com.garvevel.common.domain.ServiceResult;
import com.garvevel.common.jdbc.DynamicJdbcDao;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.repositories.TpRoleRepository;
import com.garvevel.crm.service.DropdownService;
import com.garvevel.crm.service.dto.EmployeeDTO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Service;

@Service
public class DropdownServiceImpl extends BaseService implements DropdownService {
	@Autowired
    private TpRoleRepository tpRoleRepository;
    @Autowired
    @Qualifier("dynamicJdbcDao")
    private DynamicJdbcDao dynamicJdbcDao;
    private Logger logger = Logger.getLogger(this.getClass());

    @Override
    public ServiceResult<Map<Integer, String>> getRoleSelect() {
        ServiceResult<Map<Integer, String>> result = new ServiceResult<>();
        try {
            Map<Integer, String> tpRoleRes = new HashMap<>();
            // An empty repository or a null iterable leaves the map empty, and the result is still
            // reported as successful.
            Iterable<TpRole> res = tpRoleRepository.findAll();

            if(res != null) {
                Iterator<TpRole> tpRoleIter = res.iterator();

                while(tpRoleIter.hasNext()) {
                    TpRole tpRole = tpRoleIter.next();

                    // A HashMap gives no order, and if a role id repeats, the later row's name
                    // replaces the earlier one.
                    tpRoleRes.put(tpRole.getRoleId(), tpRole.getRoleName());
                }
            }

            result.setSuccess(Boolean.TRUE);
            result.setResult(tpRoleRes);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            setErrorResult(result, e);
        }
        return result;
    }

    @Override
    public ServiceResult<Map<Long, String>> getUserSelect() {
        ServiceResult<Map<Long, String>> result = new ServiceResult<>();
        try {
            Map<Long, String> userOptions = new HashMap<>();
            // The key names a query that the DAO resolves; BeanPropertyRowMapper fills EmployeeDTO
            // properties from columns with matching names.
            List<EmployeeDTO> employees = dynamicJdbcDao.findForList("USER.SQL_SEARCH_ALLEMP", BeanPropertyRowMapper.newInstance(EmployeeDTO.class));

            if(employees != null) {
                for(EmployeeDTO employeeDTO : employees) {
                    // For example, first name Ana and last name Ruiz give the label "Ana Ruiz"; a
                    // repeated employee id keeps the last row's label.
                    userOptions.put(employeeDTO.getEmpId(), employeeDTO.getFirstName() + ' ' + employeeDTO.getLastName());
                }
            }

            result.setSuccess(Boolean.TRUE);
            result.setResult(userOptions);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            setErrorResult(result, e);
        }
        return result;
    }
}
