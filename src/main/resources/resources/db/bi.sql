-- BI 库的建表与初始数据(H2, Oracle 模式, 代替 Oracle 服务器)
-- 每个新连接都会执行本脚本: 建表用 IF NOT EXISTS, 初始数据只在表为空时插入

-- MONTH 在 Oracle 中可作列名(mms_operation.month)
SET NON_KEYWORDS MONTH;

CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR "stub.oracle.Functions.toNumber";
CREATE ALIAS IF NOT EXISTS MD5_ENCRYPT FOR "com.newland.bi.util.common.md5.encrypt";
CREATE ALIAS IF NOT EXISTS PSW_ENCRYPT FOR "com.newland.bi.util.common.PswEncrypt.MD5PswEncrypt";
CREATE ALIAS IF NOT EXISTS SP_SMS_SENDER FOR "stub.oracle.Procedures.spSmsSender";
CREATE ALIAS IF NOT EXISTS SP_MAIL FOR "stub.oracle.Procedures.spMail";

-- 地市区域: region_type 1 省, 2 地市, 3 区县; home_id 为所属地市
CREATE TABLE IF NOT EXISTS sm_region (region_id NUMBER(10) PRIMARY KEY, region_name VARCHAR2(64), home_id NUMBER(10) NOT NULL,
  home_name VARCHAR2(64), region_type NUMBER(2) NOT NULL);
CREATE TABLE IF NOT EXISTS sm_org (org_id NUMBER(10) PRIMARY KEY, org_name VARCHAR2(128), region_id NUMBER(10), parent_id NUMBER(10),
  org_type NUMBER(4), org_level NUMBER(4), status NUMBER(2), org_addr VARCHAR2(256), inure_time DATE, expire_time DATE,
  description VARCHAR2(512), create_user NUMBER(10), create_time DATE, modify_user NUMBER(10), modify_time DATE, seq_id NUMBER(20));
-- 维度键值: dim_id 1010 区县(parent_key 为地市), 1021 职务
CREATE TABLE IF NOT EXISTS sm_dim_key (key_id NUMBER(10) NOT NULL, dim_id NUMBER(10) NOT NULL, key_desc VARCHAR2(128),
  parent_key NUMBER(10), create_time DATE, PRIMARY KEY (dim_id, key_id));
-- 用户: status 0 初始, 1 正常, 2 限期, 9 失效; passwd 为 PswEncrypt.MD5PswEncrypt(md5(明文), user_id);
-- user_id 既与数值比较, 也与工号等字符串比较, 故为字符型
CREATE TABLE IF NOT EXISTS sm_user (user_id VARCHAR2(20) PRIMARY KEY, org_id NUMBER(10) NOT NULL, region_id NUMBER(10) NOT NULL,
  nick_name VARCHAR2(32), user_name VARCHAR2(64), passwd VARCHAR2(64), expire_dates NUMBER(5) DEFAULT 120 NOT NULL,
  passwd_repeat_cnt NUMBER(3) DEFAULT 0 NOT NULL, last_pwd_chg_time DATE, mobile_phone VARCHAR2(20), mail_addr VARCHAR2(64),
  status NUMBER(2) DEFAULT 1 NOT NULL, lock_flag NUMBER(1) DEFAULT 0 NOT NULL, inure_time DATE, expire_time DATE,
  time_allowed VARCHAR2(64), create_user NUMBER(10), create_time DATE, modify_user NUMBER(10), modify_time DATE,
  seq_id NUMBER(20), headship NUMBER(4) DEFAULT 0 NOT NULL, secure_level NUMBER(2));
CREATE TABLE IF NOT EXISTS sm_verify_code (user_id NUMBER(10) NOT NULL, verify_code VARCHAR2(64) NOT NULL, is_valid NUMBER(1) NOT NULL,
  create_time DATE, sys_resource VARCHAR2(32));
