/*
 * Error codes paired with message text, used when mobile data-template operations fail.
 */
package com.lc.ibps.api.base.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum StateEnum {
	ERROR_FORM_DATATPL_APP(500, "数据模板-移动端操作失败");

	private final int code;
	private final String text;
}
