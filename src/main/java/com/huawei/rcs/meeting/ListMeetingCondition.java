package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * 
 * 获取会议列表时的条件类
 *
 */
public class ListMeetingCondition implements Serializable {

	/**
	 * 会议匹配项类型： 会议ID
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_MEETINGID = 0;
	
	/**
	 * 会议匹配项类型： 主题
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_SUBJECT = 0x01;
	
	/**
	 * 会议匹配项类型： 状态
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_STATE = 0x02;
	
	/**
	 * 会议匹配项类型： 开始时间
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_START_TIME = 0x03;
	
	/**
	 * 会议匹配项类型：  会议预定者姓名
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_SCHEDULER_NAME = 0x04;
	
	/**
	 * 会议匹配类型： 完全相等
	 */
	public static final int MEETING_MATCH_TYPE_EQUAL = 0;
	
	/**
	 * 会议匹配类型： 模糊查询
	 */
	public static final int MEETING_MATCH_TYPE_LIKE = 4;
	
	/**
	 * 会议匹配类型： 小于
	 */
	public static final int MEETING_MATCH_TYPE_LESS = 0x03;
	
	/**
	 * 会议匹配类型： 大于
	 */
	public static final int MEETING_MATCH_TYPE_MORE = 0x02;
	
	/**
	 * 会议匹配类型： 不等于
	 */
	public static final int MEETING_MATCH_TYPE_UNEQUAL = 1;
	
	/**
	 * +会议列表查询时，用作检索条件的关键字枚举
	 */
	private int key;
	
	/**
	 * +会议列表查询的条件关键字所匹配的值
	 */
	private String value;
	
	/**
	 * +会议列表查询的条件关键字所匹配的类型，参见枚举MEETING_MATCH_TYPE
	 */
	private int matchType;
	
	
	/**
	 * 构造方法
	 * @param key		会议列表查询时，用作检索条件的关键字枚举: 会议的主题 1 
	 * @param value		会议列表查询的条件关键字所匹配的值
	 * @param matchType	会议列表查询的条件关键字所匹配的类型，参见枚举MEETING_MATCH_TYPE
	 */
	public ListMeetingCondition(int key, String value, int matchType) {
		super();
		// key and matchType are stored without a check against the constants. Match types are
		// plain values from 0 to 4, not bit flags, so they cannot be combined with OR. value is a
		// String for every key, including state and start time.
		this.key = key;
		this.value = value;
		this.matchType = matchType;
	}

	/**
	 * @return 会议列表查询时，用作检索条件的关键字枚举
	 */
	protected int getKey() {
		// The getters are protected and are read back only within this package or subclasses.
		return key;
	}

	/**
	 * @return 会议列表查询的条件关键字所匹配的类型，参见枚举MEETING_MATCH_TYPE
	 */
	protected int getMatchType() {
		return matchType;
	}

	/**
	 * @return 会议列表查询的条件关键字所匹配的值
	 */
	protected String getValue() {
		return value;
	}
}
