/*
 * Holds one privilege row as mutable fields with paired getters and setters, extending BaseObject.
 * Privileges form a tree through parent_id and name a default child through def_priv_id; both are
 * kept as bare long ids rather than object references. The long id, type, order and user fields
 * start at -999999. priv_type, status and region_id are Integer and start as null, as does every
 * String. Setters store their argument unchanged, and no accessor checks that ids exist, that
 * times parse or that codes are valid.
 */
package com.newland.bi.service.common.mapper.model;

/**
* 系统权限表（非灵动咨询）.
* <p>表名：Sm_Priv </p>
* <p>英文释义：eOMS - Priv </p>
*/
public class Sm_Priv extends BaseObject {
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
    
    /**
     * This field is declared apart from the documented columns and is typed Integer. In Sm_Org,
     * region_id is a long that defaults to -999999, but here an unset region is null.
     */
    private Integer region_id;
    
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
     * Returns -999999 if no default child was set. Nothing checks that a stored id belongs to a
     * privilege whose parent_id equals this priv_id.
     */
    public long getDef_priv_id() {
        return def_priv_id;
    }
    
    public void setDef_priv_id(long def_priv_id) {
        this.def_priv_id = def_priv_id;
    }
    
    public String getExpire_time() {
        return expire_time;
    }
    
    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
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
    
    public long getModule_type() {
        return module_type;
    }
    
    public void setModule_type(long module_type) {
        this.module_type = module_type;
    }
    
    /**
     * This is a sort key. An unset order is -999999, so in an ascending numeric sort such records
     * come ahead of any record with an order of 0 or above.
     */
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
     * Returns -999999 until set. The field note says nullable, but a primitive long cannot be
     * null, so a missing id shows up as the sentinel instead.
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
    
    /**
     * Returns the service address exactly as stored; no URL or path form is enforced.
     */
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
    
    public long getSeq_id() {
        return seq_id;
    }
    
    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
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
	 * 获取func_id.
	 *
	 * @return func_id
	 */
	public long getFunc_id() {
		return func_id;
	}

	/**
	 * 设置func_id.
	 *
	 * @param func_id func_id
	 */
	public void setFunc_id(long func_id) {
		this.func_id = func_id;
	}

	/**
	 * 获取priv_type.
	 *
	 * @return priv_type
	 */
	public Integer getPriv_type() {
		// Returns null until set, and unboxing that null into an int throws NullPointerException.
		return priv_type;
	}

	/**
	 * 设置priv_type.
	 *
	 * @param priv_type priv_type
	 */
	public void setPriv_type(Integer priv_type) {
		this.priv_type = priv_type;
	}

	/**
	 * 获取status.
	 *
	 * @return status
	 */
	public Integer getStatus() {
		// Like priv_type, this is null when unset, so compare it with equals or check for null
		// before unboxing.
		return status;
	}

	/**
	 * 设置status.
	 *
	 * @param status status
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Returns null when no region was set. Callers that need a number have to handle that case,
	 * because this field has no -999999 fallback.
	 */
	public Integer getRegion_id() {
		return region_id;
	}

	public void setRegion_id(Integer region_id) {
		this.region_id = region_id;
	}
    
}
