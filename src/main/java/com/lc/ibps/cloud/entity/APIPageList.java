/*
 * Response body for one page: the rows plus the total count across pages.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class APIPageList<T> {
	private List<T> dataResult;
	private int totalCount;
}
