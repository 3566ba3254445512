package com.newland.bi.service.common.mapper.model;

/**
* sm权限扩展历史表.
* <p>表名：Sm_Priv_Ext_H </p>
*/
public class Sm_Priv_Ext_H extends BaseObject {
    /**
    * 权限ID. O对应数据类型long.NOT NULL.
    */
    private long priv_id = Long.parseLong("-999999");
    /**
    * 资源名称. O对应数据类型string.NULL.
    */
    private String tech_name;
    /**
    * 频度CODE值. O对应数据类型long.NULL. 频度
    */
    private long circle_type = Long.parseLong("-999999");
    /**
    * 数据类型CODE值. O对应数据类型long.NULL. 类型
    */
    private long type_id = Long.parseLong("-999999");
    /**
    * 生成脚本id. O对应数据类型long.NULL. 
    */
    private long script_id = Long.parseLong("-999999");
    /**
    * 业务规则. O对应数据类型string.NULL. 
    */
    private String busi_rule;
    /**
    * 技术规则. O对应数据类型string.NULL. 
    */
    private String tech_rule;
    /**
    * 业务负责人USER_ID值. O对应数据类型string.NULL. 
    */
    private String busi_user;
    /**
    * 技术负责人USER_ID值. O对应数据类型string.NULL. 
    */
    private String tech_user;
    /**
    * 内部负责人USER_ID值. O对应数据类型string.NULL. 
    */
    private String inner_user;
    /**
    * 描述. O对应数据类型string. 
    */
    private String description;
    /**
    * 需求编号. O对应数据类型string.NULL. EOMS需求
    */
    private String req_no;
    /**
    * 存放文件表id值. O对应数据类型long.NULL. 
    */
    private long doc_id = Long.parseLong("-999999");
    /**
    * 下载记录. O对应数据类型String. 以英文逗号"，“分隔
    */
    private String down_date;
    /**
    * 操作人. O对应数据类型long.NOT NULL. 
    */
    private long opt_user = Long.parseLong("-999999");
    /**
    * 操作时间. O对应数据类型string.NOT NULL. 
    */
    private String opt_time;
    /**
    * 操作标识. O对应数据类型long.NOT NULL. Insert-1, Modify-2, Delete-3
    */
    private long opt_flag = Long.parseLong("-999999");
    /**
    * 操作内容. O对应数据类型string.NOT NULL. 
    */
    private String opt_content;
    /**
    * 数据申请编号. O对应数据类型long.NULL. 
    */
    private long srl_id = Long.parseLong("-999999");
    
    /**
     * 获取busi_rule.
     *
     * @return busi_rule
     */
    public String getBusi_rule() {
        return busi_rule;
    }
    
    /**
     * 设置busi_rule.
     *
     * @param busi_rule busi_rule
     */
    public void setBusi_rule(String busi_rule) {
        this.busi_rule = busi_rule;
    }
    
    /**
     * 获取busi_user.
     *
     * @return busi_user
     */
    public String getBusi_user() {
        // User fields here are strings, while opt_user is a long. Matching an operator against a
        // responsible user needs a conversion.
        return busi_user;
    }
    
    /**
     * 设置busi_user.
     *
     * @param busi_user busi_user
     */
    public void setBusi_user(String busi_user) {
        this.busi_user = busi_user;
    }
    
    /**
     * 获取circle_type.
     *
     * @return circle_type
     */
    public long getCircle_type() {
        return circle_type;
    }
    
    /**
     * 设置circle_type.
     *
     * @param circle_type circle_type
     */
    public void setCircle_type(long circle_type) {
        this.circle_type = circle_type;
    }
    
    /**
     * 获取description.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * 设置description.
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * 获取doc_id.
     *
     * @return doc_id
     */
    public long getDoc_id() {
        return doc_id;
    }
    
