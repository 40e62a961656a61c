/*
 * Paged query request; with no settings it applies no filters and asks for page 1 of 20 rows.
 */
package com.lc.ibps.cloud.entity;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class APIRequest {
	private Map<String, Object> parameters = new HashMap<>();
	private int page = 1;
	private int limit = 20;
}
