/*
 * Looks up a message by key in the messages resource bundle for the default locale.
 */
package com.lc.ibps.base.core.util;

import java.util.ResourceBundle;

public class I18nUtil {

	public static String getMessage(String key) {
		return ResourceBundle.getBundle("messages").getString(key);
	}
}