CREATE TABLE IF NOT EXISTS sm_login_srl (user_id NUMBER(10), user_type VARCHAR2(8), verify_code VARCHAR2(64), login_time DATE,
  login_ip VARCHAR2(64), login_mac_addr VARCHAR2(64), seq_id NUMBER(30), req_resource VARCHAR2(32), last_active_time DATE,
  last_activity_time DATE);
CREATE TABLE IF NOT EXISTS sm_user_login_info (user_id VARCHAR2(20) NOT NULL, month_id NUMBER(6) NOT NULL,
  login_count NUMBER(10) DEFAULT 0, point_count NUMBER(10) DEFAULT 0, PRIMARY KEY (user_id, month_id));
-- 权限: priv_id 即请求类型
CREATE TABLE IF NOT EXISTS sm_priv (priv_id NUMBER(10) PRIMARY KEY, priv_name VARCHAR2(128), priv_type NUMBER(4), module_type NUMBER(4),
  func_id NUMBER(10), parent_id NUMBER(10), def_priv_id NUMBER(10), status NUMBER(2), order_id NUMBER(10), img_url VARCHAR2(256),
  svc_name VARCHAR2(128), svc_addr VARCHAR2(256), hint VARCHAR2(256), description VARCHAR2(512), inure_time DATE, expire_time DATE,
  create_user NUMBER(10), create_time DATE, modify_user NUMBER(10), modify_time DATE, seq_id NUMBER(20), region_id NUMBER(10));
CREATE TABLE IF NOT EXISTS sm_user_priv (user_id NUMBER(10), priv_id NUMBER(10), read_opt NUMBER(1), write_opt NUMBER(1),
  execute_opt NUMBER(1), publish_opt NUMBER(1), owner_opt NUMBER(1), status NUMBER(2), inure_time DATE, expire_time DATE);
-- 在线用户的权限, 登录时由 sm_user_priv 生成
CREATE TABLE IF NOT EXISTS access_env (user_id NUMBER(10), home_city NUMBER(10), priv_id NUMBER(10), read_opt NUMBER(1),
  write_opt NUMBER(1), execute_opt NUMBER(1), publish_opt NUMBER(1), owner_opt NUMBER(1));
CREATE INDEX IF NOT EXISTS assss ON access_env(user_id);
CREATE TABLE IF NOT EXISTS sm_points_srl (seq_id VARCHAR2(64), user_id NUMBER(10), priv_id NUMBER(10), create_time DATE,
  verify_code VARCHAR2(64), req_resource VARCHAR2(32), month_id NUMBER(6));
-- 操作日志, 每个请求一行
CREATE TABLE IF NOT EXISTS sm_opt_log (seq_id VARCHAR2(64), user_id VARCHAR2(20), opt_type VARCHAR2(20), resp_result NUMBER(10),
  opt_month NUMBER(6), opt_time DATE, resp_code VARCHAR2(64), req_resource VARCHAR2(32));
-- 数据权限: 用户按功能配置的权限, 没有配置时按区域取默认
CREATE TABLE IF NOT EXISTS sm_user_data (data_id NUMBER(10), user_id NUMBER(10), func_id VARCHAR2(20));
CREATE TABLE IF NOT EXISTS sm_data_priv (data_id NUMBER(10), data_type NUMBER(2), data_col VARCHAR2(64), operator_type NUMBER(2),
  data_scope VARCHAR2(256), region_id NUMBER(10));
CREATE TABLE IF NOT EXISTS sm_data_priv_default (region_id NUMBER(10), data_col VARCHAR2(64), operator_type NUMBER(2),
  data_scope VARCHAR2(256), data_type NUMBER(2));

INSERT INTO sm_region (region_id, region_name, home_id, home_name, region_type)
  SELECT * FROM (VALUES (590, '福建省', 590, '福建省', 1), (591, '福州市', 591, '福州市', 2), (101, '鼓楼区', 591, '福州市', 3))
  WHERE NOT EXISTS (SELECT 1 FROM sm_region);
