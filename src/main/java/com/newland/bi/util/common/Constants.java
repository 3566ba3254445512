/*
 * Holds the shared constants for the BI service, plus a few public static fields that can be
 * changed at runtime. The groups cover service and transaction codes carried in XML messages,
 * result codes and error texts, date patterns with ready-made formatters, and row and column
 * separators. They also cover condition operators, period codes, template categories, dimension
 * ids, result-map keys, and fixed connection settings. Nothing here runs logic: callers compare
 * against these values or build strings from them, so changing a value changes the contract with
 * every message, table or page that uses it. Several names share one value, for example "1" and
 * "14010000", so a value received at runtime cannot always be traced back to a single name.
 */
package com.newland.bi.util.common;

import java.text.SimpleDateFormat;

/**
 * Every member is static, so the class is used by name and never needs an instance.
 */
public class Constants {

    /**
     * This field is public, static and not final, and it starts as false. Any caller can reassign
     * it, and the new value is then seen by all later readers in the same class loader.
     */
    public static boolean IS_COMPRESSED = false;
    /**
     * 功能模块类型
     */
    public static final int PRIV_MODULE_TYPE = 14;
    /**
     * cognos功能
     */
    public static final int PRIV_FUNC_ID_BASE = 14;
    /**
     * url地址
     */
    public static final int PRIV_FUNC_ID_URL = 15;
    /**
     * 权限状态
     */
    public static final int PRIV_STATUS = 1;

    /**
     * 权限过期时间
     */
    public static final int EXPIRE_DATES = 120;
    /**
     * 生效时间
     */
    public static final String INURE_DATE = "to_date('2007-01-01', 'YYYY-MM-DD')";
    /**
     * 失效时间
     */
    public static final String EXPIRE_DATE = "to_date('2999-12-31', 'YYYY-MM-DD')";
    /**
     * 权限生效时间
     */
    public static final String INURE_DATE_STR = "20070101";
    /**
     * 权限失效时间
     */
    public static final String EXPIRE_DATE_STR = "29991231";
    /**
     * 正常查询超时时间
     */
    public static final int SQL_TIMEOUT_NORMAL = 1000;
    /**
     * 查询超长超时时间
     */
    public static final int SQL_TIMEOUT_MAX = 2000;
    /**
     * 查询超短失效时间
     */
    public static final int SQL_TIMEOUT_MIN = 100;
    /**
     * 最大重发数
     */
    public static final int MAX_REPEAT_CNT = 5;

    /**
     * XML报文头（GBK）
     */
    public static final String XML_HEAD_GBK = "<?xml version=\"1.0\" encoding=\"GBK\"?>";
    /**
     * XML报文头（UTF-8）
     */
    public static final String XML_HEAD_UTF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    /**
     * bi_kpi_result表，null值转换
     */
    public static final String NULL_VALUE = "-999999";
    /**
     * 服务器URL
     */
    public static final String SVR_URL = "http://localhost:8080/biservice/biservice";
    /**
     * BI的token服务码
     */
    public static final String LOGIN_SVC = "10050300";
    /**
     * BI的token强制登陆服务码
     */
    public static final String FORCE_LOGIN_SVC = "10050303";
    /**
     * BI的token注销服务码
     */
    public static final String LOGOUT_SVC = "10050301";
    /**
     * BI的token强制注销服务码
     */
    public static final String FORCE_LOGOUT_SVC = "10050304";
    /**
     * BI的token校验服务码
     */
    public static final String CHECK_USER_SVC = "10050305";
    /**
     * COGNOS凭证创建服务码
     */
    public static final String COGNOS_CREATE = "10030001";
    /**
     * COGNOS凭证修改服务码
     */
    public static final String COGNOS_MODIFY = "10030203";
    /**
     * COGNOS凭证删除服务码
     */
    public static final String COGNOS_DELETE = "10030101";


    /*分页查询相关开始*/
    public static final int MAX_PAGE_COUNT = 60000;
    /*分页查询相关结束*/


