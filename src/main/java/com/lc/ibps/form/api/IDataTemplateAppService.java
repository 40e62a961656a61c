/*
 * Declares the REST contract for mobile data templates under /data/template/app: paged query, get
 * by id, save, removal of several ids, marking one row as default, and fetching the default for a
 * template key. Each operation returns an APIResult; reads by id or key use GET, and the rest use
 * POST.
 */
package com.lc.ibps.form.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DataTemplateAppPo;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/data/template/app")
public interface IDataTemplateAppService {

	@PostMapping("/query")
	APIResult<APIPageList<DataTemplateAppPo>> query(APIRequest request);

	@GetMapping("/get")
	APIResult<DataTemplateAppPo> get(String id);

	@PostMapping("/save")
	APIResult<Void> save(DataTemplateAppPo dataTemplateAppPo);

	@PostMapping("/remove")
	APIResult<Void> remove(String[] ids);

	@PostMapping("/setDefault")
	APIResult<Void> setDefault(String id);

	@GetMapping("/getDefaultByTempalteKey")
	APIResult<DataTemplateAppPo> getDefaultByTempalteKey(String templateKey);
}
