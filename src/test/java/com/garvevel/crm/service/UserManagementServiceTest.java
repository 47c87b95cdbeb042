/*
 * Exercises UserManagementService alongside the role, menu and element services. It covers saving
 * users with their employees, criteria, login and id lookups, updates, the soft delete by
 * updateDaleteFlag and the hard delete, login info, privileges, and web and mobile counts against
 * the limit table. Every name carries a per-instance tag, so criteria searches on that tag see
 * only this test's users. TokenServiceTest reuses the static saveUser.
 */
package com.garvevel.crm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvevel.crm.AbstractContextTest;
import com.garvevel.crm.domain.LoginInfo;
import com.garvevel.crm.entity.TpElement;
import com.garvevel.crm.entity.TpEmployee;
import com.garvevel.crm.entity.TpMenu;
import com.garvevel.crm.entity.TpRole;
import com.garvevel.crm.entity.TpUsrMaster;
import com.garvevel.crm.service.criteria.UserManagementCrtieria;
import com.garvevel.crm.service.dto.PermissionDTO;
import com.garvevel.crm.service.dto.PrivilegeDTO;
import com.garvevel.crm.service.dto.TpUsrMasterDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;

public class UserManagementServiceTest extends AbstractContextTest {

	@Autowired
	private UserManagementService userService;

	@Autowired
	private RoleManagementService roleService;

	@Autowired
	private MenuManagementService menuService;

	@Autowired
	private ElementService elementService;

	@Autowired
	private DataSource dataSource;

	/**
	 * nanoTime in base 36 gives a short string. JUnit 4 builds a new instance for each test
	 * method, so every test gets its own tag.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	/** Saves a user with its employee; first name "fn" + login, role and report-to as given. */
	static TpUsrMaster saveUser(UserManagementService userService, String login, TpRole role, Integer reportTo,
			boolean web) throws Exception {
		// The employee's names are built from the login, so a first-name search on the tag finds
		// every user whose login contains it.
		TpEmployee emp = new TpEmployee();
		emp.setFirstName("fn" + login);
		emp.setLastName("ln" + login);
		TpUsrMaster user = new TpUsrMaster();
		user.setLoginId(login);
		user.setPassword("pw" + login);
		user.setUseYn("Y");
		// A user is either web or mobile, never both, which is what lets the count test see
		// exactly one change in each count.
		user.setUsrWeb(web);
		user.setUsrMobile(!web);
		user.setReportToId(reportTo);
		user.setTpRole(role);
		user.setTpEmployee(emp);
		// The returned user carries the generated userId that every later lookup and reference
		// uses.
		return userService.saveUsrMaster(user);
	}

	private TpRole saveRole(String name) {
		TpRole role = new TpRole();
		role.setRoleName(name);
		return roleService.saveRole(role);
	}

	/** Save, find by criteria, login id and id, update, flag deleted, delete; team and all ids. */
	@Test
	public void administersUsers() throws Exception {
		TpRole clerk = saveRole("clerk" + tag);
		TpRole boss = saveRole("boss" + tag);
		TpUsrMaster lead = saveUser(userService, "lead" + tag, clerk, null, true);
		TpUsrMaster member = saveUser(userService, "member" + tag, clerk, lead.getUserId(), true);
		TpUsrMaster other = saveUser(userService, "other" + tag, clerk, null, true);

		UserManagementCrtieria criteria = new UserManagementCrtieria();
		criteria.setFirstName(tag);
		// A first-name search on the tag matches all three users. With a page size of 2 the total
		// is still 3, and the test expects lead, saved first, on top.
		Page<TpUsrMaster> page = userService.searchByCriteria(criteria, new PageRequest(0, 2)).getResult();
		assertEquals(3, page.getTotalElements());
		assertEquals(lead.getUserId(), page.getContent().get(0).getUserId());
		// "MBER" plus the upper-cased tag has to match "member" + tag, so the test relies on the
		// login search matching part of an id regardless of case. The owner group then narrows the
		// result to member alone.
		criteria.setLoginId("MBER" + tag.toUpperCase());
		criteria.setOwnerGroup(Arrays.asList(member.getUserId(), other.getUserId()));
		page = userService.searchByCriteria(criteria, new PageRequest(0, 2)).getResult();
		assertEquals(1, page.getTotalElements());
		assertEquals(member.getUserId(), page.getContent().get(0).getUserId());

		assertEquals(member.getUserId(), userService.searchByLoginId("member" + tag).getResult().getUserId());
		TpUsrMaster found = userService.searchById(member.getUserId()).getResult();
		assertEquals("fnmember" + tag, found.getTpEmployee().getFirstName());
		// countUser counts the users with exactly this login id: 1.
		assertEquals(1, userService.countUser("member" + tag));

		// The first name is changed on the employee reached through the user, so updateUsrMaster
		// must write the employee as well as the switch from clerk to boss.
		found.getTpEmployee().setFirstName("renamed" + tag);
		found.setTpRole(boss);
		assertEquals(Integer.valueOf(1), userService.updateUsrMaster(found).getResult());
		found = userService.searchById(member.getUserId()).getResult();
		assertEquals("renamed" + tag, found.getTpEmployee().getFirstName());
		assertEquals(boss.getRoleId(), found.getTpRole().getRoleId());

		// Lead's team holds lead and member, who reports to lead, in that order. Other reports to
		// nobody and is left out.
		assertEquals(Arrays.asList(lead.getUserId(), member.getUserId()),
				ids(userService.getUserIdInTeamByID(Collections.singletonList(lead.getUserId()))));
		assertTrue(ids(userService.getAllUserId()).containsAll(ids(page.getContent())));

		// updateDaleteFlag keeps the row but sets USE_YN to "N". Only deleteById removes it, after
		// which searchById returns null.
		userService.updateDaleteFlag(other.getUserId());
		assertEquals("N", userService.searchById(other.getUserId()).getResult().getUseYn());
		userService.deleteById(other.getUserId());
		assertNull(userService.searchById(other.getUserId()).getResult());
	}