    /**
     * 设置doc_id.
     *
     * @param doc_id doc_id
     */
    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }
    
    /**
     * 获取down_date.
     *
     * @return down_date
     */
    public String getDown_date() {
        // Comma-separated entries in one string, as in Sm_Priv_Ext. Callers split and join them,
        // and a null check is needed before appending.
        return down_date;
    }
    
    /**
     * 设置down_date.
     *
     * @param down_date down_date
     */
    public void setDown_date(String down_date) {
        this.down_date = down_date;
    }
    
    /**
     * 获取inner_user.
     *
     * @return inner_user
     */
    public String getInner_user() {
        return inner_user;
    }
    
    /**
     * 设置inner_user.
     *
     * @param inner_user inner_user
     */
    public void setInner_user(String inner_user) {
        this.inner_user = inner_user;
    }
    
    /**
     * 获取opt_content.
     *
     * @return opt_content
     */
    public String getOpt_content() {
        // Null until set; the NOT NULL in the field comment is not checked in this class.
        return opt_content;
    }
    
    /**
     * 设置opt_content.
     *
     * @param opt_content opt_content
     */
    public void setOpt_content(String opt_content) {
        this.opt_content = opt_content;
    }
    
    /**
     * 获取opt_flag.
     *
     * @return opt_flag
     */
    public long getOpt_flag() {
        // A long holding 1, 2 or 3 for insert, modify or delete, per the field comment. Unset, it
        // reads -999999, which matches none of them. Sm_Priv_H and Sm_Role_Priv_H hold the same
        // flag as an Integer that is null when unset, so copying between them needs a null check.
        return opt_flag;
    }
    
    /**
     * 设置opt_flag.
     *
     * @param opt_flag opt_flag
     */
    public void setOpt_flag(long opt_flag) {
        this.opt_flag = opt_flag;
    }
    
    /**
     * 获取opt_time.
     *
     * @return opt_time
     */
    public String getOpt_time() {
        return opt_time;
    }
    
    /**
     * 设置opt_time.
     *
     * @param opt_time opt_time
     */
    public void setOpt_time(String opt_time) {
        this.opt_time = opt_time;
    }
    
    /**
     * 获取opt_user.
     *
     * @return opt_user
     */
    public long getOpt_user() {
        // NOT NULL per the field comment; unset, it reads -999999.
        return opt_user;
    }
    
    /**
     * 设置opt_user.
     *
     * @param opt_user opt_user
     */
    public void setOpt_user(long opt_user) {
        this.opt_user = opt_user;
    }
    
    /**
     * 获取priv_id.
     *
     * @return priv_id
     */
    public long getPriv_id() {
        // This history row has no create or modify user or time fields. Opt_user and opt_time are
        // the only who and when fields, so those values from Sm_Priv_Ext have nowhere to go here.
        return priv_id;
    }
    
    /**
     * 设置priv_id.
     *
     * @param priv_id priv_id
     */
    public void setPriv_id(long priv_id) {
        this.priv_id = priv_id;
    }
    
    public long getScript_id() {
        return script_id;
    }
    
    public void setScript_id(long script_id) {
        this.script_id = script_id;
    }
    
    /**
     * 获取srl_id.
     *
     * @return srl_id
     */
    public long getSrl_id() {
        // Srl_id, doc_id and script_id read -999999 when absent.
        return srl_id;
    }
    
    /**
     * 设置srl_id.
     *
     * @param srl_id srl_id
     */
    public void setSrl_id(long srl_id) {
        this.srl_id = srl_id;
    }
    
    /**
     * 获取tech_name.
     *
     * @return tech_name
     */
    public String getTech_name() {
        return tech_name;
    }
    
    /**
     * 设置tech_name.
     *
     * @param tech_name tech_name
     */
    public void setTech_name(String tech_name) {
        this.tech_name = tech_name;
    }
    
    /**
     * 获取tech_user.
     *
     * @return tech_user
     */
    public String getTech_user() {
        return tech_user;
    }
    
    /**
     * 设置tech_user.
     *
     * @param tech_user tech_user
     */
    public void setTech_user(String tech_user) {
        this.tech_user = tech_user;
    }
    
    /**
     * 获取tech_rule.
     *
     * @return tech_rule
     */
    public String getTech_rule() {
        return tech_rule;
    }
    
    /**
     * 设置tech_rule.
     *
     * @param tech_rule tech_rule
     */
    public void setTech_rule(String tech_rule) {
        this.tech_rule = tech_rule;
    }
    
    /**
     * 获取req_no.
     *
     * @return req_no
     */
    public String getReq_no() {
        return req_no;
    }
    
    /**
     * 设置req_no.
     *
     * @param req_no req_no
     */
    public void setReq_no(String req_no) {
        this.req_no = req_no;
    }
    
    /**
     * 获取type_id.
     *
     * @return type_id
     */
    public long getType_id() {
        return type_id;
    }
    
    /**
     * 设置type_id.
     *
     * @param type_id type_id
     */
    public void setType_id(long type_id) {
        this.type_id = type_id;
    }
    
}
