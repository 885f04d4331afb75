/*
 * Holds fixed activity records as private methods named getArea_<code>_<seq> and finds them by
 * reflection. The private getAllActivity lists the declared methods, keeps those whose name
 * contains "getArea_" plus an optional code, invokes each one, and collects the non-null beans up
 * to a limit. The public queries delegate to it: lookup by id, the first N records, one province
 * with an optional numeric sort by id, and a de-duplicated province list. getDeclaredMethods
 * returns methods in no particular order, so "top" and unsorted results follow that order.
 */
package com.activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataList {
	/**
	 * getDetails matches on this method's name segment "25_", not on the id set inside, so the
	 * name and setId must agree.
	 */
	private ActivityBean getArea_25_01(){
		ActivityBean bean_25_01 = new ActivityBean();
		bean_25_01.setId("25");
		bean_25_01.setStartDate("2011年7月1日");
		bean_25_01.setEndDate("2011年12月31日");
		bean_25_01.setProv("河南省");
		bean_25_01.setTitle("下载客户端赢话费");
		bean_25_01.setDescription("活动内容：活动期间，河南移动客户登录“12580手机客户端”成功使用信息查询业务，即可获得即时“搜索达人赢话费”机会，在线选择标有“1”、“2”、“5”、“8”、“0”字样的任意一枚搜索达人图标，将有机会获赠100元通话费奖励。\n" +
				"抽奖方式：点击“金蛋”进行随机抽奖。\n" +
				"奖品： 100元话费\n" +
				"抽奖规则：\n" +
				"1.成功查询一次即可抽奖一次\n" +
				"2.仅限河南移动用户\n" +
				"3.中奖用户通话费奖励于次月存入客户手机通信账户。\n" +
				"4.手机用户使用SymbianV5、SymbianV3、WindowsMobile平台2.2版12580客户端软件，即可参加活动。");
		return bean_25_01;
	}
	
	
	
	private ActivityList getAllActivity(int num, String provId) {
		ActivityList list = new ActivityList();
		String methodName = "getArea_";
		// A null provId fails both checks and leaves the bare prefix, so it matches every activity
		// method.
		if (!"".equals(provId) && provId != null) {
			methodName += provId;
		}
		try {
			Method[] method = this.getClass().getDeclaredMethods();
			int count =0;
			// A zero or negative num means a cap of 100 records.
			num = (num > 0) ? num : 100;
			List<ActivityBean> listbean = new ArrayList<ActivityBean>();
			for (Method me : method) {
				if(count < num) {
					if (me.getName().contains(methodName)) {
						// The method is invoked with no arguments. Any matching method that needs
						// parameters throws, which ends the scan through the catch.
						ActivityBean bean = (ActivityBean) me.invoke(this);
						if (bean != null) {
							count++;
							listbean.add(bean);
						}
					}
				}
			}
			list.setCount(count);
			list.setList(listbean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 获取指定ID的活动内容
	 * @param id
	 * return ActivityBean
	 */
	public ActivityBean getDetails(String id) {
		try {
			// The "_" ends the id, so "2" does not match "21"; no match throws on get(0) and yields
			// null.
			List<ActivityBean> list = getAllActivity(1, id + "_").getList();
			return list.get(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	/**
	 * 取所有省份的活动ID及标题信息的列表
	 * return ActivityList
	 */
	public ActivityList getAllActivity() {
		// Passing 0 and "" returns up to 100 records from every province.
		return getAllActivity(0,"");
	}

	/**
	 * 取指定条数的活动信息列表
	 * @param num
	 * return ActivityList
	 */
	public ActivityList getTopActivity(int num) {
		return getAllActivity(num,"");
	}
	
	/**
	 * 取指定省份的所有活动信息列表
	 * @param prov
	 * return ActivityList
	 */
	public ActivityList getActivityByProv(String prov,int sort) {
		// A sort of 0 or less keeps the reflection order, 1 sorts ids ascending, and 2 or more
		// sorts them descending.
		ActivityList al = getAllActivity(0,prov);
		if(sort <=0 ) {
			return al;
		}
		List<ActivityBean> list = al.getList();
		if(sort>=2) {//倒序排序
			Collections.sort(list, new FlashbackComparator());
		} else if(sort==1) {//正向排序
			Collections.sort(list, new SequenceComparator());
		}
		// Collections.sort works in place, so this stores the same list object again.
		al.setList(list);
		return al;
	}
	
	/**
	 * 取指定省份的活动信息列表
	 * @param num
	 * @param prov
	 * return ActivityList
	 */
	public ActivityList getTopActivityByProv(int num,String prov) {
		// No "_" is appended here, so prov "2" also matches "getArea_25_01".
		return getAllActivity(num, prov);
	}

	/**
	 * 倒序排序
	 */
	class FlashbackComparator implements Comparator{
		public int compare(Object arg0, Object arg1) {
			ActivityBean activity0=(ActivityBean)arg0;
			ActivityBean activity1=(ActivityBean)arg1;
			//倒序
			if(Integer.parseInt(activity0.getId())>Integer.parseInt(activity1.getId())){
				return -1;
			}else if(Integer.parseInt(activity0.getId())<Integer.parseInt(activity1.getId())){
				return 1;
			}else{
				return 0;
			}
		}
	}
	/**
	 * 正序排序
	 */
	class SequenceComparator implements Comparator{
		public int compare(Object arg0, Object arg1) {
			ActivityBean activity0=(ActivityBean)arg0;
			ActivityBean activity1=(ActivityBean)arg1;
			// The mirror of FlashbackComparator: smaller numeric ids come first.
			if(Integer.parseInt(activity0.getId())>Integer.parseInt(activity1.getId())){
				return 1;
			}else if(Integer.parseInt(activity0.getId())<Integer.parseInt(activity1.getId())){
				return -1;
			}else{
				return 0;
			}
		}
	}
	
	/**
	 * 获取指定条数的省份ID及名字
	 * @param num 指定条数
	 * @param provId 省份ID
	 * @param level 省份级别
	 */
	public List<ProvinceBean> getProvByCon(int num,String provId,int level) {
		// Converts level into a maximum id length: 1→2, 2→4, 3→8. Level 0 keeps only empty ids,
		// and any level above 3 returns null.
		if(level <= 0) {
			level = 0;
		} else if(level == 1) {
			level = 2;
		} else if(level == 2) {
			level = 4;
		} else if(level == 3) {
			level = 8;
		} else {
			return null;
		}
		
		List<ProvinceBean> listbean = new ArrayList<ProvinceBean>();
		String methodName = "getArea_";
		if (!"".equals(provId) && provId != null) {
			methodName += provId;
		}
		List<String> ids = new ArrayList<String>();
		try {
			Method[] method = this.getClass().getDeclaredMethods();
			int count =0;
			num = (num > 0) ? num : 100;
			for (Method me : method) {
				// A new bean is created for each method but is added only when its activity passes
				// the filters.
				ProvinceBean bean = new ProvinceBean();
				
				if(count < num) {
					if (me.getName().contains(methodName)) {
						ActivityBean activity = (ActivityBean) me.invoke(this);
						if (activity != null && activity.getId().length() <= level) {
							// Only an id already taken is a duplicate.
							if(!ids.contains(activity.getId())) {
								// count counts distinct province ids, so num limits provinces
								// rather than activities.
								count++;
								bean.setId(activity.getId());
								bean.setName(activity.getProv());
								listbean.add(bean);
								ids.add(activity.getId());
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an exception, the provinces collected so far are still returned.
		return listbean;
	}
}
