package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * 会议模板信息
 *
 */
public class ListTemplateInfo implements Serializable{
	
	/**
	 * +模板ID	
	 */
	private int templateId;
	
	/**
	 * +模板名称	
	 */
	private String templateName;
	
	/**
	 * +会议容量	
	 */
	private int size;
	
	/**
	 * +媒体类型 
	 */
	private int mediaType;
	
	/**
	 * +会议时长	
	 */
	private long length;


	/**
	 * 构造方法
	 * @param templateId	+模板ID	
	 * @param templateName	+模板名称	
	 * @param size			+会议容量		
	 * @param mediaType		+媒体类型 
	 * @param length		+会议时长	
	 */
	protected ListTemplateInfo(int templateId, String templateName, 
			int size, int mediaType, long length) {
		super();
		this.templateId = templateId;
		this.templateName = templateName;
		// size and mediaType are adjacent ints, so swapped arguments still compile. No value is
		// range-checked.
		this.size = size;
		this.mediaType = mediaType;
		this.length = length;
	}
	
	/**
	 * This constructor is protected, unlike ListMeetingResultInfo's public empty constructor. It
	 * leaves the name null and the numbers 0 until the setters run.
	 */
	protected ListTemplateInfo(){
		
	}
	
	/**
	 * 获取会议时长
	 * @return 会议时长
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
	 * 获取会议容量
	 * @return 会议容量
	 */
	public int getSize() {
		return size;
	}
	
	/**
	 * 获取模板ID	
	 * @return 模板ID	
	 */
	public int getTemplateId() {
		return templateId;
	}
	
	/**
	 * 获取模板名称	
	 * @return 模板名称	
	 */
	public String getTemplateName() {
		return templateName;
	}
	
	/**
	 * 设置会议时长
	 * @param length 会议时长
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
	 * 设置会议容量
	 * @param size 会议容量
	 */
	protected void setSize(int size){
		this.size = size;
	}
	
	/**
	 * 设置模板ID	
	 * @param templateId 模板ID	
	 */
	protected void setTemplateId(int templateId){
		this.templateId = templateId;
	}
	
	/**
	 * 设置模板名称	
	 * @param templateName 模板名称	
	 */
	protected void setTemplateName(String templateName){
		this.templateName = templateName;
	}

}
