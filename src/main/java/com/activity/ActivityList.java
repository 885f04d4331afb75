/*
 * Pairs a list of activities with a count that is set separately, not derived from the list.
 */
package com.activity;

import java.util.List;

public class ActivityList {
	private int count;
	private List<ActivityBean> list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<ActivityBean> getList() {
		return list;
	}

	public void setList(List<ActivityBean> list) {
		this.list = list;
	}
}