	/** updateUsrMaster stores the role of a user who had none. */
	@Test
	public void updateGivesARoleToAUserWithout() throws Exception {
		// Dan is saved with no role, so the update must add a role where none was stored.
		TpUsrMaster dan = saveUser(userService, "dan" + tag, null, null, true);
		TpRole clerk = saveRole("clerk" + tag);
		dan.setTpRole(clerk);
		assertEquals(Integer.valueOf(1), userService.updateUsrMaster(dan).getResult());
		assertEquals(clerk.getRoleId(), userService.searchById(dan.getUserId()).getResult().getTpRole().getRoleId());
	}

	/** Deleting a user empties the references to it; the user, role and element lists still read. */
	@Test
	public void deletedUserLeavesListsReadable() throws Exception {
		// Mia becomes ned's report-to, the auditor role's registrant and the element's last
		// changer, so deleting her leaves three references to clear.
		TpUsrMaster mia = saveUser(userService, "mia" + tag, null, null, true);
		TpUsrMaster ned = saveUser(userService, "ned" + tag, null, mia.getUserId(), true);
		TpRole auditor = new TpRole();
		auditor.setRoleName("auditor" + tag);
		auditor.setRegId(mia.getUserId());
		roleService.saveRole(auditor);
		TpElement element = new TpElement();
		element.setElmntName("el" + tag);
		element.setGuid("g" + tag);
		element.setUseYn("Y");
		element.setChgId(mia.getUserId());
		elementService.save(element);
		userService.deleteById(mia.getUserId());

		UserManagementCrtieria criteria = new UserManagementCrtieria();
		criteria.setFirstName(tag);
		List<TpUsrMaster> users = userService.searchByCriteria(criteria, new PageRequest(0, 5)).getResult().getContent();
		// Ned is the only tagged user left, and his report-to id is now null.
		assertEquals(Arrays.asList(ned.getUserId()), ids(users));
		assertNull(users.get(0).getReportToId());
		assertNull(roleService.searchByCriteria("auditor" + tag, new PageRequest(0, 5)).getResult().getContent().get(0)
				.getRegId());
		assertNull(elementService.searchByCriteria("el" + tag, null, new PageRequest(0, 5)).getResult().getContent()
				.get(0).getChgId());
	}

	/**
	 * Collects ids in list order, so an equals check against Arrays.asList also checks the order.
	 */
	private List<Integer> ids(List<TpUsrMaster> users) {
		List<Integer> ids = new ArrayList<>();
		for (TpUsrMaster u : users) {
			ids.add(u.getUserId());
		}
		return ids;
	}

