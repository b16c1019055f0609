package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 获取会议列表时的过滤条件类
 *
 */
public class ListMeetingFilter implements Serializable {
	
	/**
	 * +内部字段：会议开始时间	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_START_TIME = 0x01;
	
	/**
	 * +内部字段：主题	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SUBJECT = 0x02;
	
	/**
	 * +内部字段：会议唯一标识	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_MEETINGID  = 0x04;
	
	/**
	 * +内部字段：子会议唯一标识	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SUB_MEETINGID    = 0x08;
	
	/**
	 * +内部字段：会议状态	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_STATE = 0x10;
	
	/**
	 * +内部字段：会议持续时长	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_LENGTH = 0x20;

	/**
	 * +内部字段：时区	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TIMEZONE = 0x40;
	
	/**
	 * +内部字段：会议预定者姓名	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SCHEDULER_NAME = 0x80;
	
	/**
	 * +内部字段：媒体类型	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_MEDIA_TYPE = 0x100;
	
	/**
	 * +内部字段：会议容量	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TOTAL_SIZE = 0x200;
	
	/**
	 * +内部字段：会议接入号	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_ACCESS_NUMBER = 0x800;
	
	/**
	 * +内部字段：账号ID	
	 */
	public static final int MEETING_LIST_RESULT_FIELD_ACCOUNT_ID = 0x400;
	
	/**
	 * +查询条件内容
	 */
	private List conditionList;
	
	/**
	 * +是否按升序进行排序
	 */
	private boolean ascend;
	
	/**
	 * +page页为从0 起始计数。本次请求的页索引值。
	 */
	private int pageIndex;
	/**
	 * +请求返回的数据个数
	 */
	private int pageSize;
	/**
	 * +返回域（字段标志位组合）
	 */
	private int resultField;
	/**
	 * +是否查询被邀会议列表，true为包括，false为不包括
	 */
	private boolean includeInvitedMeeting ;

	/**
	 * 构造方法
	 * @param field		返回域
	 * @param ascend	是否按升序进行排序
	 * @param conditionList	查询条件内容
	 * @param pageIndex	请求页索引
	 * @param pageSize	请求返回的数据个数
	 * @param includeInvitedMeeting 是否查询被邀会议列表
	 */
	public ListMeetingFilter(int field, boolean ascend, List conditionList, int pageIndex,int pageSize, boolean includeInvitedMeeting) {
		super();
		// field is an OR of the MEETING_LIST_RESULT_FIELD_* bits. Account ID is 0x400 and access
		// number is 0x800, declared in reverse order. Subject plus meeting ID gives 0x02 | 0x04 =
		// 0x06, and all twelve flags give 0xFFF.
		this.resultField = field;
		this.ascend = ascend;
		// The condition list is kept by reference, not copied. Its raw type does not check the
		// element type, and null is stored as given.
		this.conditionList = conditionList;
		// The page index counts from 0. Neither it nor the page size is range-checked here.
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		// true also asks for meetings the user was invited to. false leaves them out.
		this.includeInvitedMeeting = includeInvitedMeeting;
	}

	/**
	 * 获取查询条件内容
	 * @return 查询条件内容
	 */
	protected List getConditionList() {		
		return this.conditionList;
	}
	
	/**
	 * 获取请求页索引
	 * @return	请求页索引
	 */
	protected int getPageIndex() {		
		return this.pageIndex;
	}

	/**
	 * 请求返回的数据个数
	 * @return 请求返回的数据个数
	 */
	protected int getPageSize() {		
		return this.pageSize;
	}

	/**
	 * 获取返回域
	 * @return 返回域
	 */
	protected int getResultField() {		
		return this.resultField;
	}
	
	/**
	 * 获取是否查询被邀会议列表
	 * @return 是否查询被邀会议列表
	 */
	protected boolean isIncludeInvitedMeeting() {
		return includeInvitedMeeting;
	}

	/**
	 * @return 是否按升序进行排序
	 */
	protected boolean isAscend() {
		return ascend;
	}
}
