/*
 * Serializable bean for one performance log: an id, the log path, and the flags defaultPerf and
 * enabled, both false until set. Only defaultPerf can be read back through this class.
 */
package com.newland.bi.util.config;

import java.io.Serializable;

/**
 * 一个性能日志的配置：日志路径、是否默认、是否启用
 */
public class PerfPropertyConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = null;

	private String path = null;

	private boolean defaultPerf = false;

	private boolean enabled = false;

	public PerfPropertyConfig() {
		
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isDefaultPerf() {
		return defaultPerf;
	}

	public void setDefaultPerf(boolean defaultPerf) {
		this.defaultPerf = defaultPerf;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
