package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * 会议列表查询结果信息
 *         
 */
public class ListMeetingResultInfo implements Serializable {
	/**
	 * +会议唯一标识	 
	 */
	private String meetingId;

	/**
	 * +账号ID 	 
	 */
	private String accountId;

	/**
	 * +子会议唯一标识 	 
	 */
	private int subMeetingId;

	/**
	 * +会议主题 	 
	 */
	private String subject;

	/**
	 * +会议预定者姓名 	 
	 */
	private String schedulerName;

	
	/**
	 * +会议状态
	 */
	private int state;

	/**
	 * +会议开始时间
	 */
	private String startTime;

	/**
	 * +会议接入号 	 
	 */
	private String accessNumber;

	/**
	 * +会议持续时长 	 
	 */
	private long length;

	/**
	 * +会议时区
	 */
	private int timeZone;

	/**
	 * +会议容量
	 */
	private int size;

	/**
	 * +媒体类型
	 */
	private int mediaType;

	/**
	 * 构造方法
	 * @param meetingId			+会议唯一标识
	 * @param subMeetingId		+子会议唯一标识
	 * @param subject			+主题
	 * @param schedulerName		+会议预定者姓名
	 * @param startTime			+会议开始时间
	 * @param accessNumber		+会议接入号
	 * @param accountId			+账号ID
	 * @param timeZone			+时区
	 * @param length			+会议持续时长
	 * @param size				+会议容量
	 * @param mediaType			+媒体类型
	 * @param state				+会议状态
	 */
	protected ListMeetingResultInfo(String meetingId, int subMeetingId, String subject,
			String schedulerName, String startTime, String accessNumber,
			String accountId, int timeZone, long length, int size, int mediaType,
			int state){
		super();
		// The parameter order differs from the field order. accountId comes seventh, right after
		// accessNumber, but is assigned last. timeZone, size, mediaType and state are ints, and
		// length is a long, so swapped int arguments still compile, and an int passed as length
		// compiles too.
		this.meetingId = meetingId;
		this.subMeetingId = subMeetingId;
		this.subject = subject;
		this.schedulerName = schedulerName;
		// Start time is kept as a String, so no date format is checked here.
		this.startTime = startTime;
		this.accessNumber = accessNumber;
		this.timeZone =timeZone;
		this.length = length;
		this.size = size;
		this.mediaType = mediaType;
		this.state = state;
		this.accountId = accountId;
	}
	
	/**
	 * This constructor is public, while the full constructor is protected. It leaves every string
	 * null and every number 0.
	 */
	public ListMeetingResultInfo(){
		
	}

	/**
	 * 获取会议接入号
	 * @return 会议接入号
	 */
	public String getAccessNumber() {
		return accessNumber;
	}
	
	/**
	 * 获取账号ID
	 * @return 账号ID
	 */
	public String getAccountId() {
		return accountId;
	}
	
	/**
	 * 获取会议持续时长
	 * @return 会议持续时长
	 */
	public long getLength() {
		return length;
	}
	
	/**
	 * 获取媒体类型
	 * @return 媒体类型
	 */
	public int getMediaType() {
		return mediaType;
	}
	
	/**
	 * 获取会议唯一标识
	 * @return 会议唯一标识
	 */
	public String getMeetingId() {
		return meetingId;
	}
	
	/**
	 * 获取会议预定者姓名
	 * @return 会议预定者姓名
	 */
	public String getSchedulerName() {
		return schedulerName;
	}
	
	/**
	 * 获取会议容量
	 * @return 会议容量
	 */
	public int getSize() {
		return size;
	}
	
	/**
	 * 获取会议开始时间
	 * @return 会议开始时间
	 */
	public String getStartTime() {
		return startTime;
	}
	
	/**
	 * 获取会议状态
	 * @return 会议状态
	 */
	public int getState() {
		return state;
	}
	
	/**
	 * 获取子会议唯一标识
	 * @return 子会议唯一标识
	 */
	public int getSubMeetingId() {
		return subMeetingId;
	}
	
	/**
	 * 获取会议主题
	 * @return 会议主题
	 */
	public String getSubject() {
		return subject;
	}
	
	public int getTimeZone() {
		return timeZone;
	}
	
	/**
	 * 设置会议接入号
	 * @param accessNumber 会议接入号
	 */
	protected void setAccessNumber(String accessNumber){
		this.accessNumber = accessNumber;
	}
	
	/**
	 * 设置账号ID
	 * @param accountId 账号ID
	 */	
	protected void setAccountId(String accountId){
		this.accountId = accountId;
	}
	
	/**
	 * 设置会议持续时长
	 * @param length 会议持续时长
	 */
	protected void setLength(long length){
		this.length = length;
	}
	
	/**
	 * 设置媒体类型
	 * @param mediaType 媒体类型
	 */
	protected void setMediaType(int mediaType){
		this.mediaType = mediaType;
	}
	
	/**
	 * 设置会议唯一标识
	 * @param meetingId 会议唯一标识
	 */
	protected void setMeetingId(String meetingId){
		this.meetingId = meetingId;
	}
		
	
	/**
	 * 设置会议预定者姓名
	 * @param schedulerName 会议预定者姓名
	 */
	protected void setSchedulerName(String schedulerName){
		this.schedulerName = schedulerName;
	}
	
	/**
	 * 设置会议容量
	 * @param size 会议容量
	 */
	protected void setSize(int size){
		this.size = size;
	}
	
	/**
	 * 设置会议开始时间
	 * @param startTime 会议开始时间
	 */
	protected void setStartTime(String startTime){
		this.startTime = startTime;
	}
	
	/**
	 * 设置会议状态
	 * @param state 会议状态
	 */
	protected void setState(int state){
		this.state = state;
	}
	
	/**
	 * 设置子会议唯一标识
	 * @param subMeetingId 子会议唯一标识
	 */
	protected void setSubMeetingId(int subMeetingId){
		this.subMeetingId = subMeetingId;
	}
	
	/**
	 * 设置会议主题
	 * @param subject 会议主题
	 */
	protected void setSubject(String subject){
		this.subject = subject;
	}
	
	protected void setTimeZone(int timeZone){
		this.timeZone = timeZone;
	}
}