INSERT INTO sm_org (org_id, org_name, region_id, parent_id, status)
  SELECT * FROM (VALUES (1, '福州分公司', 591, 0, 1), (2, '鼓楼营业部', 101, 1, 1))
  WHERE NOT EXISTS (SELECT 1 FROM sm_org);
INSERT INTO sm_dim_key (key_id, dim_id, key_desc, parent_key)
  SELECT * FROM (VALUES (1, 1021, '经理', 0), (2, 1021, '职员', 0), (591, 1010, '福州市', 590), (101, 1010, '鼓楼区', 591),
    (102, 1010, '台江区', 591))
  WHERE NOT EXISTS (SELECT 1 FROM sm_dim_key);
-- 初始用户, 明文密码都是 123456
INSERT INTO sm_user (user_id, org_id, region_id, nick_name, user_name, expire_dates, passwd_repeat_cnt, last_pwd_chg_time,
    mobile_phone, mail_addr, status, lock_flag, inure_time, expire_time, headship, secure_level, passwd)
  SELECT v.*, PSW_ENCRYPT(MD5_ENCRYPT('123456'), v.c1) FROM (VALUES
    (10001874, 1, 591, 'zhangsan', '张三', 120, 0, SYSDATE, '13800000001', 'zhangsan@localhost', 1, 0, SYSDATE - 10, SYSDATE + 3650, 1, 1),
    (10001875, 1, 591, 'lisi', '李四', 120, 0, SYSDATE, '13800000002', 'lisi@localhost', 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001876, 2, 101, 'wangwu', '王五', 120, 0, SYSDATE, '13800000003', NULL, 1, 1, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001877, 2, 101, 'zhaoliu', '赵六', 120, 0, SYSDATE, '13800000004', NULL, 2, 0, SYSDATE - 100, SYSDATE - 1, 2, 1),
    (10001878, 2, 101, 'sunqi', '孙七', 120, 5, SYSDATE, '13800000005', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001879, 2, 101, 'zhouba', '周八', 120, 0, SYSDATE - 200, '13800000006', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001880, 2, 101, 'wujiu', '吴九', 120, 0, SYSDATE, '13800000007', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001881, 1, 591, 'qianyi', '钱一', 120, 0, SYSDATE, '13800000008', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001882, 1, 591, 'chener', '陈二', 120, 0, SYSDATE, '13800000009', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001883, 1, 591, 'fengsan', '冯三', 120, 0, SYSDATE, '13800000010', NULL, 0, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001884, 1, 591, 'chusi', '褚四', 120, 0, SYSDATE, '13800000011', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001885, 1, 591, 'weiwu', '卫五', 120, 0, SYSDATE, '13800000012', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001886, 1, 591, 'jiangliu', '蒋六', 120, 0, SYSDATE, '13800000013', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001887, 1, 591, 'shenqi', '沈七', 120, 0, SYSDATE, '13800000014', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1),
    (10001888, 1, 591, 'hanba', '韩八', 120, 0, SYSDATE, '13800000015', NULL, 1, 0, SYSDATE - 10, SYSDATE + 3650, 2, 1)
  ) v(c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16)
  WHERE NOT EXISTS (SELECT 1 FROM sm_user);
INSERT INTO sm_data_priv_default (region_id, data_col, operator_type, data_scope, data_type)
  SELECT * FROM (VALUES (591, 'HOME_AREA_CODE', 1, '591', 1), (101, 'HOME_AREA_CODE', 1, '101', 1))
  WHERE NOT EXISTS (SELECT 1 FROM sm_data_priv_default);
-- 接口权限: 张三(10001874)与陈二(10001882)有获取数据权限的接口, 钱一(10001881)没有
INSERT INTO sm_priv (priv_id, priv_name, priv_type, module_type, func_id, parent_id, status)
  SELECT * FROM (VALUES (10060303, '获取用户数据权限', 1, 10, 12, 0, 1))
  WHERE NOT EXISTS (SELECT 1 FROM sm_priv);
