/*
 * Serializable bean recording the request context of one user session. It holds the session uuid,
 * portal sid, client IP address, referral and request URLs, browser, device and locale. All values
 * are stored as given. The locale is plain text rather than a Locale, and portalSid stays null
 * when unset.
 */
package com.garvevel.crm.domain;

import java.io.Serializable;

public class UserSessionDomain implements Serializable {
	private static final long serialVersionUID = 7046397286878385479L;
	/**
	 * This has the same property name and type as ActivityDomain's userSessionUuid, so an activity
	 * can carry the uuid of the session it belongs to.
	 */
	private String userSessionUuid;
	private Integer portalSid;
	private String userIpAddress;
	private String referralUrl;
	private String userBrowser;
	private String device;
	private String userLocale;
	private String requestUrl;

	public String getUserSessionUuid() {
		return userSessionUuid;
	}

	public void setUserSessionUuid(String userSessionUuid) {
		this.userSessionUuid = userSessionUuid;
	}

	public Integer getPortalSid() {
		return portalSid;
	}

	public void setPortalSid(Integer portalSid) {
		this.portalSid = portalSid;
	}

	public String getUserIpAddress() {
		return userIpAddress;
	}

	public void setUserIpAddress(String userIpAddress) {
		this.userIpAddress = userIpAddress;
	}

	public String getReferralUrl() {
		return referralUrl;
	}

	public void setReferralUrl(String referralUrl) {
		this.referralUrl = referralUrl;
	}

	public String getUserBrowser() {
		return userBrowser;
	}

	public void setUserBrowser(String userBrowser) {
		this.userBrowser = userBrowser;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getUserLocale() {
		return userLocale;
	}

	public void setUserLocale(String userLocale) {
		this.userLocale = userLocale;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}
}
