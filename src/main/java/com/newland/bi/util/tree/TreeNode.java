/*
 * Defines the node contract that Tree renders: a display name, an id, a parent link, a child list
 * and an attached object of any type.
 */
package com.newland.bi.util.tree;

import java.io.Serializable;
import java.util.List;

public interface TreeNode extends Serializable {
	public void setUserObject(Object o);
	public Object getUserObject();
	
	public void setParent(TreeNode p);
	public TreeNode getParent();
	
	public void setChildrens(List<TreeNode> childrens);
	public List<TreeNode> getChildrens();
	
	public void setName(String name);
	public String getName();
	
	public void setId(String id);
	public String getId();
	
}
