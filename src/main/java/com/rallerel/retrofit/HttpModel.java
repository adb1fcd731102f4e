/*
 * Holds the server's response envelope: an integer code, a message, and an untyped data value that
 * GsonUtils converts on demand into an object or list, either whole or under a key. The code
 * splits results three ways: 0 is success, -1 is error, and anything else is failure.
 */
package com.rallerel.retrofit;

import com.rallerel.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

public class HttpModel implements Serializable {

	private static final long serialVersionUID = 5268625605268545266L;

	public int code;

	public String msg;

	public Object data;

	public HttpModel(int code) {
		this.code = code;
	}

	public boolean success() {
		return code == 0;
	}

	public boolean fail() {
		// For example, code 2 gives fail true, while success and error are false. Since -1 is
		// excluded here, fail and error never hold together.
		return code != 0 && code != -1;
	}

	public boolean error() {
		return code == -1;
	}

	public <T> T dataToObject(Class<T> clazz) {
		return GsonUtils.parseToObject(data, clazz);
	}

	public <T> List<T> dataToList(Class<T> clazz) {
		return GsonUtils.parseToList(data, clazz);
	}

	public <T> T dataToObject(String key, Class<T> clazz) {
		return GsonUtils.parseToObject(data, key, clazz);
	}

	public <T> List<T> dataToList(String key, Class<T> clazz) {
		return GsonUtils.parseToList(data, key, clazz);
	}
}
