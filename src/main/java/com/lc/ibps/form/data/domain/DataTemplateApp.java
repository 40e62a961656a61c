/*
 * Writes mobile data-template rows with plain SQL and uses the repository only to look up a row
 * before changing defaults. Each public method runs in one transaction, so the two updates in
 * setDefault commit or roll back together.
 */
package com.lc.ibps.form.data.domain;

import com.lc.ibps.form.data.persistence.entity.DataTemplateAppPo;
import com.lc.ibps.form.data.repository.DataTemplateAppRepository;

import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Component
@Transactional
public class DataTemplateApp {

	@Resource
	private JdbcTemplate jdbcTemplate;
	@Resource
	private DataTemplateAppRepository dataTemplateAppRepository;

	/**
	 * A non-empty id means update, which changes only name, templateKey and content and keeps
	 * isDefault. Otherwise the passed object receives a new UUID id and isDefault N, and callers
	 * read both back afterwards.
	 */
	public void save(DataTemplateAppPo po) {
		if (StringUtils.hasText(po.getId())) {
			jdbcTemplate.update("update data_template_app set name = ?, templateKey = ?, content = ? where id = ?", po.getName(), po.getTemplateKey(), po.getContent(), po.getId());
			return;
		}
		po.setId(UUID.randomUUID().toString());
		po.setIsDefault("N");
		jdbcTemplate.update("insert into data_template_app (id, name, templateKey, content, isDefault) values (?, ?, ?, ?, ?)", po.getId(), po.getName(), po.getTemplateKey(), po.getContent(), po.getIsDefault());
	}

	public void deleteByIds(String[] ids) {
		// Deletes one id at a time; an id with no row changes nothing and raises no error.
		for (String id : ids) {
			jdbcTemplate.update("delete from data_template_app where id = ?", id);
		}
	}

	public void setDefault(String id) {
		DataTemplateAppPo po = dataTemplateAppRepository.get(id);
		if (po == null) {
			throw new IllegalArgumentException("数据模板-移动端不存在: " + id);
		}
		// Clearing every row of the key before setting this one leaves exactly one Y for the key;
		// in the other order the clear would undo the new default.
		jdbcTemplate.update("update data_template_app set isDefault = ? where templateKey = ?", "N", po.getTemplateKey());
		jdbcTemplate.update("update data_template_app set isDefault = ? where id = ?", "Y", id);
	}
}
