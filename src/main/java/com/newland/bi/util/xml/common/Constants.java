package com.newland.bi.util.xml.common;

import java.text.SimpleDateFormat;

/**
 * Constants
 * 类描述：各种程序中使用的常量定义。
*/
public class Constants
{

    // 权限平台: 根据模块类型从t_pub_module中获取相关数据作为登录菜单参数
    /** 权限模块类型. */
    public static final int PRIV_MODULE_TYPE = 14;

    /** 权限模块ID起始序号. */
    public static final int PRIV_FUNC_ID_BASE = 14;

    /** 权限模块资源中的url标记(第几个元素对应模块):-1表示没有(非叶子结点),0表示角色,序号对应t_pub_module_param */
    public static final int PRIV_FUNC_ID_URL = 15;

    /** 权限模块状态. */
    public static final int PRIV_STATUS = 1;
    // 权限平台：--END--

    /**
     * 失效时间,天数.
     */
    public static final int EXPIRE_DATES = 120;

    /**
     * 生效时间.
     */
    public static final String INURE_DATE = "to_date('2007-01-01', 'YYYY-MM-DD')";

    /**
     * 失效时间.
     */
    public static final String EXPIRE_DATE = "to_date('2999-12-31', 'YYYY-MM-DD')";

    /**
     * 生效时间.
     */
    public static final String INURE_DATE_STR = "20070101";

    /**
     * 失效时间.
     */
    public static final String EXPIRE_DATE_STR = "29991231";

    /**
     * SQL超时时间单位:缺省300秒.
     */
    public static final int SQL_TIMEOUT_NORMAL = 300;

    /**
     * SQL超时时间单位:最大值1000秒.
     */
    public static final int SQL_TIMEOUT_MAX = 1000;

    /**
     * SQL超时时间单位:最小值20秒.
     */
    public static final int SQL_TIMEOUT_MIN = 20;

    /**
     * 登录或注销重试次数.
     */
    public static final int MAX_REPEAT_CNT = 5;

    /**
     * GBK编码的xml头语句.
     */
    public static final String XML_HEAD_GBK = "<?xml version=\"1.0\" encoding=\"GBK\"?>";

    /**
     * UTF-8编码的xml头语句.
     */
    public static final String XML_HEAD_UTF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    // edt新的xml格式中标志空串的字符串
    /**
     * 空串常量.
     */
    public static final String NULL_VALUE = "-999999";

    /**
     * 登录服务.
     */
    public static final String LOGIN_SVC = "10050300";

    /**
     * 强制登录服务.
     */
    public static final String FORCE_LOGIN_SVC = "10050303";

    /**
     * 注销服务.
     */
    public static final String LOGOUT_SVC = "10050301";

    /**
     * 强制注销服务.
     */
    public static final String FORCE_LOGOUT_SVC = "10050304";

    /**
     * 校验用户服务.
     */
    public static final String CHECK_USER_SVC = "10050305";

    /**
     * 聚众一最大记录数.
     */
    public static final int MAX_PAGE_COUNT = 60000;

    /**
     * 日期格式.
     */
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";

    /**
     * 简单日期格式.
     */
    public static final String DATE_SIMP_FORMAT = "yyyyMMdd";

    /**
     * 日期完整格式.
     */
    public static final String DATE_FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 日期常量.
     */
    public static SimpleDateFormat DF_NORMAL = new SimpleDateFormat(DATE_FORMAT);

    /**
     * 日期常量.
     */
    public static SimpleDateFormat DF_SIMPLE = new SimpleDateFormat(DATE_SIMP_FORMAT);

    /**
     * 日期常量.
     */
    public static SimpleDateFormat DF_FULL = new SimpleDateFormat(DATE_FULL_FORMAT);

    /** 响应成功. */
    public static final String RESPCODE_SUCCESS = "0";

    /** 响应失败. */
    public static final String RESPCODE_ERROR = "1";

    /**
     * 系统名称.
     */
    public static final String SYSTEM_NAME = "bi";

    /**
     * 列分隔符.
     */
    public static final char COL_SEP = '\t';

    /**
     * 行分隔符.
     */
    public static final char ROW_SEP = '\u007f';

    /**
     * 请求属性.
     */
    public static final String REQUEST_ATTR = "";

    /**
     * 数据库执行结果标志:成功.
     */
    public static final String RESULT_SUCCESS = "0";

    /**
     * 数据库执行结果标志:数据库操作失败.
     */
    public static final String RESULT_FALSE = "1";

    /**
     * 业务执行结果标志:业务错误.
     */
    public static final String RESULT_BIZ_ERROR = "1";

    /**
     * 业务执行结果标志:内部操作错误(调用其他服务或调用存储过程).
     */
    public static final String RESULT_INTERNAL_ERROR = "2";

    /**
     * 数据库操作错误码:SQL操作错误.
     */
    public static final String RESULT_SQL_ERROR = "-1";

    /**
     * 数据库操作错误码:系统错误.
     */
    public static final String RESULT_SYS_ERROR = "-2";

