/*
 * Holds one organization row as mutable fields with paired getters and setters, on top of whatever
 * BaseObject provides. The long fields for the organization, region, parent, creator, modifier and
 * sequence start at -999999, so a field that is never set reads as that value rather than 0. The
 * Integer codes and every String start as null. Each setter stores its argument unchanged and each
 * getter returns the stored field, so every range, format and code check belongs to the caller.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 用户组织结构信息表.
* <p>表名：Sm_Org </p>
* <p>英文释义：eOMS - Org </p>
*/
public class Sm_Org extends BaseObject {
    /**
    * 组织ID. O对应数据类型long.
    */
    private long org_id = Long.parseLong("-999999");
    /**
    * 组织名. O对应数据类型string.
    */
    private String org_name;
    /**
    * 区域ID. O对应数据类型long.default（-999999）.
    */
    private long region_id = Long.parseLong("-999999");
    /**
    * 记录依赖ID. O对应数据类型long.default（-999999）.
    */
    private long parent_id = Long.parseLong("-999999");
    /**
    * 组织类别--参照数据字典. O对应数据类型long.
    */
    private Integer org_type;
    /**
    * 组织级别--参照数据字典. O对应数据类型long.
    */
    private Integer org_level;
    /**
    * 组织状态. O对应数据类型long.
    */
    private Integer status;
    /**
    * 组织地址. O对应数据类型string.
    */
    private String org_addr;
    /**
    * 生效时间. O对应数据类型string.
    */
    private String inure_time;
    /**
    * 失效时间. O对应数据类型string.
    */
    private String expire_time;
    /**
    * 备注. O对应数据类型string.
    */
    private String description;
    /**
    * 创建人. O对应数据类型long.default（-999999）. 0表示系统添加，负数表示系统管理员添加。
    */
    private long create_user = Long.parseLong("-999999");
    /**
    * 创建时间. O对应数据类型string.
    */
    private String create_time;
    /**
    * 修改人. O对应数据类型long.default（-999999）.
    */
    private long modify_user = Long.parseLong("-999999");
    /**
    * 修改时间. O对应数据类型string.
    */
    private String modify_time;
    /**
    * 序列ID. O对应数据类型long.default（-999999）.
    */
    private long seq_id = Long.parseLong("-999999");
    
    public static void main(String[] args) {}
    
    /**
     * Times are kept as plain strings and nothing here parses them, so any ordering or validity
     * check on create_time must be done by the caller.
     */
    public String getCreate_time() {
        return create_time;
    }
    
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    
    /**
     * This field is a primitive long, so it cannot hold null. A row with no creator has to be
     * mapped to some number, and an object that was never given one reports -999999.
     */
    public long getCreate_user() {
        return create_user;
    }
    
    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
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
    
    public String getOrg_addr() {
        return org_addr;
    }
    
    public void setOrg_addr(String org_addr) {
        this.org_addr = org_addr;
    }
    
    /**
     * Returns -999999 until setOrg_id runs. A test for an unset id has to compare against -999999,
     * since 0 is an ordinary value for this field.
     */
    public long getOrg_id() {
        return org_id;
    }
    
    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }
    
    /**
     * The field is an Integer, so this returns null until it is set. Unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getOrg_level() {
        return org_level;
    }
    
    public void setOrg_level(Integer org_level) {
        this.org_level = org_level;
    }
    
    public String getOrg_name() {
        return org_name;
    }
    
    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
    
    public Integer getOrg_type() {
        return org_type;
    }
    
    public void setOrg_type(Integer org_type) {
        this.org_type = org_type;
    }
    
    /**
     * The tree link is a bare id and this class keeps no reference to the parent object, so
     * walking up the tree needs a separate lookup for each level.
     */
    public long getParent_id() {
        return parent_id;
    }
    
    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }
    
    public long getRegion_id() {
        return region_id;
    }
    
    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }
    
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
    
    /**
     * Follows the same null rule as org_type and org_level: an unset status is null, not a
     * sentinel number.
     */
    public Integer getStatus() {
        return status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
}
