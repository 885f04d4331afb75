/*
 * Pins down DataList's queries on two data sets: the data it ships with, and a subclass whose
 * getArea methods each supply one activity. DataList is expected to find those methods by
 * reflection. The cases cover counts and top-N cuts, lookup by id, prefix matching on province
 * ids, the two sort orders, provinces listed once per id, and the level limits of getProvByCon.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DataListTest {
	/** Several activities, found by DataList's reflection on the subclass. */
	static class Several extends DataList {
		/**
		 * Each method name carries a province id and a sequence number. Province 12 appears twice,
		 * and 2, 21 and 2101 share the prefix 2.
		 */
		ActivityBean getArea_1_01() { return activity("1", "甲"); }
		ActivityBean getArea_2_01() { return activity("2", "乙"); }
		ActivityBean getArea_12_01() { return activity("12", "丙"); }
		ActivityBean getArea_12_02() { return activity("12", "丙"); }
		ActivityBean getArea_21_01() { return activity("21", "丁"); }
		/**
		 * A four-digit id, which level 1 leaves out and level 3 includes.
		 */
		ActivityBean getArea_2101_01() { return activity("2101", "丁市"); }

		/**
		 * Sets only id and prov, so the tests compare ids and nothing else.
		 */
		private ActivityBean activity(String id, String prov) {
			ActivityBean bean = new ActivityBean();
			bean.setId(id);
			bean.setProv(prov);
			return bean;
		}
	}

	private final DataList shipped = new DataList();
	private final DataList several = new Several();

	@Test
	public void listsActivities() {
		ActivityList all = shipped.getAllActivity();
		assertEquals(1, all.getCount());
		assertEquals("下载客户端赢话费", all.getList().get(0).getTitle());
		// A limit of 0 returns all six, while 2 cuts the list to two.
		assertEquals(6, several.getTopActivity(0).getCount());
		assertEquals(2, several.getTopActivity(2).getList().size());
	}

	@Test
	public void detailsById() {
		assertEquals("河南省", shipped.getDetails("25").getProv());
		// An unknown id gives null, not an empty bean.
		assertNull(shipped.getDetails("99"));
	}

	@Test
	public void activitiesOfAProvince() {
		assertEquals("25", shipped.getActivityByProv("25", 0).getList().get(0).getId());
		assertEquals(1, shipped.getTopActivityByProv(1, "25").getCount());
	}

	@Test
	public void provincesByLevel() {
		List<ProvinceBean> provs = shipped.getProvByCon(0, "", 1);
		assertEquals(1, provs.size());
		assertEquals("河南省", provs.get(0).getName());
	}

	@Test
	public void sortOrders() {
		// An empty province matches all six. Sort 1 is numeric ascending, since string order would
		// put 12 before 2; sort 2 reverses it.
		assertEquals("[1, 2, 12, 12, 21, 2101]", ids(several.getActivityByProv("", 1)).toString());
		assertEquals("[2101, 21, 12, 12, 2, 1]", ids(several.getActivityByProv("", 2)).toString());
	}

	@Test
	public void provinceIdMatchesAsAPrefix() {
		// Order under sort 0 is not asserted, so the ids are sorted before comparing.
		List<String> ids = ids(several.getActivityByProv("2", 0));
		Collections.sort(ids);
		assertEquals("[2, 21, 2101]", ids.toString());
		// The top two of the three prefix matches.
		assertEquals(2, several.getTopActivityByProv(2, "2").getCount());
	}

	@Test
	public void provincesAreListedOnceByEqualId() {
		List<String> ids = new ArrayList<String>();
		for (ProvinceBean prov : several.getProvByCon(0, "", 1))
			ids.add(prov.getId());
		Collections.sort(ids);
		// The ids are in string order. The two activities of province 12 yield one entry, and 2101
		// is absent at level 1.
		assertEquals("[1, 12, 2, 21]", ids.toString());
	}

	@Test
	public void levelLimits() {
		// Level 0 gives none, level 3 gives all five distinct ids, a first argument of 2 narrows
		// that to two, and level 4 returns null.
		assertEquals(0, several.getProvByCon(0, "", 0).size());
		assertEquals(5, several.getProvByCon(0, "", 3).size());
		assertEquals(2, several.getProvByCon(2, "", 3).size());
		assertNull(several.getProvByCon(0, "", 4));
	}

	/**
	 * Collects the ids in the list's own order.
	 */
	private static List<String> ids(ActivityList list) {
		List<String> ids = new ArrayList<String>();
		for (ActivityBean bean : list.getList())
			ids.add(bean.getId());
		return ids;
	}
}