    /**
     * 日期格式
     */
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    /**
     * This pattern gives an eight-character day, for example 20070101, the same form as
     * INURE_DATE_STR. It backs DF_SIMPLE.
     */
    public static final String DATE_SIMP_FORMAT = "yyyyMMdd";
    /**
     * This pattern adds separators, so midnight on 1 Jan 2007 becomes 2007-01-01 00:00:00. Parsing
     * with DF_FULL needs those dashes and colons to be present.
     */
    public static final String DATE_FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * This pattern gives six characters, for example 200701. Unlike the three patterns above it,
     * it has no shared formatter below, so callers must create their own.
     */
    public static final String DATE_MONTH_FORMAT = "yyyyMM";
    
    /**
     * Each formatter is built once when the class loads and then shared by every caller. This one
     * turns midnight on 1 Jan 2007 into the 14-character string 20070101000000.
     */
    public static SimpleDateFormat DF_NORMAL = new SimpleDateFormat(DATE_FORMAT);
    /**
     * Its output has the same eight-digit form as INURE_DATE_STR and EXPIRE_DATE_STR. Because
     * yyyyMMdd sorts in date order, such strings can be compared as plain text, for example
     * "20070101" compared with "29991231".
     */
    public static SimpleDateFormat DF_SIMPLE = new SimpleDateFormat(DATE_SIMP_FORMAT);
    /**
     * This is the only shared formatter whose output contains spaces and separators. Do not use it
     * to build keys that are compared with the compact forms.
     */
    public static SimpleDateFormat DF_FULL = new SimpleDateFormat(DATE_FULL_FORMAT);

    /**
     * 交易返回码
     */
    public static final String RESPCODE_SUCCESS = "0";
    /**
     * These two values, "0" and "1", appear again as RESULT_SUCCESS and RESULT_FALSE.
     * RESULT_BIZ_ERROR is also "1", so a "1" alone cannot say which of these names produced it.
     */
    public static final String RESPCODE_ERROR = "1";

    /**
     * 登陆返回码
     */
    public static final String LOGIN_CODE = "0000";

    /**
     * 数据库连接配置文件
     */
    public static final String DBFILE = "/resources/config/bi_db.xml";

    /**
     * BI 系统名称
     */
    public static final String SYSTEM_NAME = "bi";


    /**
     * 分隔符
     */
    public static final char COL_SEP = 0x09;
    /**
     * The row separator is the DEL character (0x7F), and COL_SEP is the tab character (0x09). Data
     * that itself contains a tab or a DEL would split in the wrong places.
     */
    public static final char ROW_SEP = 0x7F;

    public static final String REQUEST_ATTR = "";

    /*=========================结果码 BEGIN===================================*/

    /**
     * 交易成功
     */
    public static final String RESULT_SUCCESS = "0";

    /**
     * 交易返回错误
     */
    public static final String RESULT_FALSE = "1";

    /**
     * 业务错误
     */
    public static final String RESULT_BIZ_ERROR = "1";

    /**
     * 内部错误
     */
    public static final String RESULT_INTERNAL_ERROR = "2";

    /**
     * SQL错误
     */
    public static final String RESULT_SQL_ERROR = "-1";

    /**
     * 系统错误
     */
    public static final String RESULT_SYS_ERROR = "-2";

    /**
     * 中间件错误
     */
    public static final String RESULT_MID_ERROR = "-3";

    /**
     * 超时错误
     */
    public static final String RESULT_OVERTIME_ERROR = "-4";

    /**
     * 数据内容错误
     */
    public static final String RESULT_DATA_ERROR = "-5";

    /**
     * 通讯错误
     */
    public static final String RESULT_NET_ERROR = "-6";

    /**
     * BOSS错误
     */
    public static final String RESULT_BSSP_ERROR = "-7";

    /**
     * 内存错误
     */
    public static final String RESULT_MEM_ERROR = "-8";

    /**
     * 未知错误
     */
    public static final String RESULT_UNKNOWN_ERROR = "-9";

    /*=========================结果码 END===================================*/

    /*=========================错误信息 BEGIN================================*/

    /**
     * 默认错误
     */
    public static final String ERROR_MSG_DEFAULT = "操作错误，请与管理员联系！";

