/*
 * Holds one page of rows together with the total row count across all pages.
 */
package com.lc.ibps.api.base.query;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class PageList<T> extends ArrayList<T> {
	private final int totalCount;

	public PageList(List<T> rows, int totalCount) {
		super(rows);
		this.totalCount = totalCount;
	}
}
