package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * 
 * 获取授权终端列表时的过滤条件类
 *
 */
public class ListAuthTerminalFilter implements Serializable {

	/**
	 * +内部字段：目录编号标识
	 */
	public static final int MEETING_LIST_RESULT_FIELD_DIRENTORY_ID = 0x01;
	
	/**
	 * +内部字段：目录名称
	 */
	public static final int MEETING_LIST_RESULT_FIELD_DIRECTORY_NAME = 0x02;
	
	/**
	 * +内部字段：终端ID
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_ID  = 0x04;
	
	/**
	 * +内部字段：终端名
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_NAME = 0x08;
	
	/**
	 * +内部字段：终端类型
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_TYPE = 0x10;
	
	/**
	 * +内部字段：电话号码
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_PHONE = 0x20;
	
	/**
	 * +内部字段：左电话号码
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_LEFTPHONE = 0x40;

	/**
	 * +内部字段：右电话号码
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_RIGHTPHONE = 0x80;
	
	/**
	 * +内部字段：终端描述
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TERMINAL_DESCRIPTION = 0x100;
	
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
	 * 构造方法
	 * @param field		返回域
	 * @param ascend	是否按升序进行排序
	 * @param pageIndex	请求页索引
	 * @param pageSize	请求返回的数据个数
	 */
	public ListAuthTerminalFilter(int field, boolean ascend, int pageIndex,int pageSize) {
		super();
		// field is an OR of the MEETING_LIST_RESULT_FIELD_* values, each a single distinct bit.
		// Terminal ID plus terminal name gives 0x04 | 0x08 = 0x0C, and all nine flags give 0x1FF.
		this.resultField = field;
		this.ascend = ascend;
		// The page index counts from 0. Neither it nor the page size is range-checked here, so
		// negative values are stored as given.
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	/**
	 * 获取请求页索引
	 * @return	请求页索引
	 */
	protected int getPageIndex() {		
		// The getters are protected, so only this package or subclasses can read the filter back.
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
	 * @return 是否按升序进行排序
	 */
	protected boolean isAscend() {
		return ascend;
	}
}