    /**
     * 数据提供方错误
     */
    public static final String ERROR_MSG_DATAFAULT = "提供的数据不完整，造成操作失败！";

    /**
     * 无请求内容错误
     */
    public static final String ERROR_NO_REQUEST = "没有找到请求的内容！";

    /*=========================错误信息 END================================*/

    /*=========================编码 BEGIN===================================*/

    /**
     * DEFAULT编码
     */
    public static final String DEFAULT_ENCODING = "GBK";

    /**
     * This is the alternative to DEFAULT_ENCODING, which is GBK. When you pick an encoding, use
     * the XML header that declares the same one: XML_HEAD_GBK or XML_HEAD_UTF.
     */
    public static final String UTF8_ENCODING = "UTF-8";

    /*=========================编码 END===================================*/

    /*=======数据操作类型===========*/

    public static final String OPER_QUERY = "0";
    /**
     * Operation codes are strings rather than ints, running from "0" for query to "3" for delete.
     * Compare them with equals, not ==.
     */
    public static final String OPER_INSERT = "1";
    public static final String OPER_UPDATE = "2";
    public static final String OPER_DEL = "3";

    /*=========XML配置文件交易类型开始==========*/
    /* 交易类型 */
    public static final String REQTYPE_COMMON = "501";
    /**
     * Request types are the consecutive strings "501" to "505", starting with REQTYPE_COMMON. Any
     * new type placed between them would clash with an existing code.
     */
    public static final String REQTYPE_SIGN = "502";
    public static final String REQTYPE_CFG = "503";
    public static final String REQTYPE_BIZ = "504";
    public static final String REQTYPE_OTHER = "505";
    /*=========XML配置文件交易类型结束==========*/

    /*=========XML配置文件开始==========*/

    /* 协议版本号 */
    public static final String P_VER = "010";
    /* 全文件 */
    public static final String P_FILE_FULL = "F";
    /* 数据文件 */
    public static final String P_FILE_DATA = "D";

    /* 营销市场 */
    public static final String MI_SM = "10";
    /* 财务市场 */
    public static final String MI_FM = "11";
    /* 客户市场 */
    public static final String MI_KM = "12";
    /* 客服市场 */
    public static final String MI_CM = "13";
    /* 家庭营销场 */
    public static final String MI_FS = "14";
    /* 集团客户市场 */
    public static final String MI_QR = "15";
    /* 专项奖罚 */
    public static final String MI_BF = "16";
    /* 用户业务分析 */
    public static final String MI_AS = "17";
    /* 渠道体系 */
    public static final String MI_QM = "18";
    /* 多媒体彩铃 */
    public static final String MI_MP = "19";
    /* 无线市场 */
    public static final String MI_WM = "20";
    /* 积分国情 */
    public static final String MI_IG = "21";
    /* K币市场 */
    public static final String MI_KB = "24";

    /* 报表类型 */
    public static final String RS_SM = "601010";
    /**
     * Each report type is "6010" followed by the two-digit code of the matching MI_ market. For
     * example, MI_FM "11" gives RS_FM "601011". When you add a market, add its RS_ code in the
     * same form.
     */
    public static final String RS_FM = "601011";
    public static final String RS_KM = "601012";
    public static final String RS_CM = "601013";
    public static final String RS_FS = "601014";
    public static final String RS_QR = "601015";
    public static final String RS_BF = "601016";
    public static final String RS_AS = "601017";
    public static final String RS_QM = "601018";
    public static final String RS_MP = "601019";
    public static final String RS_WM = "601020";
    public static final String RS_IG = "601021";
    /**
     * This follows the same rule with market code "24". Market codes "22" and "23" have no MI_ or
     * RS_ entry here.
     */
    public static final String RS_KB = "601024";

