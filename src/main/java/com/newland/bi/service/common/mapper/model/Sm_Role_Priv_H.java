/*
 * Holds one log row for a role-to-privilege grant. It has the same pair, flags, status and
 * validity times as Sm_Role_Priv, with the audit columns replaced by opt_user, opt_time, opt_flag
 * and opt_content. Accessors store and return values unchanged. The class copies nothing from a
 * Sm_Role_Priv, so code that writes a log entry has to set every field. Long fields start at
 * -999999 and Integer fields start as null.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 角色权限日志表.
* <p>表名：Sm_Role_Priv_H </p>
*/
public class Sm_Role_Priv_H extends BaseObject {
    /**
    * 权限ID. O对应数据类型long.NOT NULL.
    */
    private long priv_id = Long.parseLong("-999999");
    /**
    * 角色ID. O对应数据类型long.NOT NULL.
    */
    private long role_id = Long.parseLong("-999999");
    /**
    * 状态. O对应数据类型long.NOT NULL.
    */
    private Integer status;
    /**
    * 读权限. O对应数据类型long.NULL.default（0）值为0/1
    */
    private Integer read_opt;
    /**
    * 写权限. O对应数据类型long.NULL.default（0）值为0/1
    */
    private Integer write_opt;
    /**
    * 执行权限. O对应数据类型long.NULL.default（0）值为0/1
    */
    private Integer execute_opt;
    /**
    * 发布权限. O对应数据类型long.NULL.default（0）值为0/1
    */
    private Integer publish_opt;
    /**
    * 创建责任人权限. O对应数据类型long.NULL. default（0）值为0/1
    */
    private Integer owner_opt;
    /**
    * 生效时间. O对应数据类型string.NULL.
    */
    private String inure_time;
    /**
    * 失效时间. O对应数据类型string.NULL.
    */
    private String expire_time;
    /**
    * 操作人. O对应数据类型long.NULL.
    */
    private long opt_user = Long.parseLong("-999999");
    /**
    * 操作时间. O对应数据类型string.NULL.
    */
    private String opt_time;
    /**
    * 操作标识. O对应数据类型long.NULL. Insert-1, Modify-2, Delete-3
    */
    private Integer opt_flag;
    /**
    * 操作内容. O对应数据类型string.NOT NULL.
    */
    private String opt_content;
    /**
    * 序列ID. O对应数据类型long.
    */
    private long seq_id = Long.parseLong("-999999");
    
    /**
     * The flags have the same shape as in Sm_Role_Priv: each is an Integer and is null until set,
     * so values move between the two classes without conversion.
     */
    public Integer getExecute_opt() {
        return execute_opt;
    }
    
    public void setExecute_opt(Integer execute_opt) {
        this.execute_opt = execute_opt;
    }
    
    public String getExpire_time() {
        return expire_time;
    }
    
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
    
    public String getInure_time() {
        return inure_time;
    }
    
    public void setInure_time(String inure_time) {
        this.inure_time = inure_time;
    }
    
    /**
     * Returns the operation text as stored, with no length check.
     */
    public String getOpt_content() {
        return opt_content;
    }
    
    public void setOpt_content(String opt_content) {
        this.opt_content = opt_content;
    }
    
    /**
     * Returns null if no operation code was set. setOpt_flag accepts any Integer, so a code
     * outside the field note's list is stored as given.
     */
    public Integer getOpt_flag() {
        return opt_flag;
    }
    
    public void setOpt_flag(Integer opt_flag) {
        this.opt_flag = opt_flag;
    }
    
    public String getOpt_time() {
        return opt_time;
    }
    
    public void setOpt_time(String opt_time) {
        this.opt_time = opt_time;
    }
    
    /**
     * This field is a primitive long, so an unset operator reads as -999999 rather than null,
     * unlike opt_flag.
     */
    public long getOpt_user() {
        return opt_user;
    }
    
    public void setOpt_user(long opt_user) {
        this.opt_user = opt_user;
    }
    
    public Integer getOwner_opt() {
        return owner_opt;
    }
    
    public void setOwner_opt(Integer owner_opt) {
        this.owner_opt = owner_opt;
    }
    
    /**
     * Returns -999999 until set. It identifies the privilege of the logged grant by id only.
     */
    public long getPriv_id() {
        return priv_id;
    }
    
    public void setPriv_id(long priv_id) {
        this.priv_id = priv_id;
    }
    
    public Integer getPublish_opt() {
        return publish_opt;
    }
    
    public void setPublish_opt(Integer publish_opt) {
        this.publish_opt = publish_opt;
    }
    
    public Integer getRead_opt() {
        return read_opt;
    }
    
    public void setRead_opt(Integer read_opt) {
        this.read_opt = read_opt;
    }
    
    public long getRole_id() {
        return role_id;
    }
    
    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }
    
    /**
     * The log sequence id, which stays -999999 until a caller assigns one, because nothing here
     * generates it.
     */
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
    
    /**
     * Returns null when unset. Use equals to compare, because == on Integer compares object
     * identity.
     */
    public Integer getStatus() {
        return status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public Integer getWrite_opt() {
        return write_opt;
    }
    
    public void setWrite_opt(Integer write_opt) {
        this.write_opt = write_opt;
    }
    
}
