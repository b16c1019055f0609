package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * 授权终端列表查询结果
 *
 */
public class ListAuthTerminalResult implements Serializable {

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
	 * @param index			+当前返回页的起始位置 	包含查询结果
	 * @param total			+总的记录数 	包含查询结果
	 * @param prev			+是否有上一页 	包含查询结果
	 * @param next			+是否有下一页 	包含查询结果
	 * @param first			+是否有首页 	包含查询结果
	 * @param last			+是否有末页 	包含查询结果
	 * @param listAuthTerminalResultInfo		+具体内容
	 */
	protected ListAuthTerminalResult(int index, int total, boolean prev, boolean next, 
			boolean first, boolean last,List listAuthTerminalResultInfo){
		super();
		this.index = index;
		this.total = total;
		this.prev = prev;
		this.next = next;
		this.first = first;
		this.last = last;
		// The caller's list is kept by reference, not copied, so later changes to it show through
		// getResultInfoList. The raw List does not enforce an element type.
		this.resultInfoList = listAuthTerminalResultInfo; 
	}
	
	/**
	 * Leaves index and total at 0, every page flag false and the list null until the protected
	 * setters fill them.
	 */
	protected ListAuthTerminalResult(){
		
	}

	/**
	 * 获取当前返回页的起始位置
	 * @return 当前返回页的起始位置
	 */
	public int getIndex() {
		return index;
	}
	
	/**
	 * 获取终端列表信息
	 * @return 终端列表信息
	 */
	public List getResultInfoList() {
		// Returns null when the object came from the empty constructor and no list was set.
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
		// The setters are protected, so code outside this package and its subclasses can read a
		// result but not change it.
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
	 * 设置终端列表信息
	 * @param listAuthTerminalResultInfo 终端列表信息
	 */
	protected void setListAuthTerminalResultInfo(List listAuthTerminalResultInfo){
		this.resultInfoList = listAuthTerminalResultInfo;
	}	
	
	/**
	 * 设置总的记录数
	 * @param total 总的记录数
	 */
	protected void setTotal(int total){
		this.total = total;
	}
}
