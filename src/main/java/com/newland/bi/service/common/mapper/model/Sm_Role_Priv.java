/*
 * Holds one role-to-privilege grant: a role_id and priv_id pair, five Integer flags for read,
 * write, execute, publish and owner rights, validity times and audit columns. Each setter stores
 * its argument unchanged and each getter returns it. The two ids and the user and sequence fields
 * start at -999999. The flags and status start as null rather than the column default of 0, so a
 * flag that is never set reads as null rather than 0.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 角色权限信息表.
* <p>表名：Sm_Role_Priv </p>
*/
public class Sm_Role_Priv extends BaseObject {
    /**
    * 角色ID. O对应数据类型long.NOT NULL.
    */
    private long role_id = Long.parseLong("-999999");
    /**
    * 权限ID. O对应数据类型long.NOT NULL.
    */
    private long priv_id = Long.parseLong("-999999");
    /**
    * 状态. O对应数据类型long.NOT NULL.
    */
    private Integer status;
    /**
    * 读权限. O对应数据类型long.NOT NULL.default（0）值为0/1
    */
    private Integer read_opt;
    /**
    * 写权限. O对应数据类型long.NOT NULL.default（0）值为0/1
    */
    private Integer write_opt;
    /**
    * 执行权限. O对应数据类型long.NOT NULL.default（0）值为0/1
    */
    private Integer execute_opt;
    /**
    * 发布权限. O对应数据类型long.NOT NULL.default（0）值为0/1
    */
    private Integer publish_opt;
    /**
    * 创建责任人权限. O对应数据类型long.NOT NULL. default（0）值为0/1
    */
    private Integer owner_opt;
    /**
    * 生效时间. O对应数据类型string.
    */
    private String inure_time;
    /**
    * 失效时间. O对应数据类型string.
    */
    private String expire_time;
    /**
    * 创建人. O对应数据类型long.
    */
    private long create_user = Long.parseLong("-999999");
    /**
    * 创建时间. O对应数据类型string.
    */
    private String create_time;
    /**
    * 修改人. O对应数据类型long.
    */
    private long modify_user = Long.parseLong("-999999");
    /**
    * 修改时间. O对应数据类型string.
    */
    private String modify_time;
    /**
    * 序列ID. O对应数据类型long.
    */
    private long seq_id = Long.parseLong("-999999");
    
    public String getCreate_time() {
        return create_time;
    }
    
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    
    public long getCreate_user() {
        return create_user;
    }
    
    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }
    
    /**
     * Returns null if never set. The 0/1 rule from the field note is not enforced, so a value such
     * as 2 or -1 is stored as given.
     */
    public Integer getExecute_opt() {
        return execute_opt;
    }
    
    public void setExecute_opt(Integer execute_opt) {
        this.execute_opt = execute_opt;
    }
    
    /**
     * Returns the expiry time as a plain string; nothing here compares it with inure_time or with
     * the current time.
     */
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
    
    public String getModify_time() {
        return modify_time;
    }
    
    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }
    
    public long getModify_user() {
        return modify_user;
    }
    
    public void setModify_user(long modify_user) {
        this.modify_user = modify_user;
    }
    
    /**
     * Handled like the other four flags: an Integer that is null until set, with no 0/1 check.
     */
    public Integer getOwner_opt() {
        return owner_opt;
    }
    
    public void setOwner_opt(Integer owner_opt) {
        this.owner_opt = owner_opt;
    }
    
    /**
     * One half of the role/privilege pair. It returns -999999 until set, and no check ties it to
     * an existing privilege.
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
    
    /**
     * Unboxing a null flag into an int throws NullPointerException, so test for null first when no
     * value was loaded.
     */
    public Integer getRead_opt() {
        return read_opt;
    }
    
    public void setRead_opt(Integer read_opt) {
        this.read_opt = read_opt;
    }
    
    /**
     * The other half of the pair, which returns -999999 until setRole_id runs.
     */
    public long getRole_id() {
        return role_id;
    }
    
    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }
    
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
    
    /**
     * Returns null when unset, like the flags.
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
