/*
 * Spring Boot integration tests of the data-template provider against an in-memory H2 database.
 * The helpers save a row through the provider, checking its success message, and read a row back
 * by id. Each test covers one operation: paging and filtering, lookup, insert versus update,
 * removal, switching the default, and fetching the default.
 */
package com.lc.ibps.form.provider;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DataTemplateAppPo;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each test's rows roll back afterwards, so no test sees rows saved by another, and the single-row
 * count in the save test holds.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@Transactional
class DataTemplateAppProviderTest {

	@Resource
	private DataTemplateAppProvider provider;

	private DataTemplateAppPo save(String name, String templateKey) {
		DataTemplateAppPo po = new DataTemplateAppPo();
		po.setName(name);
		po.setTemplateKey(templateKey);
		po.setContent("{}");
		// The tests rely on the save filling in po's id, which the helper get and the later
		// assertions use.
		assertEquals("保存成功", provider.save(po).getMessage());
		return po;
	}

	private DataTemplateAppPo get(DataTemplateAppPo po) {
		return provider.get(po.getId()).getData();
	}

	@Test
	void queryFiltersAndPagesByNameAndRefusesUnknownKeys() {
		// The rows are saved out of name order, so only the ordering by name puts "a" on page 1
		// (limit 1, offset 0).
		DataTemplateAppPo second = save("b", "k1");
		DataTemplateAppPo first = save("a", "k1");
		save("c", "k2");
		APIRequest request = new APIRequest();
		request.setParameters(Map.of("templateKey", "k1"));
		request.setLimit(1);
		APIPageList<DataTemplateAppPo> page = provider.query(request).getData();
		assertEquals(2, page.getTotalCount());
		assertEquals(List.of(first), page.getDataResult());
		// Page 2 means offset 1, which is the second of the two k1 rows.
		request.setPage(2);
		assertEquals(List.of(second), provider.query(request).getData().getDataResult());
		// A key outside the column list is refused: the result carries a non-200 state and a
		// cause.
		request.setParameters(Map.of("upper(name)", "A"));
		APIResult<?> refused = provider.query(request);
		assertNotEquals(200, refused.getState());
		assertNotNull(refused.getCause());
	}

	@Test
	void getReturnsRecordOrNull() {
		DataTemplateAppPo po = save("a", "k1");
		// The two are equal only because the save set id and isDefault N on po, so every field
		// matches the row read back.
		assertEquals(po, get(po));
		APIResult<DataTemplateAppPo> unknown = provider.get("unknown");
		assertEquals(200, unknown.getState());
		assertNull(unknown.getData());
	}

	@Test
	void saveInsertsNotDefaultThenUpdatesById() {
		DataTemplateAppPo po = save("列表A", "k1");
		assertEquals("N", get(po).getIsDefault());
		po.setName("列表B");
		provider.save(po);
		assertEquals("列表B", get(po).getName());
		// The update by id added no row, so the total stays 1.
		assertEquals(1, provider.query(new APIRequest()).getData().getTotalCount());
	}

	@Test
	void removeDeletesEveryIdAndPassesOverUnknown() {
		DataTemplateAppPo a = save("a", "k1");
		DataTemplateAppPo b = save("b", "k1");
		// The unknown id is passed over, and the message still reports success.
		assertEquals("删除成功", provider.remove(new String[] { a.getId(), b.getId(), "unknown" }).getMessage());
		assertNull(get(a));
		assertNull(get(b));
	}

	@Test
	void setDefaultSwitchesOffOthersOfKeyAndRefusesUnknownId() {
		DataTemplateAppPo a = save("a", "k1");
		DataTemplateAppPo b = save("b", "k1");
		DataTemplateAppPo other = save("c", "k2");
		provider.setDefault(a.getId());
		// Setting a default for k2 leaves k1 untouched; setting b afterwards clears a.
		provider.setDefault(other.getId());
		assertEquals("设置默认成功", provider.setDefault(b.getId()).getMessage());
		assertEquals("N", get(a).getIsDefault());
		assertEquals("Y", get(b).getIsDefault());
		assertEquals("Y", get(other).getIsDefault());
		// An unknown id fails instead of silently changing nothing.
		assertNotEquals(200, provider.setDefault("unknown").getState());
	}

	@Test
	void getDefaultByTempalteKeyIsNullUntilOneIsSet() {
		DataTemplateAppPo po = save("a", "k1");
		// New rows are saved as N, so the key has no default until setDefault runs.
		assertNull(provider.getDefaultByTempalteKey("k1").getData());
		provider.setDefault(po.getId());
		assertEquals(po.getId(), provider.getDefaultByTempalteKey("k1").getData().getId());
	}
}