    /* 老营帐首页报表ID */
    public static final String RS_FIRST_BASS = "701000";
    /* 结帐收入明细展示 */
    public static final String RS_BILLING = "701101";
    /* 业务收入展示 */
    public static final String RS_BUSINESS = "701102";
    /* 计费收入展示 */
    public static final String RS_ACCOUNTING = "701103";
    /* 集团业务分析 */
    public static final String RS_GROUP_SYS = "701104";
    /* 大客户 */
    public static final String RS_VIP_SYS = "701105";
    /* 社会渠道 */
    public static final String RS_CHANNEL = "701106";
    /* 校园市场拓展 */
    public static final String RS_CUSTOMER = "701201";
    /* Out电销 */
    public static final String RS_OUT_CALL = "701202";
    /* 彩铃业务分析 */
    public static final String RS_COLOR_BELL = "701301";
    /* 融合工单分析 */
    public static final String RS_DSMP = "701401";
    /* 退化分析 */
    public static final String RS_NMC = "701501";


    /* 系统标签报表类型 */
    /* 系统首页报表 */
    public static final String RS_SYS_FZ = "700101";
    /* 电销管家 */
    public static final String RS_SYS_XM = "700102";
    /* 任务视图 */
    public static final String RS_SYS_ND = "700103";
    /* 预警中心 */
    public static final String RS_SYS_PT = "700104";
    /* 我的群组 */
    public static final String RS_SYS_QZ = "700105";
    /* 我的指标 */
    public static final String RS_SYS_ZZ = "700106";
    /* 套餐联谊 */
    public static final String RS_SYS_LY = "700107";
    /* 校园市场 */
    public static final String RS_SYS_SM = "700108";
    /* 增选新模块 */
    public static final String RS_SYS_NP = "700109";

    /**
     * 新增报表类型
     */
    /* 指标数据查询 */
    public static final String RT_KPILIST = "12050303";

    /* 维数相关查询 */
    public static final String RT_KPIDETAIL = "12050300";

    /* 维数相关查询 */
    public static final String RT_KPI_S_LIST = "11040300";

    /**
     * 告警指标相关操作
     */
    /* 保存指标选项 */
    public static final String RT_SAVE_KPIOPTION = "12050200";
    /* 获得较上期、同环比基本数据 */
    public static final String RT_KPIOPTION = "12050301";
    /* 播报详情 */
    public static final String RT_KPI_MSG = "12050305";

    /**
     * 用户监控相关操作
     */
    /* 查询用户监控 */
    public static final String RT_QRY_KPI_MSG = "12070300";
    /* 添加用户监控 */
    public static final String RT_ADD_KPI_MSG = "12070000";
    /* 修改用户监控 */
    public static final String RT_MODI_KPI_MSG = "12070200";
    /* 删除用户监控 */
    public static final String RT_DEL_KPI_MSG = "12070100";

    /* 发送短信 */
    public static final String RT_SEND_SMS = "11050000";
    /* 发送彩信 */
    public static final String RT_SEND_MMS = "11050001";
    /* 发送Email */
    public static final String RT_SEND_MAIL = "11050002";
    /* 维度下拉树 */
    public static final String RT_DIM_DATA = "12050309";
    /* 较上期、同环比选项 */
    public static final String RT_OPTION_DATA = "12050301";
    /* 保存较上期、同环比选项 */
    public static final String RT_SAVE_OPTION = "12050200";
    /* 地域、品牌选项 */
    public static final String RT_DIMDETAIL = "12030300";

    /**
     * 权限相关
     */
    /* 测试码 */
    public static final String RT_TEST = "30000000";
    /* 查询权限 */
    public static final String RT_QRY_AUTH = "10070400";
    /* 添加权限 */
    public static final String RT_ADD_AUTH = "10070500";
    /* 添加权限资源 */
    public static final String RT_ADD_RESU = "10070600";

    /**
     * 工作台相关
     */
    /* 查询工作台菜单 */
    public static final String RT_QRY_MENU = "11010300";
    /* 查询工作台报表 */
    public static final String RT_QRY_RELA = "11040300";
    /* 移动工作台报表 */
    public static final String RT_MOD_RELA = "14020200";
    /* 删除工作台报表 */
    public static final String RT_DEL_RELA = "11040100";
    /* 上传图片 */
    public static final String RT_FILE_UPLOAD = "14010000";
    /* 下载图片 */
    public static final String RT_FILE_DOWNLOAD = "14010300";
    /* 添加用户快捷 */
    public static final String RT_ADD_QR = "15010000";
    /* 修改用户快捷 */
    public static final String RT_MOD_QR = "15010200";
    /* 删除报表 */
    public static final String RT_DEL_RPT = "14020100";
    /* 创建报表 */
    public static final String RT_ADD_FR = "14010000";
    /* 创建目录 */
    public static final String RT_ADD_DIR = "14020000";

