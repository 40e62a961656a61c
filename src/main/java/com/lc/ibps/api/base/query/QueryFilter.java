/*
 * Query input: equality filters keyed by column, a 1-based page number and a page size.
 */
package com.lc.ibps.api.base.query;

import java.util.Map;

import lombok.Data;

@Data
public class QueryFilter {
	private final Map<String, Object> parameters;
	private final int page;
	private final int limit;
}