	/** Login info (USR00002 when unknown), password and profile lookups, stamps, privileges. */
	@Test
	public void logsInWithRolePrivileges() throws Exception {
		TpRole role = saveRole("login" + tag);
		TpUsrMaster user = saveUser(userService, "log" + tag, role, null, true);

		LoginInfo login = userService.searchLoginInfo("log" + tag).getResult();
		// Login info carries the stored password, which saveUser made "pw" + login.
		assertEquals("pwlog" + tag, login.getPassword());
		assertEquals("LOGIN_READ", login.getAuthorities().iterator().next().getAuthority());
		// An unknown login id gives response code USR00002.
		assertEquals("USR00002", userService.searchLoginInfo("nobody" + tag).getResponseCode());

		TpUsrMasterDTO dto = new TpUsrMasterDTO();
		dto.setLoginId("log" + tag);
		dto.setPassword("pwlog" + tag);
		assertEquals(user.getUserId(), userService.searchByLoginIdAndPassword(dto).getResult().getUserId());
		dto.setPassword("wrong");
		// A wrong password gives a null result rather than a user.
		assertNull(userService.searchByLoginIdAndPassword(dto).getResult());
		dto.setUserId(user.getUserId());
		TpUsrMasterDTO profile = userService.searchByUserProfile(dto).getResult();
		assertEquals("fnlog" + tag, profile.getFirstName());
		assertEquals("login" + tag, profile.getRoleName());

		// The stamp methods take the user id as a string. A non-numeric string makes them return
		// false instead of throwing.
		assertTrue(userService.updateLoginDateAndTime(user.getUserId().toString()));
		assertTrue(userService.updateLogoutDateAndTime(user.getUserId().toString()));
		TpUsrMaster stamped = userService.searchById(user.getUserId()).getResult();
		assertTrue(stamped.getLoginDt() != null && stamped.getLogoutDt() != null);
		assertFalse(userService.updateLoginDateAndTime("not a number"));

		TpMenu menu = new TpMenu();
		menu.setAction("/priv/" + tag);
		menu = menuService.saveMenu(menu);
		// After initialRoleMenuAction, getMenuPrivilege is expected to list the new menu's action
		// with code "00" and value "ENABLED".
		roleService.initialRoleMenuAction(role.getRoleId());
		List<String> privileges = new ArrayList<>();
		for (PrivilegeDTO p : userService.getMenuPrivilege(role.getRoleId().toString()).getResult()) {
			// Joining menu id, action, code and value lets one contains check match a whole row:
			// menu id 9 would give "9/priv/" + tag + "00ENABLED".
			privileges.add(p.getMenuId() + p.getAction() + p.getActionCd() + p.getActionValue());
		}
		assertTrue(privileges.contains(menu.getMenuId() + "/priv/" + tag + "00ENABLED"));
		assertTrue(codes(role).contains("/priv/" + tag));
		// Setting action "00" of the menu to "DISABLED" drops its action string from the role's
		// permission codes.
		roleService.updateRoleAction(role.getRoleId(), menu.getMenuId(), "00", "DISABLED");
		assertFalse(codes(role).contains("/priv/" + tag));
	}

	/**
	 * The permission codes collected here are the menu action strings, which is what the contains
	 * checks compare against.
	 */
	private List<String> codes(TpRole role) {
		List<String> codes = new ArrayList<>();
		for (PermissionDTO p : userService.searchPermissionCodeByRoleId(role.getRoleId()).getResult()) {
			codes.add(p.getPermissionCode());
		}
		return codes;
	}

	/** Web and mobile counts follow the active rows; no limit, then the limit row; a state's name. */
	@Test
	public void countsUsersAgainstTheirLimit() throws Exception {
		// Other rows may already exist, so the counts are read first and only the change is
		// checked.
		int web = userService.countWebUser();
		int mobile = userService.countMobileUser();
		TpUsrMaster webUser = saveUser(userService, "web" + tag, null, null, true);
		saveUser(userService, "mob" + tag, null, null, false);
		assertEquals(web + 1, userService.countWebUser());
		assertEquals(mobile + 1, userService.countMobileUser());
		// Flagging the web user off takes it back out of the web count. searchUsersInfo then
		// answers USR00001 for that login id.
		userService.updateDaleteFlag(webUser.getUserId());
		assertEquals(web, userService.countWebUser());
		assertEquals("USR00001", userService.searchUsersInfo("web" + tag).getResponseCode());

		// With no row in TP_USR_TYPE_LIMIT the limit result is null. After inserting one row it
		// reads 5 web and 7 mobile.
		assertNull(userService.getUserLimit().getResult());
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO TP_USR_TYPE_LIMIT (WEB_USER_LIMIT, MOBILE_USER_LIMIT) VALUES (5, 7)");
		TpUsrMasterDTO limit = userService.getUserLimit().getResult();
		assertEquals(Integer.valueOf(5), limit.getWebUserLimit());
		assertEquals(Integer.valueOf(7), limit.getMobileUserLimit());

		// searchByStateCodeName is expected to return the name stored in TP_CODEBOOK_LANG under
		// code type STATE and language EN.
		jdbc.update("INSERT INTO TP_CODEBOOK_LANG (CODE_TYPE, CODE_ID, LANG_CD, CODE_NAME) VALUES ('STATE', ?, 'EN', ?)",
				"S" + tag, "State " + tag);
		assertEquals("State " + tag, userService.searchByStateCodeName("S" + tag).getResult().getStateCodeName());
	}
}
