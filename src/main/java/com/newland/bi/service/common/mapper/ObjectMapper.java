/*
 * Generates SQL fragments from a bean's declared fields. The constructor maps each field to a
 * lowercase column name and looks up its public getter and setter. The other methods walk those
 * parallel arrays in the same order and read values through the getters of the wrapped object,
 * building column lists, WHERE conditions, INSERT value lists and SET clauses. Only String,
 * Integer and primitive long fields contribute values, and -999999 counts as no value, so it is
 * rendered as null or skipped. checkSpeKey and checkMapKey call SqlValidator before using their
 * input.
 */
package com.newland.bi.service.common.mapper;

import com.newland.bi.service.common.mapper.sqlutil.SqlValidator;
import com.newland.bi.util.exception.BIException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * 根据对象的属性生成sql片段。
 * 表名默认为类名（不含包名）的小写，列名为属性名的小写。
 */
public class ObjectMapper {
    
    
    //object
    private Object object;
    //class type
    private Class classType;
    //Class 的 name, 不包括包名
    private String className;
    //表名
    private String tableName;
    
    //类属性集合列表
    private String[] tableFieldNames;
    /**
     * Parallel to tableFieldNames: index i of fields, getMethods and setMethods all describe the
     * same declared field.
     */
    private Field[] fields;
    private Method[] getMethods;
    private Method[] setMethods;
    
    /**
     * 建造器
     * @param classType
  	 * @throws Exception
     */
    public ObjectMapper(Class classType) throws Exception {
    	// Needs a public no-argument constructor; the new instance's default field values are what
    	// the value methods then read.
    	this(classType.getConstructor().newInstance());
    }
    
    
    /**
     * 建造器
     * @param object
	 * @throws Exception
     */
    public ObjectMapper(Object object) throws Exception {
        this.object = object;
        this.classType = object.getClass();
        // Keeps the simple class name, so com.example.UserInfo gives className UserInfo and
        // default tableName userinfo.
        int docLocation = classType.getName().lastIndexOf(".");
        this.className = classType.getName().substring(docLocation + 1);
        this.tableName = className.toLowerCase();
        //映射表的列名称
        fields = classType.getDeclaredFields();
        tableFieldNames = new String[fields.length];
        getMethods = new Method[fields.length];
        setMethods = new Method[fields.length];
        for (int i = 0; i < fields.length; i++) {
                // Column names are the field names lowercased: userName becomes username.
                tableFieldNames[i] = fields[i].getName().toLowerCase();
                
                //get 方法
                getMethods[i] = getMethods(fields[i], "get");
                
                //set 方法
                setMethods[i] = getMethods(fields[i], "set");
        }
    }
    
    /**
     * 执行get方法，返回get方法值
     * @param method
     * @return
     * @throws Exception 
     */
    private Object executeGetMethod(Method method) throws Exception {
		// Runs on the wrapped object; a primitive long getter comes back boxed as Long, which the
		// value methods cast and unbox.
		return method.invoke(this.object);
		
	}
    
    /**
     * 获取field对应的get和set方法
     * @param field
     * @param prefix
     * @return
     * @throws Exception 
     */
    private Method getMethods(Field field, String prefix) throws Exception {
    	//方法名称
    	String methodName = prefix;
    	
    	//field name
    	String fieldName = field.getName();
    	//方法名称首字母大写
    	String firstLetter = fieldName.substring(0, 1).toUpperCase();
    	// Field userName gives getUserName and setUserName; the setter is looked up with the
    	// field's own type as its single parameter.
    	methodName += firstLetter + fieldName.substring(1);
    	
		if (prefix.equals("set")) 
			return this.classType.getMethod(methodName, field.getType());
		else 
			return this.classType.getMethod(methodName);
		
    }
    
   
    
    /**
     * 获得表字段名称
     * 多个字段间加','
     */
    public String getObjectColumns() throws Exception {
    	// Fields id and name give "id,name"; no comma follows the last column.
    	StringBuffer sql = new StringBuffer();
    	
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
    		sql.append(this.tableFieldNames[i]);
            if(i != this.tableFieldNames.length - 1) {
            		sql.append(",");
            }
            
	
    	}
    	