    /**
     * 数据库操作错误码:中间件错误.
     */
    public static final String RESULT_MID_ERROR = "-3";

    /**
     * 数据库操作错误码:超时错误.
     */
    public static final String RESULT_OVERTIME_ERROR = "-4";

    /**
     * 数据库操作错误码:数据错误.
     */
    public static final String RESULT_DATA_ERROR = "-5";

    /**
     * 数据库操作错误码:网络错误.
     */
    public static final String RESULT_NET_ERROR = "-6";

    /**
     * 数据库操作错误码:内部接口错误.
     */
    public static final String RESULT_BSSP_ERROR = "-7";

    /**
     * 数据库操作错误码:内存错误.
     */
    public static final String RESULT_MEM_ERROR = "-8";

    /**
     * 数据库操作错误码:未知错误.
     */
    public static final String RESULT_UNKNOWN_ERROR = "-9";

    /**
     * 错误信息:默认.
     */
    public static final String ERROR_MSG_DEFAULT = "操作错误，请与管理员联系！";

    /**
     * 错误信息:数据不完整.
     */
    public static final String ERROR_MSG_DATAFAULT = "提供的数据不完整，造成操作失败！";

    /**
     * 错误信息:没有请求内容.
     */
    public static final String ERROR_NO_REQUEST = "没有找到请求的内容！";

    /**
     * 默认字符编码GBK.
     */
    public static final String DEFAULT_ENCODING = "GBK";

    /**
     * 默认字符编码UTF-8.
     */
    public static final String UTF8_ENCODING = "UTF-8";

    // 操作类型
    /**
     * 操作类型:查询操作.
     */
    public static final String OPER_QUERY = "0";

    /**
     * 操作类型:新增操作.
     */
    public static final String OPER_INSERT = "1";

    /**
     * 操作类型:修改操作.
     */
    public static final String OPER_UPDATE = "2";

    /**
     * 操作类型:删除操作.
     */
    public static final String OPER_DEL = "3";

    // ===== 响应报文报文头标志
    /**
     * 响应报文报文头标志:错误代码.
     */
    public static final String ERROR_CODE = "errorCode";

    /**
     * 表格数据其它标志.
     */
    public static final String OTHER_FLAG = "other_flag";

    /**
     * 数据列表.
     */
    public static final String DATA_LIST = "dataList";

    /**
     * 是否是列表数据.
     */
    public static final String IS_LIST = "reportDataIsList";

    /**
     * 行分隔标志.
     */
    public static final String XTABLE_ROW_FLAG = "0x7f";

    /**
     * 列分隔标志.
     */
    public static final String XTABLE_COLUMN_FLAG = "0x09";

    /**
     * 总记录数.
     */
    public static final String TOTAL_COUNT = "total_count";

    /**
     * 维度参数.
     */
    public static final String DIM_STR = "dim_str";

    /**
     * 需求统计的指标类列.
     */
    public static final String COLUMN_STR = "column_str";

    /**
     * 报表缓存时间.
     */
    public static final int CACHE_TIME = 1;

    /**
     * excel合并报表的服务号.
     */
    public static final String MERGE_EXCEL = "";

    // 集团

    /**
     * 参数in集团默认DM数据库.
     */
    public static final String DM_DB = "market_db";

    /**
     * 集团biShowdb.
     */
    public static final String BI_SHOW = "mgmt20.";

    /**
     * adhoc数据库名称.
     */
    public static final String XJ_ADHOC = "ADHOC.";

    /**
     * dss集团4交易的数据库名称.
     */
    public static final String XJ_XJDSS = "xjdss.";

    /**
     * 本地渠道.
     */
    public static final String XJ_991 = "991";

    /**
     * 自助渠道.
     */
    public static final String XJ_11 = "11";

    /**
     * 网络自助.
     */
    public static final String XJ_12 = "12";

    /**
     * 客户经理终端.
     */
    public static final String XJ_13 = "13";

    /**
     * 网点综合服务终端.
     */
    public static final String XJ_16 = "16";

    /**
     * 外围渠道.
     */
    public static final String XJ_18 = "18";

    /**
     * 夜间交易处理.
     */
    public static final String XJ_19 = "19";

    /**
     * 跨区域通存通兑.
     */
    public static final String XJ_90 = "90";

    /**
     * 批量请求处理-行内.
     */
    public static final String XJ_91 = "91";

    /**
     * 批量代理处理-行内.
     */
    public static final String XJ_92 = "92";

    /**
     * 批量请求处理-外围.
     */
    public static final String XJ_93 = "93";

    /**
     * 批量代理处理-外围.
     */
    public static final String XJ_94 = "94";

    /**
     * 前置机批量处理开始-行内.
     */
    public static final String XJ_95 = "95";

    /**
     * 市民卡折合积分.
     */
    public static final String XJ_96 = "96";

    /**
     * 转账承兑.
     */
    public static final String XJ_97 = "97";

    /**
     * 转账承兑.
     */
    public static final String XJ_98 = "98";

    /**
     * 转账承兑.
     */
    public static final String XJ_99 = "99";

}
