/*
 * Holds one error record: its code, time and description strings, set once by the constructor and
 * read back through getters.
 */
package com.huawei.debug;

public class ST_ErrorMsg
{
	private String strCode = null;
	private String strTime = null;
	private String strDesc = null;


	public ST_ErrorMsg(String strCode, String strTime, String strDesc)
	{
		super();
		this.strCode = strCode;
		this.strTime = strTime;
		this.strDesc = strDesc;
	}

	public String getCode()
	{
		return strCode;
	}
	public String getDesc()
	{
		return strDesc;
	}
	public String getTime()
	{
		return strTime;
	}

}