    	return sql.toString().toString();
    }
    
 /**
  * 原字段名称被映射后，获取映射了的字段名称，包括未映射字段
  * @param repColMap
  * @return
  * @throws Exception
  */  
    public String getObjectColumns(Map<String, String> repColMap) throws Exception {
    	StringBuffer sql = new StringBuffer();
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
    		//如果此字段在映射表中 
            if (this.checkMapKey(repColMap, this.tableFieldNames[i])) {
            	//根据原字段名称得到映射后的字段名称或为空
            	String tempKey = repColMap.get(this.tableFieldNames[i].toString());
            	if(tempKey != null){
            		sql.append(this.checkSpeKey(tempKey));
            	}else{
            		sql.append("null");
            	}
            	
            } else{             	
            	sql.append(this.tableFieldNames[i]);  
            }

            
            //加上“,” 
            if(i != this.tableFieldNames.length - 1)
            	sql.append(",");    		
    	}
    	return sql.toString().toString();
    }
    
    
    
    /**
     * 检查Key是否在映射的字段中
     * @param repColMap
     * @param  key
     * @return
     * @throws Exception
     */
    public boolean checkMapKey(Map<String, String> repColMap, String key) throws Exception{
		// Compares after trimming both sides; returns false for an empty map or when SqlValidator
		// rejects key.
		Iterator ite =  repColMap.keySet().iterator();
		String keyValue;
		
		while(ite.hasNext()){

    	   keyValue = (String) ite.next();

    	  // key通过SqlValidator校验后再比较
    	  if(SqlValidator.check(key))
    	  	if(key.trim().equals(keyValue.trim()))
            	return true;
		}
		
		return false;
    	
    }
    
    
    /**
     * 根据索引序号获取相应的字段名称
     * @param beginIndex
     * @param endIndex
     * @return
     * @throws Exception
     */
    public String getObjectColumns(int beginIndex, int endIndex) throws Exception {
    	StringBuffer sql = new StringBuffer();
    	
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
    		// Takes indices from beginIndex up to but not including endIndex: columns a,b,c,d with
    		// 1 and 3 give "b,c".
    		if (i < beginIndex || i >= endIndex)
    			continue;
    		
    		sql.append(this.tableFieldNames[i]);
            if(i != endIndex - 1) {
            		sql.append(",");
            }
	
    	}
    	
    	return sql.toString().toString();
    }
 
    
    
    /**
     * 获得带别名前缀的表字段名称
     * 多个字段间加','
     */
    public String getObjectColumns(String selectNick) throws Exception {
    	StringBuffer sql = new StringBuffer();
    	
    	// A null or blank alias throws BIException instead of producing a bare ".column" prefix.
    	if(selectNick == null || selectNick.trim().length() <= 0)
    		throw new BIException("Error: 未设置别名 ");
    	
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
    		// Alias t with columns id and name gives "t.id,t.name".
    		sql.append(selectNick).append(".").append(this.tableFieldNames[i]);
            if(i != this.tableFieldNames.length - 1) {
            		sql.append(",");
            }
	
    	}
    	
    	return sql.toString().toString();
    }
    
    
     /**
     * 获得非空字段的条件，使用" and "进行连接
     */
    public String getObjectValues() throws Exception{
    	StringBuffer sql = new StringBuffer();
        boolean Flag = false;
    	// Skips a null String, a null or -999999 Integer and a -999999 long, so an object with
    	// nothing set yields an empty string; fields of other types are ignored.
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            Field field = fields[i];
            Method getMethod = getMethods[i];
            //field type
			Class fieldType = field.getType();
            
    		if (fieldType.getName().equals("java.lang.String")) {
    			String temp = (String) executeGetMethod(getMethod);
    			if (temp != null) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");
					// checkSpeKey doubles embedded quotes, so O'Neil becomes 'O''Neil'; when
					// SqlValidator rejects the value, its null result is appended as the text
					// null.
					sql.append(tableFieldNames[i]).append(" = ").append(this.checkSpeKey(temp));

           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("java.lang.Integer")) {
    			Integer temp = (Integer) executeGetMethod(getMethod);
    			if (temp != null && !temp.equals(Integer.parseInt("-999999"))) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");
					sql.append(tableFieldNames[i]).append(" = ").append(temp);
           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("long")) {
    			long temp = (Long)executeGetMethod(getMethod);
    			if (temp != Long.parseLong("-999999")) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");
					sql.append(tableFieldNames[i]).append(" = ").append(temp);
           	 		Flag = true;
           	 	}   
    		}

    	}
    	return sql.toString();
    }
    
    
    
    /**
     * 获得带别名前缀的非空字段条件，使用" and "进行连接
     */
    public String getObjectValues(String selectNick) throws Exception{
    	StringBuffer sql = new StringBuffer();
        boolean Flag = false;
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            Field field = fields[i];
            Method getMethod = getMethods[i];
            //field type
			Class fieldType = field.getType();
            
    		if (fieldType.getName().equals("java.lang.String")) {
    			String temp = (String) executeGetMethod(getMethod);
    			if (temp != null) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");

           	 		// Same conditions as getObjectValues, each column prefixed with the alias and
           	 		// a dot, for example t.name = 'a'.
           	 		sql.append(selectNick).append(".").append(tableFieldNames[i]).append(" = ").append(this.checkSpeKey(temp));

           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("java.lang.Integer")) {
    			Integer temp = (Integer) executeGetMethod(getMethod);
    			if (temp != null && !temp.equals(Integer.parseInt("-999999"))) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");

           	 		sql.append(selectNick).append(".").append(tableFieldNames[i]).append(" = ").append(temp);

           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("long")) {
    			long temp = (Long)executeGetMethod(getMethod);
    			if (temp != Long.parseLong("-999999")) {
           	 		if(Flag)
           	 			sql.append(" ").append(" and ").append(" ");

           	 		sql.append(selectNick).append(".").append(tableFieldNames[i]).append(" = ").append(temp);

           	 		Flag = true;
           	 	}   
    		}

    	}
    	return sql.toString();
    }
    
    /**
     * 获取对象值，使用","进行分割
     * 注意事项： 
     * 空属性为null
     * sysdate,seq_ ,to_ 开头的不加引号
     */
    public String getObjectPropertysSql() throws Exception {
    	StringBuffer sql = new StringBuffer();
    	// Writes one entry per field in column order, so the result pairs with getObjectColumns()
    	// in an INSERT. Null and -999999 become null: id 5, name a and age -999999 give
    	// "5,'a',null". A field of any other type adds no value but still gets its comma.
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            Field field = fields[i];
            Method getMethod = getMethods[i];
            //field type
			Class fieldType = field.getType();
            
    		if (fieldType.getName().equals("java.lang.String")) {
    			String temp = (String) executeGetMethod(getMethod);
    			if (temp != null)       		
    				sql.append(this.checkSpeKey(temp));

    			else 
    				sql.append("null");    			
    		}
    		if (fieldType.getName().equals("java.lang.Integer")) {
    			Integer temp = (Integer) executeGetMethod(getMethod);
    			if (temp != null) {
    				if(temp.equals(Integer.parseInt("-999999")))
    	    			sql.append("null");
    				else
    	    			sql.append(temp);
    			}
    			else 
    				sql.append("null");
    		}
    		if (fieldType.getName().equals("long")) {
       			long temp = (Long)executeGetMethod(getMethod);
    			if (temp != Long.parseLong("-999999")) {
    				
    	    			sql.append(temp);  			
    			}
    			else 
    				sql.append("null");
    		}
    		//加逗号
            if(i != this.tableFieldNames.length - 1)
            	sql.append(",");
    	}
    	
    	return sql.toString();
    }
    
    /**
	 * 根据对象生成sql的set子句
	 * 
	 * @return
	 * @throws Exception
	 */
    public String getSetSqlObject() throws Exception{
    	StringBuffer sql = new StringBuffer();
        boolean Flag = false;
    	// Same skipping rules as getObjectValues, but joined by commas for an UPDATE SET clause,
    	// e.g. "name = 'a',age = 3"; empty when nothing is set.
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            Field field = fields[i];
            Method getMethod = getMethods[i];
            //field type
			Class fieldType = field.getType();
            
    		if (fieldType.getName().equals("java.lang.String")) {
    			String temp = (String) executeGetMethod(getMethod);
    			if (temp != null) {
           	 		if(Flag)
           	 			sql.append(",");

					sql.append(tableFieldNames[i]).append(" = ").append(this.checkSpeKey(temp));

           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("java.lang.Integer")) {
    			Integer temp = (Integer) executeGetMethod(getMethod);
    			if (temp != null && !temp.equals(Integer.parseInt("-999999"))) {
           	 		if(Flag)
           	 			sql.append(",");
					sql.append(tableFieldNames[i]).append(" = ").append(temp);
           	 		Flag = true;
           	 	}   
    		}
    		if (fieldType.getName().equals("long")) {
    			long temp = (Long)executeGetMethod(getMethod);
    			if (temp != Long.parseLong("-999999")) {
           	 		if(Flag)
           	 			sql.append(",");
					sql.append(tableFieldNames[i]).append(" = ").append(temp);
           	 		Flag = true;
           	 	}   
    		}
    	}
    	
    	return sql.toString();
    }
 
    
     
    /**
     *检查字段是否为String类型属性中的字段 
     * @param fieldstr
     * @return
     */
    public boolean checkFields(String fieldstr) throws Exception{
    	// Strips any alias prefix, then trims and lowercases the input and compares it with the
    	// raw names of String fields only: "t.Name " matches a String field named name.
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            Field field = fields[i];
            //field type
			Class fieldType = field.getType();
            
    		if (fieldType.getName().equals("java.lang.String")) {
    			String temp = field.getName();
    			//去掉别名前缀后比较
    			if(fieldstr.substring(fieldstr.lastIndexOf(".") + 1).trim().toLowerCase().equals(temp))
    				return true;	
    		}

    	}
    	
    	return false;
    }
    
    
    /**
     *检查字段是否为属性中的字段 
     * @param colname
     * @return
     */
    public boolean checkCol(String colname) throws Exception{
    	boolean Flag = false;
    	String tempColname = colname;
    	
    	for (int i = 0; i < this.tableFieldNames.length; i++) {
            
    		// Drops an alias prefix and compares the trimmed rest with the lowercase column names
    		// of fields of any type: "a.id" matches column id.
    		if (colname.contains(".")) {
    			tempColname = colname.substring(colname.lastIndexOf(".") + 1);
    		}
    		if(tempColname.trim().equals(this.tableFieldNames[i])){
    			Flag = true;
    			return true;
    		}

    	}
    	
    	return Flag;
    }
    
    
    /**
     * 检查key是否为特殊值
     * 特殊值包括 sysdate，以to_开始方法，以seq_开始
     * @param key
     * @return String strKey
     */
   public String checkSpeKey(String key) throws Exception{
    	String strKey = null;

    	// key通过SqlValidator校验后才生成值
    	if(SqlValidator.check(key)){
	    	// sysdate, and values starting with to_ or seq_, are emitted unquoted exactly as
	    	// given, so they run as SQL expressions. -999999 becomes null, and anything else is
	    	// wrapped in single quotes with each quote doubled.
	    	if(key.trim().equals("sysdate") ||key.trim().startsWith("to_") || key.trim().startsWith("seq_"))
	    		strKey = key;
	    	else if(key.trim().equals("-999999"))    		
	    		strKey = "null";
	    	else 
	    		strKey = "'" + key.replace("'", "''") + "'";
    	}

    	return strKey;
    }

	public static void main(String[] args) throws Exception {

	}

	
	/**
	 * Defaults to the lowercase simple class name; setTableName replaces it.
	 */
	public String getTableName() {
		return tableName;
	}


	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
