package com.newland.bi.service.common.mapper.model;

/**
* sm权限扩展表.
* <p>表名：Sm_Priv_Ext </p>
*/
public class Sm_Priv_Ext extends BaseObject {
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
    * 创建人. O对应数据类型long.NOT NULL. 
    */
    private long create_user = Long.parseLong("-999999");
    /**
    * 创建时间. O对应数据类型string.NOT NULL. 
    */
    private String create_time;
    /**
    * 修改人. O对应数据类型long.NULL. 
    */
    private long modify_user = Long.parseLong("-999999");
    /**
    * 修改时间. O对应数据类型string.NULL. 
    */
    private String modify_time;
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
        // Busi, tech and inner user hold USER_ID values as strings, while create_user and
        // modify_user are longs. Comparing them needs a conversion, e.g. the string "1001" never
        // equals the long 1001.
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
        // Circle and type codes read -999999 until set. No check here that a stored value is a
        // known code.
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
     * 获取create_time.
     *
     * @return create_time
     */
    public String getCreate_time() {
        // NOT NULL per the field comment, but the string is null until set and this class does not
        // check it.
        return create_time;
    }
    
    /**
     * 设置create_time.
     *
     * @param create_time create_time
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    
    /**
     * 获取create_user.
     *
     * @return create_user
     */
    public long getCreate_user() {
        return create_user;
    }
    
    /**
     * 设置create_user.
     *
     * @param create_user create_user
     */
    public void setCreate_user(long create_user) {
        this.create_user = create_user;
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
        // Doc id and srl_id are marked NULL in the field comments, but as longs they read -999999
        // when absent instead.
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
        // One string holding several entries separated by commas, per the field comment. The
        // getter and setter neither split nor join, so callers do both. It is null until set, so
        // appending to it needs a null check first.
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
     * 获取modify_time.
     *
     * @return modify_time
     */
    public String getModify_time() {
        return modify_time;
    }
    
    /**
     * 设置modify_time.
     *
     * @param modify_time modify_time
     */
    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }
    
    /**
     * 获取modify_user.
     *
     * @return modify_user
     */
    public long getModify_user() {
        return modify_user;
    }
    
    /**
     * 设置modify_user.
     *
     * @param modify_user modify_user
     */
    public void setModify_user(long modify_user) {
        this.modify_user = modify_user;
    }
    
    /**
     * 获取priv_id.
     *
     * @return priv_id
     */
    public long getPriv_id() {
        // NOT NULL per the field comment, yet this object never rejects a missing id; it simply
        // reports -999999 until setPriv_id is called.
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
    
    /**
     * Same -999999 value when no script id was set.
     */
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
    
}
