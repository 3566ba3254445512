/*
 * Decimal arithmetic and KPI string formatting. Each double is converted with Double.toString
 * before BigDecimal is used, so printed values add exactly: add(0.1, 0.2) gives 0.3, not
 * 0.30000000000000004. Division and rounding use ROUND_HALF_UP at a chosen scale, and division has
 * a default of 10 places. The string helpers format KPI values as percentages or truncate them to
 * fixed decimals, with no rounding.
 */
package com.newland.bi.util.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 功能:四舍五入 计算kpi
 * 文件名：Math.java
 */
public class Math {
	// 默认除法运算精度
	private static final int DEF_DIV_SCALE = 10;

	/**
	 * 提供精确的加法运算。
	 * @param v1 被加数
	 * @param v2 加数
	 * @return 两个参数的和
	 * 方法名：add
	 */
	public static double add(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * @param v1 被减数
	 * @param v2 减数
	 * @return 两个参数的差
	 * 方法名：sub
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * @param v1 被乘数
	 * @param v2 乘数
	 * @return 两个参数的积
	 * 方法名：mul
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供精确的除法运算。
	 * 当发生除不尽的情况时，由scale参数指
	 * 定精度，以后的数字四舍五入。
	 * @param v1   被除数
	 * @param v2   除数
	 * @param scale 表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 * 方法名：div
	 */
	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("精度数值必须是正整数或者0");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Dividing by zero makes BigDecimal throw ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * @param v    需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @return 四舍五入后的结果
	 * 方法名：round
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("精度数值必须是正整数或者0");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the chosen scale performs the rounding. For example, round(2.345, 2)
		// gives 2.35, because Double.toString keeps "2.345" exact.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 处理百分率
	 * @param kpiValueStr
	 * @return
	 * 方法名：strToPercent
	 */
	public static String strToPercent(String kpiValueStr){
		String return_str = "";
		
		double x = Double.parseDouble(kpiValueStr);
		java.text.DecimalFormat f = new java.text.DecimalFormat("#0.0000");
		// Here Math.round is this class's round(double, int), not java.lang.Math.round. For
		// example, "0.12345" rounds to 0.1235 and is formatted as "0.1235".
		String xx = f.format(Math.round(x, 4));
		xx = xx.replace(".", "/");
		if(xx.split("/").length>1 && xx.split("/")[1].length()<4){
			int li = 4-xx.split("/")[1].length();
			for (int i = 0; i < li; i++) {
				xx=xx+"0";
			}
		}
		String[] xxx = xx.split("/");
		// The first two decimals are moved into the integer part, multiplying by 100. For example,
		// "0" plus "12" gives 12, and px2 gets "35", so the result is "12.35%". Integer.valueOf
		// also drops leading zeros, so "0" plus "05" gives 5.
		String px=Integer.valueOf(xxx[0]+xxx[1].substring(0,2)).toString();
		String px2 =xxx[1].substring(2,xxx[1].length());
		return_str = px+"."+px2+"%";
		
		return return_str;
	}
	
	/**
	 * 截去小数部分
	 * @param kpiValueStr
	 * @return
	 * 方法名：strToLong
	 */
	public static String strToLong(String kpiValueStr){
		// The dot must come after index 0, so text with a leading dot such as ".5" is returned
		// unchanged. Digits after the dot are cut without rounding, so "12.9" gives "12".
		if(kpiValueStr.indexOf(".")>0)       
		{
			// The dot is swapped for "/" because split takes a regex, and a bare "." would match
			// every character.
			kpiValueStr = kpiValueStr.replace(".", "/");
			String[] strTemp=kpiValueStr.split("/");
			
			String str1 = "";
			
			if(strTemp.length>0){
				str1 = strTemp[0];
			}
			kpiValueStr = str1;
		}
		return kpiValueStr;
	}
	
	/**
	 * 保留2位小数点(只截取不四舍五入) 
	 * @param kpiValueStr
	 * @return
	 * 方法名：strToFloatTwo
	 */
	public static String strToFloatTwo(String kpiValueStr){
		if(kpiValueStr.indexOf(".")>0)       
		{
			kpiValueStr = kpiValueStr.replace(".", "/");
			String[] strTemp=kpiValueStr.split("/");
			
			String str1 = "";
			String str2 = "";
			String str3 = "";
			String str4 = "";
			
			if(strTemp.length>0){
				str1 = strTemp[0];
			}
			if(strTemp.length>1){
				str2 = strTemp[1];
			}
			
			// Longer fractions are cut and shorter ones padded to exactly two places. For example,
			// "3.14159" gives "3.14" and "3.1" gives "3.10". A trailing dot, as in "3.", splits
			// into ["3"], so the result is "3.00".
			if(str2.length()>2){
				str3 = str2.substring(0,2);
				kpiValueStr = str1+"."+str3;
			}
			else if(str2.length()==2){
				kpiValueStr = str1+"."+str2;
			}
			else if(str2.length()==1){
				kpiValueStr = str1+"."+str2+"0";
			}
			else{
				kpiValueStr = str1+".00";
			}
		}
		else
		{
			// Text with no dot gets ".00" added. For example, "7" becomes "7.00".
			kpiValueStr = kpiValueStr+".00";
		}
		return kpiValueStr;
	}
	
	/**
	 * 保留3位小数点(只截取不四舍五入) 
	 * @param kpiValueStr
	 * @return
	 * 方法名：strToFloatThree
	 */
	public static String strToFloatThree(String kpiValueStr){
		if(kpiValueStr.indexOf(".")>0)       
		{
			kpiValueStr = kpiValueStr.replace(".", "/");
			String[] strTemp=kpiValueStr.split("/");
			
			String str1 = "";
			String str2 = "";
			String str3 = "";
			String str4 = "";
			
			if(strTemp.length>0){
				str1 = strTemp[0];
			}
			if(strTemp.length>1){
				str2 = strTemp[1];
			}
			
			// Works like strToFloatTwo but with three places. For example, "2.5" gives "2.500" and
			// "2.12345" gives "2.123".
			if(str2.length()>3){
				str3 = str2.substring(0,3);
				kpiValueStr = str1+"."+str3;
			}
			else if(str2.length()==3){
				kpiValueStr = str1+"."+str2;
			}
			else if(str2.length()==2){
				kpiValueStr = str1+"."+str2+"0";
			}
			else if(str2.length()==1){
				kpiValueStr = str1+"."+str2+"00";
			}
			else{
				kpiValueStr = str1+".000";
			}
		}
		else
		{
			kpiValueStr = kpiValueStr+".000";
		}
		return kpiValueStr;
	}
	public static void main(String[] args) {
		// round(1.52356, 0) gives 2.0. Its text "2.0" is then cut by strToLong, so the output is
		// "2".
		System.out.println(strToLong(String.valueOf(round(Double.parseDouble("1.52356"), 0))));
	}
}
