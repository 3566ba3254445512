package com.newland.bi.util.common;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {
    
	/**
	 * Grouped, with up to two decimals and no trailing zeros. For example, 1234567.891 gives
	 * "1,234,567.89" and 1234.5 gives "1,234.5".
	 */
	public static final String F_NUM_3_3_2 = "###,###.##";
	
	/**
	 * No grouping is applied. For example, 12345.678 gives "12345.68".
	 */
	public static final String F_NUM_5_2 = "#####.##";
	
	public static final String F_PER_4_2 = "####.##'%'";
	
	/**
	 * HH is the 24-hour clock, so 13:05 prints as 13:05.
	 */
	public static final String F_TIME_NORMAL = "yyyy-MM-dd HH:mm:ss";
	
	public static final String F_TIME_SIMPLE = "yyyyMMddHHmmss";
	
	public static final String F_DATE_NORMAL = "yyyy-MM-dd";
	
	public static final String F_DATE_SIMPLE = "yyyyMMdd";
	
	public static final String F_DATE_CHN = "yyyy 年 MM 月 dd 日 HH 时 mm 分 ss 秒";
	
	public static final String F_DATE_CHN_S = "yyyy 年 MM 月 dd 日";
    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param x 
     *            要处理的数字 
     * @return 输出的字符串 
     */ 
	public static String format(String pattern, String x) { 
		// Numeric strings, as judged by StringUtil.isNumeric, are formatted. Other non-empty
		// strings are returned unchanged, and null or empty gives "0".
		if(x != null && !x.equals("") && StringUtil.isNumeric(x))
			return format(pattern, Double.parseDouble(x));
		else if(x != null && !x.equals(""))
			return x;
		else
			return "0";

	} 

    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param x 
     *            要处理的数字 
     * @return 输出的字符串 
     */ 
    public static String format(String pattern, double x) { 
        // A new DecimalFormat on each call avoids sharing one across threads, since DecimalFormat
        // is not thread-safe.
        DecimalFormat df = new DecimalFormat(pattern); 
        return df.format(x); 
    } 
 
    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param x 
     *            要处理的数字 
     * @return 输出的字符串 
     */ 
    public static String formatPercent(String pattern, double x) { 
        DecimalFormat df = new DecimalFormat(pattern); 
        return df.format(x*100); 
    } 

    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param x 
     *            要处理的数字 
     * @return 输出的字符串 
     */ 
    public static String format(String pattern, int x) { 
        DecimalFormat df = new DecimalFormat(pattern);       

        return df.format(x); 
    } 

    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param x 
     *            要处理的数字 
     * @return 输出的字符串 
     */ 
    public static String format(String pattern, long x) { 
        DecimalFormat df = new DecimalFormat(pattern); 
        return df.format(x); 
    } 
 
    /** 
     * 取格式化之后的字符串 
     *  
     * @param pattern 
     *            输出格式 
     * @param date 
     *            要处理的时间 
     * @return 输出的字符串 
     */ 
    public static String format(String pattern, Date date) { 
        // A new SimpleDateFormat on each call, for the same thread-safety reason. A null date
        // gives "".
        SimpleDateFormat df = new SimpleDateFormat(pattern); 
        if (date != null){
        	return df.format(date); 
        }
        else
        	return "";
    } 
    
    public static String defaultFormat(double x)
    {
        return format(F_NUM_3_3_2,x);

    }
    
    public static String defaultFormat(Date x)
    {
        return format(F_TIME_NORMAL,x);

    }
    
    public static String defaultPercentFormat(double x)
    {
        return formatPercent(F_PER_4_2,x);

    }
    
    /**
     * Maps an alarm status to an HTML colour. The initial white is always replaced, because the
     * default case covers every other value.
     */
    public static String formatAlarmStatus(int status)
    {
    	String ret = "#FFFFFF";
    	switch(status)
    	{
    		case 0: //UnReady //Blue //#6699FF
    				ret = "#6699FF";
    				break;
    		case 1: //Normal  //Green //#33FF00
    				ret = "#33FF00";
    				break;
    		case 2: //Alarming //Red   //#FF0000
    				ret = "#FF0000";
    				break;
    		default: //Unkown  //Gold  //#FFFF00
    				ret = "#FFFF00";
    				break;    		
    	}
    	
    	return ret;
    	
    	
    }
    /**
     * value is a ratio. Only a change beyond 5% either way is coloured, and values from -0.05 to
     * 0.05 inclusive stay white #FFFFFF.
     */
    public static String formatStatus(double value)
    {
    		String ret = "#FFFFFF";
    		if(value <  -0.05 ) //下降比例超过5% FB7A55 245,122,85
    			ret = "#FB7A55";
    		else if(value > 0.05) //增加比例超过5% 0CF340 12,243,64
    			ret = "#0CF340";
    		
    		return ret;
    }
}
