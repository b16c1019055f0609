package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * 会议列表查询结果
 *
 */
public class ListMeetingResult implements Serializable {

	/**
	 * +当前返回页的起始位置 	包含查询结果
	 */
	private int index;
	/**
	 * +总的记录数 	包含查询结果
	 */
	private int total;
	
	/**
	 * +是否有上一页 	包含查询结果
	 */
	private boolean prev;
	
	/**
	 * +是否有下一页 	包含查询结果
	 */
	private boolean next;
	
	/**
	 * +是否有首页 	包含查询结果
	 */
	private boolean first;
	
	/**
	 * +是否有末页 	包含查询结果
	 */
	private boolean last;
	
	/**
	 * +具体内容
	 */
	private List resultInfoList;
	
	
	/**
	 * 构造方法
	 * @param index		+当前返回页的起始位置 	包含查询结果
	 * @param total		+总的记录数 	包含查询结果
	 * @param prev		+是否有上一页 	包含查询结果
	 * @param next		+是否有下一页 	包含查询结果
	 * @param first		+是否有首页 	包含查询结果
	 * @param last		+是否有末页 	包含查询结果
	 * @param listMeetingResultInfo		+具体内容
	 */
	protected ListMeetingResult(int index, int total, boolean prev, boolean next, 
			boolean first, boolean last,List listMeetingResultInfo){
		super();
		this.index = index;
		this.total = total;
		this.prev = prev;
		this.next = next;
		this.first = first;
		this.last = last;
		// Keeps the caller's list by reference, so edits to that list after construction show
		// through getResultInfoList.
		this.resultInfoList = listMeetingResultInfo;
		
	}
	
	/**
	 * Leaves index and total at 0, all four page flags false and the list null until the setters
	 * run.
	 */
	protected ListMeetingResult(){
		
	}

	/**
	 * 获取当前返回页的起始位置
	 * @return 当前返回页的起始位置
	 */
	public int getIndex() {
		return index;
	}
	
	/**
	 * 获取会议列表信息
	 * @return 会议列表信息
	 */
	public List getResultInfoList() {
		// Null when the object was built empty and setListMeetingResultInfo was never called.
		return this.resultInfoList;
	}
	
	/**
	 * 获取总的记录数
	 * @return 总的记录数
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * 获取是否有首页
	 * @return 是否有首页
	 */
	public boolean hasFirst() {
		return first;
	}

	/**
	 * 获取是否有末页
	 * @return 是否有末页
	 */
	public boolean hasLast() {
		return last;
	}

	/**
	 * 获取是否有下一页
	 * @return 是否有下一页
	 */
	public boolean hasNext() {
		return next;
	}

	/**
	 * 获取是否有上一页
	 * @return 是否有上一页
	 */
	public boolean hasPrev() {
		return prev;
	}
	
	/**
	 * 设置是否有首页
	 * @param first	是否有首页
	 */
	protected void setHasFirst(boolean first){
		// The setters are protected, so outside this package and its subclasses a result is
		// read-only.
		this.first = first;
	}
	
	/**
	 * 设置是否有末页
	 * @param last 是否有末页
	 */
	protected void setHasLast(boolean last){
		this.last = last;
	}
	
	/**
	 * 设置是否有下一页
	 * @param next 是否有下一页
	 */
	protected void setHasNext(boolean next){
		this.next = next;
	}
	
	/**
	 * 设置是否有上一页
	 * @param prev 是否有上一页
	 */
	protected void setHasPrev(boolean prev){
		this.prev = prev;
	}
	
	/**
	 * 设置当前返回页的起始位置
	 * @param index 当前返回页的起始位置
	 */
	protected void setIndex(int index){
		this.index = index;
	}
	
	/**
	 * 设置会议列表信息
	 * @param listMeetingResultInfo 会议列表信息
	 */
	protected void setListMeetingResultInfo(List listMeetingResultInfo){
		this.resultInfoList = listMeetingResultInfo; 
	}
	
	/**
	 * 设置总的记录数
	 * @param total 总的记录数
	 */
	protected void setTotal(int total){
		this.total = total;
	}


}
