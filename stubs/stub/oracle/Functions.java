package stub.oracle;

import java.math.BigDecimal;

/**
 * 替身: Oracle 内置函数在 H2 中没有的部分, 由 bi.sql 以 CREATE ALIAS 注册。
 * 只做本项目 SQL 用到的形式。
 */
public class Functions {

    /**
     * Oracle TO_NUMBER(char): 数字串转为数值, 空值返回 null
     */
    public static BigDecimal toNumber(String value) {
        return value == null || value.trim().length() == 0 ? null : new BigDecimal(value.trim());
    }
}
