/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members the app calls.
 */
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** Form fields of a POST request. */
public class RequestParams {
	private final List<String[]> bodyParams = new ArrayList<String[]>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}

	public String toFormBody() throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (String[] param : bodyParams) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(param[0], "UTF-8")).append('=')
					.append(URLEncoder.encode(param[1] == null ? "" : param[1], "UTF-8"));
		}
		return form.toString();
	}
}
