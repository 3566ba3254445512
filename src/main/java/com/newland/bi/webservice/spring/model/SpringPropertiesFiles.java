/*
 * Holds a list of configuration file paths behind a getter and setter; the setter stores the
 * caller's list reference as it is.
 */
package com.newland.bi.webservice.spring.model;

import java.util.List;

public class SpringPropertiesFiles {
	private List<String> propFile;  //配置文件路径列表（包括文件名）

	public List<String> getPropFile() {
		return propFile;
	}

	public void setPropFile(List<String> propFile) {
		this.propFile = propFile;
	}

}
