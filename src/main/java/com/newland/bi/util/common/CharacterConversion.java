package com.newland.bi.util.common;

import com.newland.bi.util.logger.BaseLogger;
import com.newland.bi.util.message.util.ClassInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * 字符转换工具类
 * <p>
 * Title:&nbsp;&nbsp;&nbsp;&nbsp;CharacterConversion
 * </p>
 */

public class CharacterConversion {
	/**
	 * 日志对象
	 */
	private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(CharacterConversion.class);

	/**
	 * 将指定实例中的所有String类型进行ISO到GBK的转换
	 *
	 * @param obj Object
	 */
	public static void formDomainToGBK(Object obj) {

		// A null obj throws NullPointerException here, before the loop begins.
		ClassInfo classInfo = ClassInfo.getInstance(obj.getClass());

		String[] methods = classInfo.getWriteablePropertyNames();

		// Only properties with both setter and getter are touched; a failure on one property is
		// logged and the loop goes on to the next.
		for (int i = 0; i < methods.length; i++) {
			try {
				if (classInfo.hasReadableProperty(methods[i])) {
					Method method = classInfo.getGetter(methods[i]);

					Class objClass = classInfo.getGetterType(methods[i]);

					if (objClass.getName().equalsIgnoreCase("java.lang.String")) {
						// The getter result goes through convertISOToGBK, so a blank value is
						// written back as "" and other values are trimmed.
						String value = (String) method.invoke(obj, null);
						value = convertISOToGBK(value);
						method = classInfo.getSetter(methods[i]);
						method.invoke(obj, new String[] { value });
					}
				}
			} catch (Exception e) {
				log.fatal("formDomainToGBK（）里出错了：" + e);
			}
		}
	}

	/**
	 * 将指定实例中的所有String类型置空、其它基本数据类型置0
	 *
	 * @param obj Object
	 */
	public static void clearFormDomain(Object obj) {

		ClassInfo classInfo = ClassInfo.getInstance(obj.getClass());

		String[] methods = classInfo.getWriteablePropertyNames();

		for (int i = 0; i < methods.length; i++) {
			try {
				if (classInfo.hasReadableProperty(methods[i])) {

					initObject(classInfo, obj, methods[i]);
				}
			} catch (Exception e) {
				log.fatal("clearFormDomain（）里出错了：" + e);
			}
		}
	}

	/**
	 * 将指定实例中的某几个参数置空、其它基本数据类型置0
	 *
	 * @param obj          Object
	 * @param propertyList Collection
	 */
	public static void clearFormDomain(Object obj, Collection propertyList) {

		ClassInfo classInfo = ClassInfo.getInstance(obj.getClass());

		String[] methods = classInfo.getWriteablePropertyNames();

		for (int i = 0; i < methods.length; i++) {
			try {
				// Names in propertyList must match property names exactly; properties not listed
				// keep their values.
				if (classInfo.hasReadableProperty(methods[i]) && propertyList.contains(methods[i])) {

					initObject(classInfo, obj, methods[i]);
				}
			} catch (Exception e) {
				log.fatal("clearFormDomain（）里出错了：" + e);
			}
		}
	}

	/**
	 * 把指定变量名的属性初始化
	 *
	 * @param classInfo  ClassInfo
	 * @param obj        Object
	 * @param methodName String
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private static void initObject(ClassInfo classInfo, Object obj, String methodName) throws Exception {
		Method method = classInfo.getGetter(methodName);

		Class objClass = classInfo.getGetterType(methodName);

		// Only wrapper types, String and java.util.List are reset; primitive getter types such as
		// int match no branch and stay unchanged.
		if (objClass.getName().equalsIgnoreCase("java.lang.String")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new String[] { "" });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Short")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Short[] { new Short("0") });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Integer")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Integer[] { new Integer(0) });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Long")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Long[] { new Long(0) });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Float")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Float[] { new Float(0) });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Double")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Double[] { new Double(0) });
		} else if (objClass.getName().equalsIgnoreCase("java.lang.Boolean")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new Boolean[] { new Boolean(false) });
		} else if (objClass.getName().equalsIgnoreCase("java.util.List")) {
			method = classInfo.getSetter(methodName);
			method.invoke(obj, new ArrayList[] { new ArrayList() });
		}
	}

	/**
	 * 从FORM实例里取某一属性值
	 *
	 * @param obj          Object
	 * @param propertyName String
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public static Object getObjectValue(Object obj, String propertyName) {
		ClassInfo classInfo = ClassInfo.getInstance(obj.getClass());

		try {
			// An unreadable property yields null, the same as a getter that returns null or a
			// getter that throws.
			if (!classInfo.hasReadableProperty(propertyName)) {
				return null;
			}

			Method method = classInfo.getGetter(propertyName);
			return method.invoke(obj);
		} catch (Exception e) {
			log.fatal("getObjectValue（）里出错了：" + e);
		}
		return null;
	}
	
	/**
	 * 将给定的字符串进行ISO到GBK的转换
	 *
	 * @param param String 给定的字符串
	 * @return String 转换后的字符串
	 * @throws UnsupportedEncodingException
	 */
	public static String convertISOToGBK(String param) throws UnsupportedEncodingException {
		return convertISOTo("GBK", param);
	}

