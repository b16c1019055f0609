package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * 授权终端列表查询结果信息
 *         
 */
public class ListAuthTerminalResultInfo implements Serializable {
	/**
	 * +目录ID	 
	 */
	private String directoryId;

	/**
	 * +目录名	 
	 */
	private String directoryName;

	/**
	 * +终端 ID 	 
	 */
	private String terminalId;

	/**
	 * +终端名 	 
	 */
	private String terminalName;

	/**
	 * +终端类型
	 */
	private int terminalType;

	
	/**
	 * +电话号码 	
	 */
	private String phone;

	/**
	 * +左电话号码 	
	 */
	private String leftPhone;

	/**
	 * +右电话号码 	
	 */
	private String rightPhone;

	/**
	 * +终端描述 	
	 */
	private String description;

	/**
	 * 构造方法
	 * @param directoryId		+目录ID
	 * @param directoryName		+目录名
	 * @param terminalID		+终端 ID 	 
	 * @param terminalName		+终端名 	 
	 * @param terminalType		+终端类型
	 * @param phone				+电话号码 	
	 * @param leftPhone			+左电话号码 	
	 * @param rightPhone		+右电话号码 	
	 * @param description		+终端描述 	
	 */
	protected ListAuthTerminalResultInfo(String directoryId, String directoryName, String terminalID,
			String terminalName, int terminalType, String phone,String leftPhone,
			String rightPhone, String description){
		super();
		// Values are only assigned, so nulls are stored as given.
		this.directoryId = directoryId;
		this.directoryName = directoryName;
		// The parameter terminalID fills the field terminalId. The getter and setter keep the ID
		// spelling.
		this.terminalId = terminalID;
		this.terminalName = terminalName;
		this.terminalType = terminalType;
		this.phone = phone;
		this.leftPhone =leftPhone;
		this.rightPhone =rightPhone;
		this.description = description;
	}
	
	/**
	 * This constructor is public, unlike the protected full constructor. It leaves every string
	 * null and terminalType at 0.
	 */
	public ListAuthTerminalResultInfo(){
		
	}

	/**
	 * 获取描述信息
	 * @return 描述信息
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * 获取编号标识
	 * @return 目录编号标识
	 */
	public String getDirectoryID() {
		return directoryId;
	}
	
	/**
	 * 获取目录名称
	 * @return	目录名称
	 */
	public String getDirectoryName() {
		return directoryName;
	}
	
	/**
	 * 获取左电话号码
	 * @return 左电话号码
	 */
	public String getLeftPhone() {
		return leftPhone;
	}
	
	/**
	 * 获取号码
	 * @return 号码
	 */
	public String getPhone() {
		return phone;
	}
	
	/**
	 * 获取右电话号码
	 * @return 右电话号码
	 */
	public String getRightPhone() {
		return rightPhone;
	}
	
	/**
	 * 获取终端ID
	 * @return 终端ID
	 */
	public String getTerminalID() {
		return terminalId;
	}
	
	/**
	 * 获取终端名
	 * @return 终端名
	 */
	public String getTerminalName() {
		return terminalName;
	}
	
	/**
	 * 获取终端类型
	 * @return 终端类型
	 */
	public long getTerminalType() {
		// Returns long although the field and the setter use int. The value is widened, so it
		// never leaves the int range.
		return terminalType;
	}
	
	/**
	 * 设置描述信息
	 * @param description 描述信息
	 */
	protected void setDescription(String description){
		this.description = description;
	}
	
	/**
	 * 设置编号标识
	 * @param directoryId 目录编号标识
	 */
	protected void setDirectoryID(String directoryId){
		this.directoryId = directoryId;
	}
	
	/**
	 * 设置目录名称
	 * @param directoryName 目录名称
	 */	
	protected void setDirectoryName(String directoryName){
		this.directoryName = directoryName;
	}
	
	/**
	 * 设置左电话号码
	 * @param leftPhone 左电话号码
	 */
	protected void setLeftPhone(String leftPhone){
		this.leftPhone = leftPhone;
	}
	
	/**
	 * 设置号码
	 * @param phone 号码
	 */
	protected void setPhone(String phone){
		this.phone = phone;
	}
	
	/**
	 * 设置右电话号码
	 * @param rightPhone 右电话号码
	 */
	protected void setRightPhone(String rightPhone){
		this.rightPhone = rightPhone;
	}
	
	/**
	 * 设置终端ID
	 * @param terminalID 终端ID
	 */
	protected void setTerminalID(String terminalID){
		this.terminalId = terminalID;
	}
	
	/**
	 * 设置终端名
	 * @param subject 终端名
	 */
	protected void setTerminalName(String subject){
		// The parameter named subject sets the terminal name.
		this.terminalName = subject;
	}

	/**
	 * 设置终端类型
	 * @param terminalType 终端类型
	 */
	protected void setTerminalType(int terminalType){
		this.terminalType = terminalType;
	}
}
