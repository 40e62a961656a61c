/*
 * Reads data_template_app rows and maps columns onto DataTemplateAppPo by property name. query
 * builds one WHERE clause, counts the matches, then fetches one page of them ordered by name, and
 * returns both as a PageList. get and findByTemplateKeyDefault are plain equality lookups.
 */
package com.lc.ibps.form.data.repository;

import com.lc.ibps.api.base.query.PageList;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.form.data.persistence.entity.DataTemplateAppPo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class DataTemplateAppRepository {

	/**
	 * Only these names may appear as filter keys, because the key is pasted into the SQL text
	 * while the values go as bind parameters.
	 */
	private static final List<String> FIELDS = List.of("id", "name", "templateKey", "content", "isDefault");
	private static final RowMapper<DataTemplateAppPo> MAPPER = new BeanPropertyRowMapper<>(DataTemplateAppPo.class);

	@Resource
	private JdbcTemplate jdbcTemplate;

	public List<DataTemplateAppPo> query(QueryFilter queryFilter) {
		// 1 = 1 lets every filter begin with "and"; with no filters the clause matches all rows.
		StringBuilder where = new StringBuilder(" where 1 = 1");
		List<Object> args = new ArrayList<>();
		queryFilter.getParameters().forEach((key, value) -> {
			if (!FIELDS.contains(key)) {
				throw new IllegalArgumentException("不支持的查询字段: " + key);
			}
			where.append(" and ").append(key).append(" = ?");
			args.add(value);
		});
		// The count runs before limit and offset are appended, so it binds only the filter values
		// and totals all matches.
		int total = jdbcTemplate.queryForObject("select count(*) from data_template_app" + where, Integer.class, args.toArray());
		args.add(queryFilter.getLimit());
		// Offset skips earlier pages: page 2 with limit 1 gives offset 1, and page 1 gives offset
		// 0.
		args.add((queryFilter.getPage() - 1) * queryFilter.getLimit());
		return new PageList<>(jdbcTemplate.query("select * from data_template_app" + where + " order by name limit ? offset ?", MAPPER, args.toArray()), total);
	}

	public DataTemplateAppPo get(String id) {
		// Returns null when no row has the id.
		return jdbcTemplate.query("select * from data_template_app where id = ?", MAPPER, id).stream().findFirst().orElse(null);
	}

	public List<DataTemplateAppPo> findByTemplateKeyDefault(String templateKey, String isDefault) {
		// Returns an empty list when no row matches both values.
		return jdbcTemplate.query("select * from data_template_app where templateKey = ? and isDefault = ?", MAPPER, templateKey, isDefault);
	}
}
