/*
 * One data_template_app row; the code here sets isDefault only to Y or N.
 */
package com.lc.ibps.form.data.persistence.entity;

import lombok.Data;

@Data
public class DataTemplateAppPo {
	private String id;
	private String name;
	private String templateKey;
	private String content;
	private String isDefault;
}
