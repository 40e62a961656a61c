/*
 * Serves the mobile-app data-template records. Reads (the paged query, lookup by id and lookup of
 * the default by template key) go straight to the repository. Writes (save, delete and
 * set-default) go through the injected domain bean. Each method builds its own APIResult and fills
 * it with data or a localized success message. If anything throws, the method passes the exception
 * to setExceptionResult with the same data-template error code and text, then still returns the
 * result, so callers read failure from the result.
 */
package com.lc.ibps.form.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.form.sql.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.form.api.IDataTemplateAppService;
import com.lc.ibps.form.data.domain.DataTemplateApp;
import com.lc.ibps.form.data.persistence.entity.DataTemplateAppPo;
import com.lc.ibps.form.data.repository.DataTemplateAppRepository;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.Extension;
import io.swagger.annotations.ExtensionProperty;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = { "数据模板-移动端管理" }, value = "数据模板-移动端数据")
@Service
public class DataTemplateAppProvider extends GenericProvider implements IDataTemplateAppService {
	
    @Resource
    private DataTemplateAppRepository dataTemplateAppRepository;
    // The domain bean handles every write in this class, while all reads use the repository field
    // above.
    @Resource
    private DataTemplateApp domain;

	@ApiOperation(value = "数据模板-移动端列表(分页条件查询)数据", notes = "数据模板-移动端列表(分页条件查询)数据")
	@Override
	public APIResult<APIPageList<DataTemplateAppPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody APIRequest request) {
		APIResult<APIPageList<DataTemplateAppPo>> result = new APIResult<APIPageList<DataTemplateAppPo>>();
		try {
			// 查询条件参数
			QueryFilter queryFilter = this.getQueryFilter(request);
			// The filter built from the request drives the repository query, so paging and
			// conditions come only from the request body.
			List<DataTemplateAppPo> data = dataTemplateAppRepository.query(queryFilter);
			// The inherited helper wraps the returned list into the page envelope that is sent
			// back as the result data.
			APIPageList<DataTemplateAppPo> apiPageData = getAPIPageList(data);
			result.setData(apiPageData);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "根据id查询数据模板-移动端", notes = "根据id查询数据模板-移动端")
	@Override
	public APIResult<DataTemplateAppPo> get(
			@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id", required = true) String id) {
		APIResult<DataTemplateAppPo> result = new APIResult<DataTemplateAppPo>();
		try {
		    // The result data is whatever the repository returns for this id; the result is filled
		    // on this path without any check on the returned value.
		    DataTemplateAppPo dataTemplateAppPo = dataTemplateAppRepository.get(id);
		    result.setData(dataTemplateAppPo);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "保存", notes = "保存模板", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> save(
			@ApiParam(name = "dataTemplateAppPo", value = "数据模板-移动端对象", required = true) @RequestBody DataTemplateAppPo dataTemplateAppPo) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// Calling toString on a null body throws a NullPointerException here, before anything
			// is saved; the catch below reports it as the data-template error.
			logger.info( " com.lc.ibps.form.provider.DataTemplateAppProvider.save()--->dataTemplateAppPo: {}", dataTemplateAppPo.toString());
			domain.save(dataTemplateAppPo);
			// The success message is looked up only after save returns without throwing, so a
			// failed save never carries it.
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.DataTemplateAppProvider.save"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "删除", notes = "删除模板", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> remove(
			@ApiParam(name = "ids", value = "数据模板-移动端ID数组", required = true) @RequestParam(name = "ids", required = true) String[] ids) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// The whole id array goes to the domain in one call, and any exception it throws is
			// reported once for the batch.
			domain.deleteByIds(ids);
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.DataTemplateAppProvider.remove"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "设置默认", notes = "设置默认模板", extensions = { @Extension(properties = { @ExtensionProperty(name = "submitCtrl", value = "Y") }) })
	@Override
	public APIResult<Void> setDefault(@ApiParam(name = "id", value = "查询id", required = true) @RequestParam(name = "id", required = true) String id) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// The success message is set only if the domain call returns normally.
			domain.setDefault(id);
			result.setMessage(I18nUtil.getMessage("com.lc.ibps.form.provider.DataTemplateAppProvider.setDefault.success"));
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value = "根据数据模板key查询默认数据", notes = "根据数据模板key查询默认数据")
	@Override
	public APIResult<DataTemplateAppPo> getDefaultByTempalteKey(
			@ApiParam(name = "templateKey", value = "查询id", required = true) @RequestParam(name = "templateKey", required = true) String templateKey) {
		APIResult<DataTemplateAppPo> result = new APIResult<DataTemplateAppPo>();
		try {
		    // Starting from null means a template key with no default record yields empty data
		    // rather than an error.
		    DataTemplateAppPo dataTemplateAppPo = null;
		    // Only records whose default flag equals "Y" for this template key are requested.
		    List<DataTemplateAppPo> apps = dataTemplateAppRepository.findByTemplateKeyDefault(templateKey, "Y");
		    // When several records match, only the first in repository order is returned; for
		    // example, if two records for the key are both flagged "Y", the second is ignored.
		    if(BeanUtils.isNotEmpty(apps)){
		    	dataTemplateAppPo = apps.get(0);
		    }
		    result.setData(dataTemplateAppPo);
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_FORM_DATATPL_APP.getCode(), StateEnum.ERROR_FORM_DATATPL_APP.getText(), e);
		}
		return result;
	}

}
