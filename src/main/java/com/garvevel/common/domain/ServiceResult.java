/*
 * Wraps a value of type T with a success flag and, on failure, an error code, a message and the
 * caught exception, so callers check isSuccess before they read the result.
 */
package com.garvevel.common.domain;

import java.io.Serializable;

/**
 * The outcome of a service call: its result, whether it succeeded, and a code, description and
 * exception when it did not.
 */
public class ServiceResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * T is unbounded, so serializing this object works only when the result is itself
	 * serializable.
	 */
	private T result;
	private boolean success;
	private String responseCode;
	private String responseDescription;
	private Throwable throwable;

	public ServiceResult() {
	}

	/** A successful result. */
	public ServiceResult(T result) {
		// Only result and success are set; the code, the description and the throwable stay null.
		this.result = result;
		this.success = true;
	}

	/** A failed result carrying the exception, with code "-1" as BaseService gives errors. */
	public ServiceResult(Exception e) {
		this.success = false;
		this.responseCode = "-1";
		// The message may itself be null, and a null e fails here with a NullPointerException.
		this.responseDescription = e.getMessage();
		this.throwable = e;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseDescription() {
		return responseDescription;
	}

	public void setResponseDescription(String responseDescription) {
		this.responseDescription = responseDescription;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
}
