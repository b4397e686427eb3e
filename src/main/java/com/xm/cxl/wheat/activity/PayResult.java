/*
 * Breaks a raw payment reply into resultStatus and result; empty input leaves both null.
 */
package com.xm.cxl.wheat.activity;

import android.text.TextUtils;

/**
 * Splits the raw pay result "resultStatus={..};memo={..};result={..}" into its parts.
 */
class PayResult {
	private String resultStatus;
	private String result;

	PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			}
			// The = keeps resultStatus parts from matching here.
			if (resultParam.startsWith("result=")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// Takes the text after key={ up to the last }, e.g. result={ok} gives ok.
		return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
	}

	String getResultStatus() {
		return resultStatus;
	}

	String getResult() {
		return result;
	}
}
