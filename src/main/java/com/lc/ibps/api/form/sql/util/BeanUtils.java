/*
 * Reports whether a list is non-null and has at least one element.
 */
package com.lc.ibps.api.form.sql.util;

import java.util.List;

public class BeanUtils {

	public static boolean isNotEmpty(List<?> list) {
		return list != null && !list.isEmpty();
	}
}