INSERT INTO sm_user_priv (user_id, priv_id, read_opt, write_opt, execute_opt, publish_opt, owner_opt, status, inure_time, expire_time)
  SELECT * FROM (VALUES (10001874, 10060303, 1, 0, 0, 0, 0, 1, SYSDATE - 10, SYSDATE + 3650),
    (10001882, 10060303, 1, 0, 0, 0, 0, 1, SYSDATE - 10, SYSDATE + 3650))
  WHERE NOT EXISTS (SELECT 1 FROM sm_user_priv);
-- 张三在功能 12 上配置了鼓楼区的数据权限, 其他用户按归属地市取默认
INSERT INTO sm_data_priv (data_id, data_type, data_col, operator_type, data_scope, region_id)
  SELECT * FROM (VALUES (1, 1, 'HOME_AREA_CODE', 1, '101', 591))
  WHERE NOT EXISTS (SELECT 1 FROM sm_data_priv);
INSERT INTO sm_user_data (data_id, user_id, func_id)
  SELECT * FROM (VALUES (1, 10001874, '12'))
  WHERE NOT EXISTS (SELECT 1 FROM sm_user_data);
-- web 服务: 类型、发布的服务与用户的服务权限
CREATE TABLE IF NOT EXISTS ws_svc_type (type_id NUMBER(4) PRIMARY KEY, type_name VARCHAR2(64), type_desc VARCHAR2(256),
  config_file VARCHAR2(256));
CREATE TABLE IF NOT EXISTS ws_svc_conf (service_name VARCHAR2(64) PRIMARY KEY, service_implclass VARCHAR2(256),
  service_type NUMBER(4), service_status NUMBER(2), create_user NUMBER(10), create_time DATE DEFAULT SYSDATE,
  modify_user NUMBER(10), modify_time DATE DEFAULT SYSDATE, is_valid NUMBER(1));
CREATE TABLE IF NOT EXISTS ws_svc_priv (user_id VARCHAR2(20), service_name VARCHAR2(64));
INSERT INTO ws_svc_type (type_id, type_name, type_desc, config_file)
  SELECT * FROM (VALUES (1, '组件服务', '维度等组件数据', 'resources/cxf-services.xml'),
    (2, '系统服务', '登录、用户与权限', 'resources/cxf-services.xml'))
  WHERE NOT EXISTS (SELECT 1 FROM ws_svc_type);
-- 张三可用两个服务, 李四没有服务权限
INSERT INTO ws_svc_priv (user_id, service_name)
  SELECT * FROM (VALUES ('10001874', 'ComponentService'), ('10001874', 'CheckServicePriv'))
  WHERE NOT EXISTS (SELECT 1 FROM ws_svc_priv);
-- DataService 平台的交换日志(数据源 des_db)
CREATE TABLE IF NOT EXISTS exchange_log_ext (req_seq VARCHAR2(64), in_time TIMESTAMP, out_time TIMESTAMP);
-- 短信、彩信、邮件: 发送表(由存储过程 sp_sms_sender、sp_mail 写入)、彩信操作表与参数表
CREATE SEQUENCE IF NOT EXISTS seq_sms_send_group_srl;
CREATE SEQUENCE IF NOT EXISTS seq_mms_operation_id;
CREATE SEQUENCE IF NOT EXISTS seq_mms_send_group_srl;
CREATE TABLE IF NOT EXISTS sms_send_list (msisdn VARCHAR2(20), content VARCHAR2(1024), service_type NUMBER(4),
  msisdn_type NUMBER(4), send_user_id VARCHAR2(20), send_group_srl VARCHAR2(20), create_time DATE);
CREATE TABLE IF NOT EXISTS mail_send_list (mail_to VARCHAR2(512), content VARCHAR2(4000), password VARCHAR2(64), create_time DATE);
CREATE TABLE IF NOT EXISTS mms_operation (operation_id NUMBER(20) PRIMARY KEY, home_city NUMBER(10), month NUMBER(2),
  request_type NUMBER(2), subject VARCHAR2(256), msisdn VARCHAR2(20), mms_number VARCHAR2(20), request_time DATE,
  request_source VARCHAR2(20), priority NUMBER(2), exec_status NUMBER(2), send_group_srl NUMBER(20), send_user_id VARCHAR2(20));