    /**
     * COGNOS凭证相关
     */
    /* 查询凭证 */
    public static final String RT_QRY_COGNOS = "13010300";
    /* 创建凭证 */
    public static final String RT_ADD_COGNOS = "13010000";
    /* 修改凭证 */
    public static final String RT_MOD_COGNOS = "13010200";
    /* 删除凭证 */
    public static final String RT_DEL_COGNOS = "13010100";
    /* 高级查询 */
    public static final String RT_ADV_QRY = "15020000";

    /**
     * 综合查询
     */
    /* 指标查询 */
    public static final String KPI_QRY = "16020000";
    /* 条件查询 */
    public static final String KPI_QRY_CONDITION = "16020100";
    /* 地域查询 */
    public static final String KPI_QRY_AREA = "16020200";
    /* 品牌查询 */
    public static final String KPI_QRY_BRAND = "16020300";

    /* 添加收藏 */
    public static final String RT_ADD_FAV = "11020000";
    /* 删除收藏 */
    public static final String RT_DEL_FAV = "11020100";
    /* 查询收藏夹 */
    public static final String RT_QRY_FAV = "11020300";


    /* 添加工作台菜单 */
    public static final String RT_ADD_FM_MENU = "11010000";
    /* 删除工作台菜单 */
    public static final String RT_DEL_FM_MENU = "11010100";
    /* 修改工作台菜单 */
    public static final String RT_MODI_FM_MENU = "11010200";
    /* 查询工作台菜单 */
    public static final String RT_QRY_FM_MENU = "11010300";

    /**
     * KPI group codes share the 1208 prefix and use the same third pair of digits as the other
     * code sets in this class: 03 for query, 00 for add and 02 for modify. For example, the user
     * monitor set uses 12070300, 12070000 and 12070200, and 12070100 for delete.
     */
    public static final String RT_QRY_KPI_GROUP = "12080300";
    /* 添加指标群组 */
    public static final String RT_ADD_KPI_GROUP = "12080000";
    /* 修改指标群组 */
    public static final String RT_MOD_KPI_GROUP = "12080200";
    /*=========XML配置文件结束==========*/

    /*=========条件定义 BEGIN==========*/
    public static final int OP_EQ = 1; //等于
    /**
     * Operator codes run from 1 to 8 without gaps. A stored code outside that range matches none
     * of these names.
     */
    public static final int OP_NE = 2; //不等于
    public static final int OP_GT = 3; //大于
    public static final int OP_GE = 4; //大于等于
    public static final int OP_LT = 5; //小于
    public static final int OP_LE = 6; //小于等于
    /**
     * OP_BE is the only operator that needs two bounds, a lower one and an upper one. Code
     * handling it cannot read just one value the way it does for OP_GT.
     */
    public static final int OP_BE = 7;//大于某个值又小于某个值
    public static final int OP_IN = 8;//在 。。。里面
    /*=========条件定义 END==========*/

    /*=========周期定义 BEGIN==========*/
    public static final int CIRCLE_DAY = 1; //日
    /**
     * Period values are codes, not lengths: a week is 2, not 7.
     */
    public static final int CIRCLE_WEEK = 2; //周
    public static final int CIRCLE_TENDAY = 3; //旬
    public static final int CIRCLE_UP_MONTH = 4; //上半月
    public static final int CIRCLE_DOWN_MONTH = 5; //下半月
    /**
     * The codes jump from 5 to 11 for month and to 21 for year. A check such as value <=
     * CIRCLE_DOWN_MONTH therefore picks out exactly the periods shorter than a month.
     */
    public static final int CIRCLE_MONTH = 11;//月
    public static final int CIRCLE_YEAR = 21; //年
    /*=========周期定义 END==========*/

