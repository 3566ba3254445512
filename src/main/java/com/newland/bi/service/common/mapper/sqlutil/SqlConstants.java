/*
 * Shared string fragments for building SQL text: keywords and join phrases padded with spaces so
 * pieces can be concatenated directly, punctuation such as comma, dot, quote and parentheses, SQL
 * expressions kept as literal text, Java type names, and error messages in English, Chinese or
 * both. Every member is a public static final String, so nothing here is computed at run time.
 */
package com.newland.bi.service.common.mapper.sqlutil;

public class SqlConstants {

	/**
	 * The value is SQL text for Oracle's sysdate, so it only works when spliced into a statement;
	 * bound as a parameter it would arrive as the plain word.
	 */
	public final static String SYSDATE = "sysdate";

	/**
	 * Also SQL text; the to_Date call is evaluated by the database, not by Java.
	 */
	public final static String EXPIRE_TIME = "to_Date('20501231','YYYYMMDDHH24MISS')";

	public final static String SEQ_SEQ_ID = "seq_seq_id";

	public final static String SEQ_PRIV_ID = "seq_priv_id";

	public final static String TO_ALL = "to_";

	public final static String Seq_All = "seq_";

	public final static String Error_Msg_Where = " English: no where condition Chinese: where语句中无任何条件的填入 ";

	public final static String Error_Msg_Set = " English: no set condition Chinese: set语句未填入任何属性值 ";

	public final static String Error_Msg_JoinType = "English: undifined join type Chinese: 未定义的连接类型 ";

	/**
	 * Fully qualified names, as Class.getName() reports them for String and Integer, so they can
	 * be compared with a field's type name.
	 */
	public final static String Class_type_String = "java.lang.String";

	public final static String Class_type_Integer = "java.lang.Integer";

	/**
	 * Unlike the two above, this is a primitive name: Class.getName() gives "long" for long.class
	 * but "java.lang.Long" for the wrapper, so only a primitive long matches.
	 */
	public final static String Class_type_Long = "long";

	/**
	 * Unquoted, so once concatenated it reads as the SQL NULL keyword rather than a string
	 * literal.
	 */
	public static final String Sql_Null_String = "null";

	public final static String Inner_Join = " inner join ";

	public final static String Left_Join = " left outer join ";

	public final static String Right_Join = " right outer join ";

	public final static String Full_Join = " full outer join ";

	public final static String Sql_Select = " Select ";

	public final static String Sql_From = " From ";

	public final static String Sql_Where = " Where ";

	public final static String Sql_Order_By = " Order By ";

	public final static String Sql_Group_By = " Group By ";

	public final static String Select_Error_Msg = "Error: 未创建对象作为基表对象 ";

	public final static String Sql_Spit = " ";

	public final static String Sql_Col_Spit = ",";

	public static final String Sql_Str_Flag = "'";

	public static final String Sql_Col_End = " ;";

	/**
	 * Joins an alias and a column: alias "t" and column "id" give "t.id".
	 */
	public static final String Sql_Nick_Spit = ".";

	public static final String No_Nick_Name = "Error: 未设置基表别名 ";

	public static final String Sql_No_Nick_Name = "Error: 未设置别名 ";

	public static final String No_SelfAdi_Nick_Name = "Error: 未设置自己构建的where条件中关键列的 别名 ";

	public static final String No_Oth_Nick_Name = "Error: 未设置其它表的别名 ";

	public final static String Sql_And = " and ";

	public static final String Sql_On = " on ";

	public static final String Sql_Equ = " = ";

	public static final String No_Select_Col = "Error : 未构建任何Select任何列";

	public static final String No_From_Col = "Error : 未构建任何From语句";

	public static final String No_Sql_Col = "Error : 未构建任何Sql语句";

	public static final String No_Set_Object = "Error: 未构建查询对象";

	public static final String Sql_Lef_Str = " ( ";

	public static final String Sql_Rig_Str = " ) ";

	public static final String Sql_Delete_From = " Delete From ";

	public static final String Delete_Error_Msg = "Error: 未构建Where条件";
	
	public static final String Sql_Update = " Update ";
	
	public static final String Sql_Set = " Set ";
	
	
	public static final String No_Set_Object_Value = "Error: 未设置更新对象的值";
	
	public static final String Update_Error_Msg = "Error : 未构建Where条件";
	
	public static final String Sql_Insert_Into = " Insert Into ";
	
	public static final String Sql_Values = " Values ";
	
	/**
	 * Ends with a colon so a column name can follow it.
	 */
	public static final String Sql_Col_No_Exist = "Error : 当前构建的where条件列不存在 :";
	
	/**
	 * Accessor-name prefixes matching the get/set naming of model classes such as WhereOO.
	 */
	public static final String Om_Get = "get";
	
	public static final String Om_Set = "set";

}