CREATE TABLE IF NOT EXISTS mms_sub_operation (operation_id NUMBER(20), month NUMBER(2), seq_id NUMBER(4), content VARCHAR2(4000),
  type NUMBER(2));
-- 参数表: parent_id 18 为彩信, 186 FTP 地址, 187 FTP 端口, 188 附件保存路径, 189 FTP 用户, 1810 FTP 密码
CREATE TABLE IF NOT EXISTS mp_params_tab (parent_id NUMBER(10), para_id NUMBER(10), para_name VARCHAR2(64), para_value VARCHAR2(256));
INSERT INTO mp_params_tab (parent_id, para_id, para_name, para_value)
  SELECT * FROM (VALUES (18, 186, 'FTP地址', 'localhost'), (18, 187, 'FTP端口', '2121'), (18, 188, '附件保存路径', 'target/mms/'),
    (18, 189, 'FTP用户', 'bi'), (18, 1810, 'FTP密码', 'bi'))
  WHERE NOT EXISTS (SELECT 1 FROM mp_params_tab);
-- 对象-SQL 映射(service.common.mapper)的模型表: 表名为类名小写, 列为字段; sm_org、sm_priv、sm_dim_key、sm_user 见上
CREATE SEQUENCE IF NOT EXISTS seq_seq_id;
CREATE SEQUENCE IF NOT EXISTS seq_priv_id;
CREATE TABLE IF NOT EXISTS cm_cognos_conf (priv_id NUMBER(20), obj_type NUMBER(20), obj_path VARCHAR2(128), time_stamp DATE);
CREATE TABLE IF NOT EXISTS fm_priv_relation (priv_id NUMBER(20), link_id NUMBER(20), user_id NUMBER(20), time_stamp DATE);
CREATE TABLE IF NOT EXISTS fm_subject_priv (sub_id NUMBER(20), priv_id NUMBER(20), order_id NUMBER(20), user_id NUMBER(20),
  seq_id NUMBER(20), time_stamp DATE);
CREATE TABLE IF NOT EXISTS fm_user_fav (user_id NUMBER(20), priv_id NUMBER(20), order_id NUMBER(20), create_user NUMBER(20),
  seq_id NUMBER(20), time_stamp DATE);