    /**
     * 模版分类
     */
    public static final String TP0_EXAM = "201";
    /**
     * Top-level template categories are the strings "201" to "203".
     */
    public static final String TP0_HOT = "202";
    public static final String TP0_SEC = "203";

    /**
     * Second-level categories are single-digit strings. TP1_INCOME "1" and TP2_INCOME "103" are
     * both labelled income but sit at different levels, so compare a value only with the constants
     * of its own level.
     */
    public static final String TP1_INCOME = "1";        // 收入
    public static final String TP1_SCALE = "2";        // 经营规模
    public static final String TP1_MARKET = "3";        // 市场份额
    public static final String TP1_BRAND = "4";        // 品牌价值
    public static final String TP1_STOP = "5";        // 非正常
    public static final String TP1_DATA = "6";        // 基础数据
    public static final String TP1_GROUP = "7";         // 战略客户--集团业务

    /**
     * Third-level categories are the strings "101" to "105". They overlap the TP0_ range ("201" to
     * "203") in length, but not in value.
     */
    public static final String TP2_USER = "101";        // 用户
    public static final String TP2_BIZ = "102";        // 业务
    public static final String TP2_INCOME = "103";        // 收入
    public static final String TP2_CAL = "104";        // 计算类
    public static final String TP2_OTHER = "105";        // 其他

    /**
     * Dimension ids run without gaps from 9000 to 9018 and then jump to 9022. No names are defined
     * for 9019 to 9021.
     */
    public static final int DIM_DATE = 9000; //日期
    public static final int DIM_ORG = 9001; //组织机构
    public static final int DIM_DEPT = 9002; //部门
    public static final int DIM_COUNTY = 9003; //县
    public static final int DIM_CITY = 9004; //地市
    public static final int DIM_TOWN = 9005; //乡镇
    public static final int DIM_BRAND = 9006; //品牌
    public static final int DIM_SECT = 9007; //板块
    public static final int DIM_USER_STATUS = 9008; //在网状态
    /**
     * DIM_ONLINE (9009) and DIM_COMBO (9017) carry the same trailing label but are different ids.
     * Choose between them by number, not by label.
     */
    public static final int DIM_ONLINE = 9009; //套餐
    public static final int DIM_PAY_AMT_LEV = 9010; //缴费额度
    public static final int DIM_BONUS_AMT_LEV = 9011; //积分额度
    public static final int DIM_CONSU_AMT_LEV = 9012; //消费额度
    public static final int DIM_OWING_AMT_LEV = 9013; //欠费额度
    public static final int DIM_OWING_DUR = 9014; //欠费时长
    public static final int DIM_DEBT_DUR = 9015; //欠停时长
    public static final int DIM_BONUS_TYPE = 9016; //积分类型
    public static final int DIM_COMBO = 9017; //套餐
    public static final int DIM_DOWNLOAD_WAY = 9018; //考核内容
    /**
     * This is the only dimension id outside the 9000 to 9018 run.
     */
    public static final int DIM_MONTH_DAY = 9022; //月日报

    /**
     * These FTP settings are compiled into the class. Changing the host or the login means
     * rebuilding, unlike values such as ConstantsVar.BI_SHOW that are read through
     * ParameterConfig.
     */
    public static final String FTP_IP = "10.46.35.85";
    /**
     * 21 is the standard FTP control port.
     */
    public static final int FTP_PORT = 21;
    public static final String FTP_USERNAME = "ftpuser";
    public static final String FTP_PASSWORD = "CHANGE_ME";
    /**
     * The path ends with a slash, so a file name can be appended directly to form a full remote
     * path.
     */
    public static final String FTP_FIL_PATH = "/home/bassftp/";


    /* XTABLE前台Jquery表格开始 */
    public static final String XTABLE_ROW_FLAG = "0x7f";//表格行分割符
    /**
     * This holds the four-character text "0x09", not the tab character. Splitting on this string
     * will not match a tab in the data, which is what COL_SEP is for, and XTABLE_ROW_FLAG works
     * the same way with "0x7f".
     */
    public static final String XTABLE_COLUMN_FLAG = "0x09";//表格列分割符
    /* XTABLE前台Jquery表格结束 */

