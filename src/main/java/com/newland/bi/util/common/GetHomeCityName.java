/*
 * Static lookups turn fixed region codes, area levels and channel numbers into display names and
 * back, using chains of equals tests. Any value that matches no branch gives an empty string. A
 * null argument throws NullPointerException, because equals is called on the argument itself. Two
 * helpers turn a float into text without its fractional part.
 */
package com.newland.bi.util.common;

import java.math.BigDecimal;

/**
 * 
 * 功能: 用户属地对应属地中文名称
 * 文件名：GetHomeCityName.java
 */
public class GetHomeCityName {
	public void GetHomeCityName() {
	}

	/**
	 * @param home_code
	 * @return
	 * 功能: 通过属地ID来取得属地中文名称
	 * 方法名：getName
	 */
	public static String getName(String home_code) {
		String home_city_name = "";
		// Both "0" and "590" give the whole-province name, while getHomeCode maps that name back
		// to "590". A round trip that starts from "0" therefore ends at "590".
		if (home_code.equals("0") || home_code.equals("590"))
			home_city_name = "全省";
		else if (home_code.equals("591"))
			home_city_name = "福州";
		else if (home_code.equals("592"))
			home_city_name = "厦门";
		else if (home_code.equals("593"))
			home_city_name = "宁德";
		else if (home_code.equals("594"))
			home_city_name = "莆田";
		else if (home_code.equals("595"))
			home_city_name = "泉州";
		else if (home_code.equals("596"))
			home_city_name = "漳州";
		else if (home_code.equals("597"))
			home_city_name = "龙岩";
		else if (home_code.equals("598"))
			home_city_name = "三明";
		else if (home_code.equals("599"))
			home_city_name = "南平";
		return home_city_name;
	}

	/**
	 * @param home_name
	 * @return
	 * 功能: 通过属地中文名称来取得属地ID
	 * 方法名：getHomeCode
	 */
	public static String getHomeCode(String home_name) {
		String home_code = "";
		// Three different names all map to "590", so this lookup is many-to-one.
		if (home_name.equals("全省") || home_name.equals("福建")||home_name.equals("省公司"))
			home_code = "590";
		else if (home_name.equals("福州"))
			home_code = "591";
		else if (home_name.equals("厦门"))
			home_code = "592";
		else if (home_name.equals("宁德"))
			home_code = "593";
		else if (home_name.equals("莆田"))
			home_code = "594";
		else if (home_name.equals("泉州"))
			home_code = "595";
		else if (home_name.equals("漳州"))
			home_code = "596";
		else if (home_name.equals("龙岩"))
			home_code = "597";
		else if (home_name.equals("三明"))
			home_code = "598";
		else if (home_name.equals("南平"))
			home_code = "599";
		return home_code;
	}

	/**
	 * @param home_town
	 * @return
	 * 功能: 通过区域编号来取得区域描述名称
	 * 方法名：getAreaName
	 */
	public static String getAreaName(String home_town) {
		String home_town_name = "";
		// The same keys, "1" to "4", mean different things here and in getAreaName1, so callers
		// must pick the method that matches the kind of code they hold.
		if (home_town.equals("1"))
			home_town_name = "一级城市市区";
		else if (home_town.equals("2"))
			home_town_name = "二级城市市区";
		else if (home_town.equals("3"))
			home_town_name = "三级城市市区";
		else if (home_town.equals("4"))
			home_town_name = "郊区/县城城区";
		else if (home_town.equals("5"))
			home_town_name = "乡镇";
		else if (home_town.equals("6"))
			home_town_name = "农村";
		return home_town_name;
	}

	/**
	 * @param home_town
	 * @return
	 * 功能: 通过编号来取得渠道名称
	 * 方法名：getAreaName1
	 */
	public static String getAreaName1(String home_town) {
		String home_town_name = "";
		if (home_town.equals("1"))
			home_town_name = "苏宁";
		else if (home_town.equals("2"))
			home_town_name = "国美";
		else if (home_town.equals("3"))
			home_town_name = "迪信通";
		else if (home_town.equals("4"))
			home_town_name = "农村青年中心";
		return home_town_name;
	}

	
	/*
	 * @param : float
	 * @return : String
	 * 功能 : 去掉小数点及其后面的部分 ; 
	 * 方法名:getStringNum
	 */
	public static String getStringNum(float floatData){
		// The plain decimal text is cut at the dot, e.g. 12.7f gives "12.7"
		// and the result is "12"; no rounding is done.
		String str= new BigDecimal(String.valueOf(floatData)).toPlainString();
		// BigDecimal.toPlainString removes exponent notation before the cut. For example, 1.0E10f
		// becomes "10000000000", and -12.7f becomes "-12". When there is no dot, indexOf gives -1
		// and the text is returned unchanged.
		int len= str.indexOf(".");
		if (len >= 0)
			str= str.substring(0,len);	 	  
 	    return str;
	}
	
	/*
	 * @param : float
	 * @return : 如果是整数去掉整数小数点后面的0 ; 是小数
	 * 功能 :  否则转化成字符型 ;
	 * 方法名:getStringNum1
	 */
	public static String getStringNum1(float floatData){
		// For finite values Float.toString always contains a dot. So 3.0f gives "3.0", which
		// becomes "3", while 3.5f stays "3.5". A value printed in exponent form, such as "1.0E10",
		// ends in ".0E10" rather than ".0" and is left unchanged.
		String str= String.valueOf(floatData);
		int len= str.indexOf(".");
		if(str.substring(len,str.length()).equals(".0")){
			str= str.substring(0,len);	
		}
	 	   
 	    return str;
	}
}