CREATE TABLE IF NOT EXISTS fs_conf (priv_id NUMBER(20), doc_type NUMBER(20), doc_content VARCHAR2(512), time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_data_source (source_id NUMBER(20), source_name VARCHAR2(128), db_name VARCHAR2(128),
  table_name VARCHAR2(128), table_desc VARCHAR2(128), time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_dim (dim_id NUMBER(20), dim_name VARCHAR2(128), source_id NUMBER(20), dim_col VARCHAR2(128),
  time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_dim_level (level_id NUMBER(20), dim_id NUMBER(20), seq_id NUMBER(20), sort_type NUMBER(20),
  desc_col VARCHAR2(128), sort_col VARCHAR2(128), time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_kpi_conf (priv_id NUMBER(20), source_id NUMBER(20), target VARCHAR2(128), unit VARCHAR2(128),
  circle_id NUMBER(20), type_id0 NUMBER(20), type_id1 NUMBER(20), type_id2 NUMBER(20), graph_type NUMBER(20),
  kpi_code NUMBER(20), data_help VARCHAR2(512), tel_help VARCHAR2(512), description VARCHAR2(512), time_stamp DATE,
  precision VARCHAR2(128), data_type VARCHAR2(128), cal_flag VARCHAR2(128));
CREATE TABLE IF NOT EXISTS km_kpi_dim (priv_id NUMBER(20), dim_id NUMBER(20), kpi_col VARCHAR2(128), time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_kpi_group (group_id NUMBER(20), priv_id NUMBER(20), order_id NUMBER(20), time_stamp DATE);
CREATE TABLE IF NOT EXISTS km_kpi_intf (priv_id NUMBER(20), kpi_type NUMBER(20), graph_type NUMBER(20),
  dim_list VARCHAR2(512), time_interval NUMBER(20), action NUMBER(20));
CREATE TABLE IF NOT EXISTS km_kpi_type (type_id NUMBER(20), type_desc VARCHAR2(128), group_type NUMBER(20),
  parent_type NUMBER(20), time_stamp DATE, region_id NUMBER(20));
CREATE TABLE IF NOT EXISTS mk_priv_ds (priv_id NUMBER(20), source_id NUMBER(20), srl_id NUMBER(20), time_stamp DATE);
CREATE TABLE IF NOT EXISTS mk_script_conf (script_id VARCHAR2(128), script_cname VARCHAR2(128), script_ename VARCHAR2(128),
  description VARCHAR2(512), time_stamp DATE);
CREATE TABLE IF NOT EXISTS sm_priv_ext (priv_id NUMBER(20), tech_name VARCHAR2(128), circle_type NUMBER(20),
  type_id NUMBER(20), script_id NUMBER(20), busi_rule VARCHAR2(512), tech_rule VARCHAR2(512), busi_user VARCHAR2(128),
  tech_user VARCHAR2(128), inner_user VARCHAR2(128), description VARCHAR2(512), req_no VARCHAR2(128), doc_id NUMBER(20),
  down_date DATE, create_user NUMBER(20), create_time DATE, modify_user NUMBER(20), modify_time DATE, srl_id NUMBER(20));
CREATE TABLE IF NOT EXISTS sm_priv_ext_h (priv_id NUMBER(20), tech_name VARCHAR2(128), circle_type NUMBER(20),
  type_id NUMBER(20), script_id NUMBER(20), busi_rule VARCHAR2(512), tech_rule VARCHAR2(512), busi_user VARCHAR2(128),
  tech_user VARCHAR2(128), inner_user VARCHAR2(128), description VARCHAR2(512), req_no VARCHAR2(128), doc_id NUMBER(20),
  down_date DATE, opt_user NUMBER(20), opt_time DATE, opt_flag NUMBER(20), opt_content VARCHAR2(512), srl_id NUMBER(20));
CREATE TABLE IF NOT EXISTS sm_priv_h (priv_id NUMBER(20), priv_name VARCHAR2(128), priv_type NUMBER(20),
  module_type NUMBER(20), func_id NUMBER(20), parent_id NUMBER(20), def_priv_id NUMBER(20), status NUMBER(20),
  order_id NUMBER(20), img_url VARCHAR2(128), svc_name VARCHAR2(128), svc_addr VARCHAR2(128), hint VARCHAR2(128),
  description VARCHAR2(512), inure_time DATE, expire_time DATE, opt_user NUMBER(20), opt_time DATE, opt_flag NUMBER(20),
  opt_content VARCHAR2(512), seq_id NUMBER(20), region_id NUMBER(20));
CREATE TABLE IF NOT EXISTS sm_role_priv (role_id NUMBER(20), priv_id NUMBER(20), status NUMBER(20), read_opt NUMBER(20),
  write_opt NUMBER(20), execute_opt NUMBER(20), publish_opt NUMBER(20), owner_opt NUMBER(20), inure_time DATE,
  expire_time DATE, create_user NUMBER(20), create_time DATE, modify_user NUMBER(20), modify_time DATE, seq_id NUMBER(20));
CREATE TABLE IF NOT EXISTS sm_role_priv_h (priv_id NUMBER(20), role_id NUMBER(20), status NUMBER(20), read_opt NUMBER(20),
  write_opt NUMBER(20), execute_opt NUMBER(20), publish_opt NUMBER(20), owner_opt NUMBER(20), inure_time DATE,
  expire_time DATE, opt_user NUMBER(20), opt_time DATE, opt_flag NUMBER(20), opt_content VARCHAR2(512), seq_id NUMBER(20));
