/*
 * Holds one activity as plain strings (id, start and end dates, province, title and description),
 * each read and written through its own getter and setter with no checks.
 */
package com.activity;

public class ActivityBean {
	/**
	 * DataListTest expects getActivityByProv to match this id as a prefix, so "2" selects 2, 21
	 * and 2101.
	 */
	private String id;
	private String startDate;
	private String endDate;
	private String prov;
	private String title;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