    /**
     * 加密开关
     */
    public static final boolean IS_ENCODE = false;


    /*=========XML业务处理开始==========*/
    /**
     * 查询XML的SVC_CONT NODE名称
     */
    public static final String XML_NODE_SVC_CONT = "svc_cont";
    /**
     * This is the element name for each result row inside the svc_cont node.
     */
    public static final String XML_NODE_ROW = "row";
    /**
     * This XPath finds a svc_cont child of any content element at any depth. Its last step has to
     * match XML_NODE_SVC_CONT.
     */
    public static final String XML_PATH_SVC_CONT = "//content/svc_cont";


    /**
     * These flags tell a single-record response ("0") apart from a multi-row response ("1").
     */
    public static final String XML_RESP_BEAN = "0";
    public static final String XML_RESP_LIST = "1";

    /**
     * The result-map keys below are exact, case-sensitive strings, so look them up only through
     * these constants.
     */
    public static final String MAP_KEY_FLAG = "flag";
    public static final String MAP_KEY_ERRCODE = "errcode";
    public static final String MAP_KEY_ERRMSG = "errmsg";
    public static final String MAP_KEY_RESP_BEAN = "respBean";
    public static final String MAP_KEY_RESP_LIST = "rowList";
    public static final String MAP_KEY_PROC_PARAM = "proc_param";
    public static final String MAP_KEY_PROC_PARAM_TYPE = "proc_param_type";
    public static final String MAP_KEY_PROC_PARAM_TYPE_IN = "proc_param_type_in";
    public static final String MAP_KEY_PROC_PARAM_TYPE_OUT = "proc_param_type_out";
    /**
     * The text "errorCode" differs from MAP_KEY_ERRCODE ("errcode") in both spelling and case. The
     * two keys therefore refer to separate map entries.
     */
    public static final String ERROR_CODE = "errorCode";
    public static final String OTHER_FLAG = "other_flag";       //其他服务标识
    public static final String DATA_LIST = "dataList";          //数据结果集
    public static final String IS_LIST = "reportDataIsList";    //标志dataList是不是报表的数值
    /**
     * This key and EXPORT_METHOD name a class and a method for asynchronous export. A method name
     * on its own does not point to a target.
     */
    public static final String EXPORT_CLASS = "export_class";   //导出异步处理类名key
    public static final String EXPORT_METHOD = "export_method"; //导出异步处理方法名key
    public static final String TOTAL_COUNT = "total_count";
 
    /**
     * The prefix ends with a dot, so appending a table name gives a schema-qualified name such as
     * bishow.some_table. ConstantsVar.BI_SHOW holds a value read from configuration under a
     * similar name.
     */
    public static final String BI_SHOW = "bishow.";            //BISHOW表前缀
    public static final String DIM_STR = "dim_str";             //维度链路
    public static final String COLUMN_STR = "column_str";      //行列链路


    /**
     * The unit is minutes, so 1 keeps a cached entry for one minute.
     */
    public static final int CACHE_TIME = 1;                     //分钟级缓存时间

    /**
     * 合并excel中的字段(为空表示不合,空字符串隔开)
     */
    public static final String MERGE_EXCEL = "";

    /**
     * Unlike BI_SHOW, this is a bare name with no trailing dot.
     */
    public static final String DM_DB = "market_db";
    
    /**
     * This endpoint is fixed at compile time, like SVR_URL. Pointing it at another host needs a
     * rebuild.
     */
    public static final String BOSS_SERVER_ADDRESS="http://10.46.34.232/fcgi-bin/UIG_SFC_186";
    /*=========XML业务处理结束==========*/
    /** 新版分页导出配置 **/
    public static final String SPLIT_PAGE_COUNT = "07.007";
    /**
     * The leading zeros matter: "008" and "8" are different strings.
     */
    public static final String SPLIT_PAGE_EXPORT = "008";
}
