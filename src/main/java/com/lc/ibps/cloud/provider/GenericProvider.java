/*
 * Base for REST providers: it turns API requests into query filters, wraps paged lists with their
 * totals, and records failures into a result. Subclasses share its logger, which getClass()
 * creates for the concrete class.
 */
package com.lc.ibps.cloud.provider;

import com.lc.ibps.api.base.query.PageList;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public abstract class GenericProvider {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	protected QueryFilter getQueryFilter(APIRequest request) {
		return new QueryFilter(request.getParameters(), request.getPage(), request.getLimit());
	}

	/**
	 * The list must be a PageList, such as the one the repository query returns; any other list
	 * makes the cast throw ClassCastException.
	 */
	protected <T> APIPageList<T> getAPIPageList(List<T> data) {
		return new APIPageList<>(data, ((PageList<T>) data).getTotalCount());
	}

	/**
	 * Logs the error, then overwrites state, message and cause; the exception's own message
	 * becomes the cause, and that message may be null.
	 */
	protected void setExceptionResult(APIResult<?> result, int code, String text, Exception e) {
		logger.error(text, e);
		result.setState(code);
		result.setMessage(text);
		result.setCause(e.getMessage());
	}
}
