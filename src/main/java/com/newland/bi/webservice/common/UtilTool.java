/*
 * Static helpers for the web-service layer: filling beans from delimited strings or maps through
 * Commons BeanUtils, blank checks, random strings, byte-length truncation, number and date
 * formatting, reflective calls, servlet file download and console dumps. Most methods catch their
 * own exceptions, print a banner through printStrMsg plus a stack trace, and return a default
 * instead of throwing. printBean and printList call each other to walk nested beans and lists.
 */
package com.newland.bi.webservice.common;

import com.newland.bi.util.common.Guid;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * 工具类
 * 
 */
public class UtilTool {

	/**
	 * 根据字符串自动将bean对象按照属性设置值 ps:用户输入分隔符为","用户输入属性分隔符为":" 如bean有username、
	 * pswd两属性
	 * str="username:admin,pswd:111111" 则自动将bean的username属性设置为admin ,将pswd属性设置为111111
	 * 
	 * @param bean
	 * @param str
	 */
	public static void setBeanAttrByStr(Object bean, String str) {
		if (isNull(bean) || isNull(str)) {
			return;
		}
		// Each comma-separated entry must split on ':' into exactly two parts: in
		// "username:admin,pswd:" only username survives, since split drops the empty tail of
		// "pswd:", and "a:b:c" is dropped too. A repeated key keeps its last value.
		String[] arr1 = str.split(",");
		Map<String, String> map = new HashMap<String, String>();
		String[] arr2;
		for (int i = 0; i < arr1.length; i++) {
			arr2 = arr1[i].split(":");
			if (arr2.length == 2) {
				map.put(arr2[0], arr2[1]);
			}
		}
		if (map.size() > 0) {
			try {
				// Conversion errors are printed and swallowed, so the bean may be left partly
				// filled without the caller knowing.
				BeanUtils.populate(bean, map);
			} catch (Exception e) {
				printStrMsg("setBeanAttrByStr(Object bean,String str)方法",
						"通过分隔字符串设置Bean的属性出错!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据字符串自动将list集合中Bean对象按照属性设置值 ps:用户输入分隔符为";"用户输入单个Bean属性分隔符为","用户输入属性分隔符为":"
	 * 如bean有username、pswd两属性
	 * str="username:admin,pswd:111111;username:aadmin,pswd:111111;"
	 * 则自动将list集合中第一个bean的username属性设置为admin ,将pswd属性设置为111111
	 * 
	 * @param list
	 * @param beanClass
	 * @param str
	 */
	@SuppressWarnings({ "rawtypes" })
	public static void setListAttrByStr(List list, Class beanClass, String str) {
		if (isNull(list) || isNull(str)) {
			return;
		}
		// One new bean per ';' segment; split drops trailing empty segments, so the example's
		// final ';' adds no extra bean.
		String[] arr = str.split(";");
		if (arr != null && arr.length > 0) {
			Object bean;
			for (int i = 0; i < arr.length; i++) {
				// Reset each pass so a failed newInstance leaves null; setBeanAttrByStr returns
				// early on null, and that null is still added to the list.
				bean = null;
				try {
					bean = beanClass.newInstance();
				} catch (Exception e) {
					printStrMsg(
							"setListAttrByStr(List list,Class beanClass,String str)方法",
							"通过分隔字符串设置List中Bean的属性出错!");
					e.printStackTrace();
				}
				setBeanAttrByStr(bean, arr[i]);
				list.add(bean);
			}
		}
	}

	/**
	 * 依据Map中参数设置Bean中对应的属性
	 * 
	 * @param bean
	 * @param map
	 */
	@SuppressWarnings({ "rawtypes" })
	public static void setBeanArrByMap(Object bean, Map map) {
		// Invalid input only prints a banner showing both arguments; nothing is thrown and the
		// bean is untouched.
		if (isNull(bean) || isNull(map) || map.size() <= 0) {
			printStrMsg("setBeanArrByMap(Object bean,Map map)方法",
					"参数不合法(bean=" + bean + ",map=" + map + ")");
		} else {
			try {
				BeanUtils.populate(bean, map);
			} catch (Exception e) {
				printStrMsg("setBeanArrByMap(Object bean,Map map)方法",
						"根据paraMap设置Bean中对应的属性出错!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Whitespace counts as empty: "  " gives true. Overloads resolve by static type, so a String
	 * held in an Object variable goes to isNull(Object) and is not trimmed.
	 */
	public static boolean isNull(String value) {
		if (value == null || "".equals(value.trim())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns value trimmed, or the fallback when blank: (" a ", "x") gives "a", ("  ", "x") gives
	 * "x".
	 */
	public static String returnNull(String value, String returnStr) {
		if (isNull(value)) {
			return returnStr;
		} else {
			return value.trim();
		}
	}

	public static boolean isNull(Object value) {
		if (value != null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 根据指定位数生成随机数，随机数中含有字母也含有数字
	 * 
	 * @param num
	 * @return
	 */
	public static String getRandom(int num) {

		// Takes the first num characters of Guid.generate(); a num longer than that string, or
		// negative, throws StringIndexOutOfBoundsException.
		String data = Guid.generate();

		return data.substring(0, num);
	}

	/**
	 * 生成指定位数的随机数,随机数中只含有数字
	 * 
	 * @param num
	 * @return
	 */
	public static String getRandomDigit(int num) {
		// Starts from the current time in milliseconds as a digit string and grows it to at least
		// 32 characters by inserting digits only.
		String data = String.valueOf(System.currentTimeMillis());
		Random random = new Random();
		int index = 0;
		try {
			while (data.length() < 32) {
				// Picks an insertion point from 1 to length-1, rejecting 0, then inserts that
				// index's own decimal text there: "12345" with index 2 becomes "122345".
				do
					index = random.nextInt(data.length());// 插入位置在data中的索引
				while (index <= 0);
				data = data.substring(0, index) + index + data.substring(index);

			}
		} catch (Exception e) {
			printStrMsg("getRandomDigit(int num)", "返回指定几位随机数(只含数字)最多32位出错!");
			e.printStackTrace();
		}
		// A two-digit index can push the length past 32, so the slice keeps the last num of the
		// first 32 characters; num must lie between 0 and 32.
		return data.substring(32 - num, 32);
	}

	/**
	 * 根据指定长度截取
	 * 
	 * @param input
	 * @param n
	 * @return
	 */
	public static String substring(String input, int n) {
		// Cuts input to at most n bytes of the default encoding without splitting a character,
		// counting any multi-byte character as two bytes. For n=3 and "a中b" with 中 taking two
		// bytes: 'a' fills one slot, 中 two, giving "a中".
		byte[] bytes = input.getBytes();
		byte[] data = new byte[n];
		int x = 0;
		for (int y = 0; x < n && y < input.length(); y++) {
			int length = Character.toString(input.charAt(y)).getBytes().length;
			if (length > 1) {
				// A two-byte character is copied only when two slots remain; otherwise the loop
				// stops, so n=2 and "a中" gives "a".
				if (x < n - 1) {
					data[x] = bytes[x];
					data[x + 1] = bytes[x + 1];
					x += 2;
				} else {
					break;
				}
			} else {
				data[x] = bytes[x];
				x++;
			}
		}
		return new String(data, 0, x);
	}

	/**
	 * 将数字转换为百分比
	 * 
	 * @param digit
	 * @param point
	 * @return
	 */
	public static String tranDigitToPer(double digit, int point) {
		// new BigDecimal(double) keeps the double's exact binary value, which is multiplied by 100
		// and rounded half up to point places: (0.5, 1) gives "50.0%".
		BigDecimal bigdec = new BigDecimal(digit).multiply(new BigDecimal(100));
		bigdec = bigdec.setScale(point, BigDecimal.ROUND_HALF_UP);

		return bigdec + "%";

	}

	/**
	 * 数字按指定精度进行四舍五入
	 * 
	 * @param digit
	 * @param point
	 * @return
	 */
	public static String formatDigit(double digit, int point) {
		// Multiplying by 1 leaves the value unchanged; only the half-up rounding acts: (2.5, 0)
		// gives "3".
		BigDecimal bigdec = new BigDecimal(digit).multiply(new BigDecimal(1));
		bigdec = bigdec.setScale(point, BigDecimal.ROUND_HALF_UP);
		return bigdec + "";
	}

	/**
	 * 格式化数据
	 * 
	 * @param pass
	 *            传递的数字型值
	 * @param precision
	 *            所要保留的小数点后几位
	 * @return 格式化后的数字字符串
	 */
	public static String formatData(double pass, int precision) {
		// The cast assumes the default locale's number format is a DecimalFormat; grouping and
		// decimal symbols follow that locale.
		DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
		StringBuffer pattern = new StringBuffer("#,##0");
		// Precision 2 builds "#,##0.00", so 1234.5 formats as "1,234.50" with those symbols;
		// precision 0 or less leaves "#,##0". Extra digits round half-even, DecimalFormat's
		// default.
		for (int i = 0; i < precision; i++) {
			if (i == 0) {
				pattern.append(".0");
			} else {
				pattern.append("0");
			}
		}
		df.applyPattern(pattern.toString());
		return df.format(pass);

	}

	/**
	 * 根据指定格式获取时间
	 * 
	 * @param date
	 * @param formate
	 * @return
	 */
	public static String getDateFormat(java.util.Date date, String formate) {
		SimpleDateFormat df = null;
		String dateStr = "";
		try {
			// A blank pattern falls back to "yyyy-MM-dd HH:mm:ss" and a null date to the current
			// time; an invalid pattern throws in the constructor, is caught, and yields an empty
			// string.
			if (isNull(formate)) {
				df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			} else {
				df = new SimpleDateFormat(formate);
			}
			if (isNull(date)) {
				dateStr = df.format(new Date());
			} else {
				dateStr = df.format(date);
			}

		} catch (Exception e) {
			printStrMsg("getDateFormat(java.util.Date date,String formate)",
					"获取指定格式的时间出错!");
			e.printStackTrace();
		}
		return dateStr;
	}

	/**
	 * 判断str是否在strExp中存在
	 * 
	 * @param str
	 * @param strExp
	 * @return
	 */
	public static boolean isExist(String str, String strExp) {
		boolean flag = false;
		if (isNull(str) || isNull(strExp)) {
			return flag;
		}
		// Entries are compared exactly, without trimming, so "a" is found in "b，a" but not in "b,
		// a".
		strExp = strExp.replaceAll("，", ",");// 确保逗号分隔符的统一性
		String[] arr = strExp.split(",");
		for (int i = 0; i < arr.length; i++) {
			if (str.equals(arr[i])) {
				flag = true;
				break;
			}
		}

		return flag;
	}
	/**
	 * 根据JAVA完整类名及方法名反射执行方法,并返回对应的RESP
	 * @param clssPath：JAVA完整类名
	 * @param methodName ：方法名
	 * @param paramBean	 ：调用方法时需要传递的参数
	 * @param paraBeanClass ：调用的方法所需要的参数的类型
	 * @return
	 */
	public static Object excuteClassMethod(String clssPath, String methodName,Object paramBean,Class paraBeanClass) {
		Object respObj = null;
		try {
			// Each call makes a new instance through the public no-argument constructor and looks
			// the method up by exact name and parameter type; a null paramBean selects the
			// no-argument method, so a one-argument method cannot be called with null.
			Class classObj = Class.forName(clssPath);//初始化指定类
			if (paramBean!=null){
				respObj=classObj.getMethod(methodName, paraBeanClass).invoke(classObj.newInstance(), paramBean);	//获取指定方法
			}else{
				respObj=classObj.getMethod(methodName).invoke(classObj.newInstance());//调用指定方法,返回执行结果
			}
		} catch (Exception e) {
			// Every failure, including an exception thrown inside the target (wrapped by invoke),
			// ends here and returns null, the same result as a void or null-returning target.
			printStrMsg("动态调用JAVA类中的方法失败");
			e.printStackTrace();
		}
		return respObj;
	}
	
	 /**
	  * 文件下载
	  * @param response
	  * @param inputStream
	  * @param fileName
	  * @param filePath
	  */
	 public static boolean downLoadFile(HttpServletResponse response,InputStream inputStream, String fileName,String filePath) {
			boolean flag = false;// 是否下载成功
			InputStream fileInputStream = null;
			try {
				// The given stream wins over filePath; with neither, it prints a banner and
				// returns false before touching the response.
				if (!isNull(inputStream)) {// 输入流判断
					fileInputStream = inputStream;

				} else if (!isNull(filePath)) {// 文件路径判断
					fileInputStream = new FileInputStream(filePath);
				} else {
					if (isNull(filePath)) {
						printStrMsg("文件下载路径为空!", filePath);
						return flag;
					}
				}
				if (isNull(fileName)) {// 未指定文件名时使用默认文件名
					fileName = "未知文件";
				}

				OutputStream o = response.getOutputStream();
				// reset discards buffered body and earlier headers so only the download headers
				// below go out; on an already committed response it throws, which the catch turns
				// into false.
				response.reset();

				response.setContentType("APPLICATION/OCTET-STREAM");

				response.setHeader("Content-Disposition", "attachment;filename=\"" + fileName + "\"");

				int length;
				byte[] buf = new byte[1024];
				while (-1 != (length = fileInputStream.read(buf, 0, buf.length))) {
					o.write(buf, 0, length);
				}
				o.flush();
				o.close();
				// The caller's inputStream is closed here too, so it cannot be read again
				// afterwards.
				fileInputStream.close();
				flag = true;// 下载成功
			} catch (Exception e) {
				printStrMsg(
						"downLoadFile(HttpServletResponse response,String fileName,String filePath)",
						"JSP页面下载文件出错!");
				e.printStackTrace();
				return flag;
			}
			printStrMsg("文件" + fileName + "下载成功:", flag);
			return flag;
		}
	/**
	 * 打印消息
	 * @param title
	 * @param msg
	 */
	public static void printStrMsg(String title, Object msg) {
		System.out
				.println("========================================================");
		System.out.println("***********" + title + "***********");
		System.out.println(msg);
		System.out
				.println("========================================================");
	}
	
	public static void printStrMsg(String msg) {
		System.out
				.println("========================================================");
		System.out.println(msg);
		System.out
				.println("========================================================");
	}

	/**
	 * 打印Bean对象
	 * 
	 * @param bean
	 */
	@SuppressWarnings({ "rawtypes"})
	private static void printBean(Object bean) {
		// Strings print as themselves; other objects are walked over their runtime class's own
		// declared fields, not inherited ones.
		if (bean == null) {
			System.out.println("bean对像为空!");
			return;
		} else if (bean.getClass().toString().contains("java.lang.String")) {
			System.out.println(bean);// 如果对像为字符串，则打印字符串
			return;
		}
		Field[] allFields = bean.getClass().getDeclaredFields();
		String fieldName = "";
		String fieldValue = "";

		for (int i = 0; i < allFields.length; i++) {
			// A field without a readable property, or holding null, throws inside this try and is
			// skipped silently.
			try {
				fieldName = allFields[i].getName();
				// List- or Vector-typed fields go to printList, fields whose current value is a
				// String print as name=value, and anything else is printed recursively between #
				// rules.
				if (allFields[i].getGenericType().toString()
						.contains("java.util.List")
						|| allFields[i].getGenericType().toString()
								.contains("java.util.Vector")) {
					
					printList(fieldName, (List) PropertyUtils.getProperty(bean,
							fieldName));
				} else if (PropertyUtils.getProperty(bean, fieldName).getClass()
						.toString().contains("java.lang.String")) {
					fieldValue = BeanUtils.getProperty(bean, fieldName);
					System.out.println(fieldName + "=" + fieldValue);

				} else {
					System.out.println("#########" + fieldName + "#########");
					printBean(PropertyUtils.getProperty(bean, fieldName));
					System.out.println("###################################");
				}

			} catch (Exception e) {
			}

		}
	}

	/**
	 * 打印Bean对象
	 * 
	 * @param title
	 * @param bean
	 */
	public static void printBeanMsg(String title, Object bean) {
		System.out
				.println("====================================================================================");
		System.out.println("***********" + title + "***********");
		if (bean == null) {
			System.out.println(title + "对像为空!");
			System.out
					.println("====================================================================================");
			return;
		}
		printBean(bean);
		System.out
				.println("====================================================================================");
	}

	/**
	 * 打印列表
	 * 
	 * @param title
	 * @param list
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	public static void printListMsg(String title, List list) {
		System.out
				.println("====================================================================================");
		System.out.println("***********" + title + "***********");
		if (list == null) {
			System.out.println(title + "对像为空!");
			System.out
					.println("====================================================================================");
			return;
		} else if (list.size() == 0) {
			System.out.println(title + "的大小为0");
			System.out
					.println("====================================================================================");
			return;
		}
		Object bean = null;
		// Items are numbered from 1. Strings print directly, items whose runtime class name
		// contains java.util.List or java.util.Vector go to printList under a (子列表) title, and
		// others go to printBean.
		for (int i = 0; i < list.size(); i++) {
			bean = list.get(i);
			if (bean.getClass().toString().contains("java.lang.String")) {// 如果List的项为字符串，则单独打印
				System.out
						.println("~~~~~~~~~~~~" + title + "[" + (i + 1) + "]~~~~~~~~~~~~");
				System.out.println(bean);
				System.out
						.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			} else if (bean.getClass().toString().contains("java.util.List")
					|| bean.getClass().toString()
							.contains("java.util.Vector")) {// 如果子项也为List，则以子列表形式来打印
				printList(title + "(子列表)", (List) bean);
			} else {
				System.out
						.println("~~~~~~~~~~~~" + title + "[" + (i + 1) + "]~~~~~~~~~~~~");
				printBean(bean);
				System.out
						.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			}
		}
		System.out
				.println("====================================================================================");
	}

	/**
	 * 复制bean到目的Bean,bean和destBean均要提供get和set方法
	 * 
	 * @param dest
	 * @param source
	 */
	@SuppressWarnings("rawtypes")
	public static void copyBean(Object dest, Object source) {
		if (isNull(dest) || isNull(source)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Only fields declared on the source's own class are copied, and only those of List, Map
		// or String type.
		Field[] allFields = source.getClass().getDeclaredFields();
		String fieldName = "";
		Object fieldValue = null;
		for (int i = 0; i < allFields.length; i++) {

			fieldName = allFields[i].getName();
			fieldValue = null;
			try {
				// The type test reads the declared generic type text, so List<String> is caught by
				// the List branch first; List and Map values are read as objects, String values
				// through BeanUtils.
				if (allFields[i].getGenericType().toString()
						.contains("java.util.List")) {
					fieldValue = (List) PropertyUtils.getProperty(source,
							fieldName);
				} else if (allFields[i].getGenericType().toString()
						.contains("java.util.Map")) {
					fieldValue = (Map) PropertyUtils.getProperty(source,
							fieldName);
				} else if (allFields[i].getGenericType().toString()
						.contains("java.lang.String")) {
					fieldValue = BeanUtils.getProperty(source, fieldName);
				} else {
					continue;
				}
			} catch (Exception e) {
			}
			// A read that throws still puts the field with null, so dest's matching property can
			// be set to null.
			map.put(fieldName, fieldValue);
		}
		try {
			BeanUtils.populate(dest, map);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 打印列表
	 * 
	 * @param title
	 * @param list
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private static void printList(String title, List list) {
		System.out.println("###" + title + "###");
		if (list == null) {
			System.out.println(title + "对像为空!");
			System.out.println("##############");
			return;
		} else if (list.size() == 0) {
			System.out.println(title + "的大小为0");
			System.out.println("##############");
			return;
		}
		Object bean = null;
		for (int i = 0; i < list.size(); i++) {
			bean = list.get(i);
			if (bean.getClass().toString().contains("java.lang.String")) {// 如果List的项为字符串，则单独打印
				System.out.println("~~~" + title + "[" + (i + 1) + "]~~~");
				System.out.println(bean);
				System.out.println("~~~~~~~~~~");
			} else if (bean.getClass().toString().contains("java.util.List")
					|| bean.getClass().toString()
							.contains("java.util.Vector")) {// 如果子项也为List，则以子列表形式来打印
				printList(title + "(子列表)", (List) bean);
			} else {
				System.out.println("~~~" + title + "[" + (i + 1) + "]~~~");
				printBean(bean);
				System.out.println("~~~~~~~~~~");
			}
		}
		System.out.println("##############");
	}

	/**
	 * 打印对象数组
	 * 
	 * @param title
	 * @param arr
	 */
	public static void printArrMsg(String title, Object[] arr) {
		System.out
				.println("====================================================================================");
		System.out.println("***********" + title + "***********");
		// An empty or null array prints only the header and 列表为空, without the closing rule.
		if (arr == null || arr.length <= 0) {
			System.out.println("列表为空");
			return;
		}
		Object bean;
		for (int i = 0; i < arr.length; i++) {
			bean = arr[i];
			System.out.println("~~~" + title + "[" + (i + 1) + "]~~~");
			printBean(bean);
			System.out.println("~~~~~~~~~~");

		}
		System.out
				.println("====================================================================================");

	}

	public static void main(String[] args) throws Exception {
	}

}
