/*
 * Serializable holder for a svc_cont list, which starts as an empty Vector and can be replaced
 * through the setter.
 */
package com.newland.bi.service.common;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class SvcContBean extends BaseBean implements Serializable{

	private final long serialVersionUID = 1L;
	private List svc_cont;
	
	public SvcContBean() {
		super();
		this.svc_cont = new Vector();
	}
	

	public List getSvc_cont() {
		return svc_cont;
	}


	public void setSvc_cont(List svc_cont) {
		this.svc_cont = svc_cont;
	}
	
}
