/*
 * Holds one privilege log row with the same descriptive fields as Sm_Priv. The creator and
 * modifier columns are replaced by the operation fields opt_user, opt_time, opt_flag and
 * opt_content. Each field has a getter and setter that store and return it unchanged. Nothing in
 * this class copies values from a Sm_Priv, so code that writes a log entry has to set every field
 * itself. The long fields start at -999999, while priv_type, status, opt_flag and region_id are
 * Integer and start as null.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 系统权限日志表（非灵动咨询）.
* <p>表名：Sm_Priv_H </p>
*/
public class Sm_Priv_H extends BaseObject {
    /**
    * 权限ID. O对应数据类型long.nullable.
    */
    private long priv_id = Long.parseLong("-999999");
    /**
    * 权限名称. O对应数据类型string.
    */
    private String priv_name;
    /**
    * 权限类型（权限种类）. O对应数据类型long.
    */
    private Integer priv_type;
    /**
    * 模块分类. O对应数据类型long.
    */
    private long module_type = Long.parseLong("-999999");
    /**
    * 功能ID. O对应数据类型long.
    */
    private long func_id = Long.parseLong("-999999");
    /**
    * 父权限ID. O对应数据类型long.
    */
    private long parent_id = Long.parseLong("-999999");
    /**
    * 默认子权限ID. O对应数据类型long.
    */
    private long def_priv_id = Long.parseLong("-999999");
    /**
    * 权限状态. O对应数据类型long.
    */
    private Integer status;
    /**
    * 排列序号. O对应数据类型long.
    */
    private long order_id = Long.parseLong("-999999");
    /**
    * 权限图标路径. O对应数据类型string.
    */
    private String img_url;
    /**
    * 服务名称. O对应数据类型string.
    */
    private String svc_name;
    /**
    * 服务地址. O对应数据类型string.
    */
    private String svc_addr;
    /**
    * 提示信息. O对应数据类型string.
    */
    private String hint;
    /**
    * 描述. O对应数据类型string.
    */
    private String description;
    /**
    * 生效时间. O对应数据类型string.
    */
    private String inure_time;
    /**
    * 失效时间. O对应数据类型string.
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
     * Typed Integer like region_id in Sm_Priv, so the value moves between the two classes without
     * conversion; an unset region is null.
     */
    private Integer region_id;
    
    public long getDef_priv_id() {
        return def_priv_id;
    }
    
    public void setDef_priv_id(long def_priv_id) {
        this.def_priv_id = def_priv_id;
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
    
    public long getFunc_id() {
        return func_id;
    }
    
    public void setFunc_id(long func_id) {
        this.func_id = func_id;
    }
    
    public String getHint() {
        return hint;
    }
    
    public void setHint(String hint) {
        this.hint = hint;
    }
    
    public String getImg_url() {
        return img_url;
    }
    
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
    
    public String getInure_time() {
        return inure_time;
    }
    
    public void setInure_time(String inure_time) {
        this.inure_time = inure_time;
    }
    
    public long getModule_type() {
        return module_type;
    }
    
    public void setModule_type(long module_type) {
        this.module_type = module_type;
    }
    
    /**
     * Returns the free text of the operation as stored, with no length or format check.
     */
    public String getOpt_content() {
        return opt_content;
    }
    
    public void setOpt_content(String opt_content) {
        this.opt_content = opt_content;
    }
    
    /**
     * opt_flag is an Integer while opt_user is a long. A log row with no operation code therefore
     * reads as null, but a row with no operator reads as -999999. The codes in the field note are
     * not enforced here, because setOpt_flag accepts any Integer, including null.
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
     * Returns -999999 when the operator was never set, because the field is a primitive long
     * despite its NULL note.
     */
    public long getOpt_user() {
        return opt_user;
    }
    
    public void setOpt_user(long opt_user) {
        this.opt_user = opt_user;
    }
    
    public long getOrder_id() {
        return order_id;
    }
    
    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }
    
    public long getParent_id() {
        return parent_id;
    }
    
    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }
    
    /**
     * Ties the log row to a privilege by id only, and returns -999999 if the id was never set.
     */
    public long getPriv_id() {
        return priv_id;
    }
    
    public void setPriv_id(long priv_id) {
        this.priv_id = priv_id;
    }
    
    public String getPriv_name() {
        return priv_name;
    }
    
    public void setPriv_name(String priv_name) {
        this.priv_name = priv_name;
    }
    
    public Integer getPriv_type() {
        return priv_type;
    }
    
    public void setPriv_type(Integer priv_type) {
        this.priv_type = priv_type;
    }
    
    /**
     * Returns -999999 until a setter runs; this class generates no sequence value itself.
     */
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
    
    /**
     * Returns null when unset. Compare values with equals rather than ==, because Integer values
     * outside the small cached range are distinct objects.
     */
    public Integer getStatus() {
        return status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public String getSvc_addr() {
        return svc_addr;
    }
    
    public void setSvc_addr(String svc_addr) {
        this.svc_addr = svc_addr;
    }
    
    public String getSvc_name() {
        return svc_name;
    }
    
    public void setSvc_name(String svc_name) {
        this.svc_name = svc_name;
    }

	/**
	 * Returns null when no region was recorded.
	 */
	public Integer getRegion_id() {
		return region_id;
	}

	public void setRegion_id(Integer region_id) {
		this.region_id = region_id;
	}
    
}