	/**
	 * 将给定的字符串进行ISO到给定的某种语言类型的转换
	 *
	 * @param language String 要转换为的语言类型
	 * @param content  String 给定的字符串
	 * @return String 转换后的字符串
	 * @throws UnsupportedEncodingException
	 */
	public static String convertISOTo(String language, String content) throws UnsupportedEncodingException {
		return convertLanguage("iso-8859-1", language, content);
	}

	/**
	 * 将给定的字符串进行某种语言类型到另一种语言类型的转换
	 *
	 * @param from    String 转换前的语言类型
	 * @param to      String 转换后的语言类型
	 * @param content String 给定的字符串
	 * @return String 转换后的字符串
	 * @throws UnsupportedEncodingException
	 */
	public static String convertLanguage(String from, String to, String content) throws UnsupportedEncodingException {
		// Blank input becomes "", never null, and non-blank input is trimmed before it is
		// re-decoded.
		if (StringUtil.isBlank(content)) {
			return "";
		}
		content = content.trim();
		// Reads the string's characters as bytes in the 'from' charset, then decodes those bytes
		// as 'to'.
		return new String(content.getBytes(from), to);
	}

	/**
	 * 判断是否是UTF-8格式
	 *
	 * @param b         byte[]
	 * @param aMaxCount int
	 * @return boolean
	 */
	public static boolean isValidUtf8(byte[] b, int aMaxCount) {
		// Checks at most aMaxCount characters, so a longer array may pass even if invalid bytes
		// come later.
		int lLen = b.length, lCharCount = 0;
		for (int i = 0; i < lLen && lCharCount < aMaxCount; lCharCount++) {
			byte lByte = b[i++];
			if (lByte >= 0) { // 0xxxxxxx
				continue;
			}
			// A lead byte must lie in 0xC0..0xFD; a bare continuation byte 0x80..0xBF fails at
			// once.
			if (lByte < (byte) 0xc0 || lByte > (byte) 0xfd) {
				return false;
			}
			// Counts continuation bytes from the lead byte, e.g. 0xE4 (above 0xE0) needs 2, giving
			// a 3-byte sequence.
			int lCount = lByte >= (byte) 0xfc ? 5
					: lByte >= (byte) 0xf8 ? 4 : lByte >= (byte) 0xf0 ? 3 : lByte >= (byte) 0xe0 ? 2 : 1;
			// here we have (lCount + 1) ones,let's check lCount of them
			for (int j = 0; j < lCount; j++, i++) {
				// A truncated sequence, or a following byte that is not 0x80..0xBF, fails.
				if (i >= lLen || b[i] >= (byte) 0xc0) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * unicode编码转化成汉字编码
	 *
	 * @param unicode String
	 * @return String
	 */
	public static String unicodeToCN(String unicode) {
		if (StringUtil.isBlank(unicode)) {
			return unicode;
		}
		// Turns HTML-escaped "&amp;#" into "&#" first so double-escaped references decode too.
		unicode = unicode.replaceAll("&amp;#", "&#");
		String regEx = "(&#(\\d+);)";
		PatternCompiler compile = new Perl5Compiler();
		try {
			Pattern p = compile.compile(regEx, Perl5Compiler.CASE_INSENSITIVE_MASK);
			PatternMatcherInput input = new PatternMatcherInput(unicode);
			Perl5Matcher pm = new Perl5Matcher();
			MatchResult result = null;
			while (pm.contains(input, p)) {
				result = pm.getMatch();
				// The decimal value is cast to a char, so codes above 65535 wrap; for example
				// &#22996; becomes char 22996.
				char uc = (char) Integer.parseInt(result.group(2));
				// String.replace changes every copy of the matched reference at once.
				unicode = unicode.replace(result.group(1), String.valueOf(uc));
			}
			return unicode;
		} catch (Exception e) {
			log.error(e);
		}
		return unicode;
	}

	/**
	 * 将$***;转换成&#***;从而转换为中文
	 *
	 * @param source String
	 * @return String
	 */
	public static String toCN(String source) {
		if (StringUtil.isBlank(source)) {
			return source;
		}
		// Every '$' becomes "&#", so "$22996;" turns into "&#22996;" before decoding.
		source = source.replace("$", "&#");
		return unicodeToCN(source);

	}

	/**
	 * 简体中文转换为unicode编码
	 *
	 * @param strText String
	 * @param code    String
	 * @return String
	 */
	public static String toUnicode(String strText, String code) {
		char c;
		String strRet = "";
		int intAsc;
		String strHex;
		try {
			// The input is assumed to be ISO-8859-1-decoded text; it is re-decoded in the given
			// charset before escaping.
			strText = new String(strText.getBytes("8859_1"), code);
			for (int i = 0; i < strText.length(); i++) {
				c = strText.charAt(i);
				intAsc = (int) c;
				// Characters up to 128 are copied as-is; higher ones become hex references, e.g.
				// 20013 becomes "&#x4e2d;".
				if (intAsc > 128) {
					strHex = Integer.toHexString(intAsc);
					strRet += "&#x" + strHex + ";";
				} else {
					strRet += c;
				}
			}
		} catch (UnsupportedEncodingException e) {
			log.info(e.toString());
			// An unknown charset name returns null rather than an empty string.
			return null;
		}
		return strRet;
	}

	/**
	 * @param args String[]
	 */
	public static void main(String[] args) {
		System.out.println(unicodeToCN("9003;1;2;&#22996;&#21592;&#29482;"));
	}
}
