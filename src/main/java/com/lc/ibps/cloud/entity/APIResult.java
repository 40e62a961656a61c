/*
 * Response wrapper with state defaulting to 200, plus a message, an error cause and a payload.
 */
package com.lc.ibps.cloud.entity;

import lombok.Data;

@Data
public class APIResult<T> {
	private int state = 200;
	private String message;
	private String cause;
	private T data;
}
