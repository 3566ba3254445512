/*
 * Holds a root node and turns the tree under it into an inline script that builds WebFXTree
 * objects and writes the root into the page. getXTreeScript walks the nodes depth-first through
 * buildDimTree. For each node, buildDimTree declares one variable and adds it to its parent's
 * variable, with names and ids passed through escapeJs.
 */
package com.newland.bi.util.tree;

import java.io.Serializable;

public class Tree implements Serializable {

	private static final long serialVersionUID = 1L;
	private TreeNode root;
	private String action;
	
	

	public TreeNode getRoot() {
		return root;
	}

	public void setRoot(TreeNode root) {
		this.root = root;
	}
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Escapes text for use inside a JavaScript string literal embedded in a script block.
	 */
	private static String escapeJs(String value) {
		// A null input becomes the text "null" here.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				sb.append("\\\\");
			} else if (c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20
					|| c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 创建组织结构树
	 */
	private String buildDimTree(String parent, int level, int index, TreeNode treeNode) {
		StringBuffer buf = new StringBuffer();
		if(treeNode != null) {
			String obj = "";
			if (level == 0) {
				obj = "WebFXTree";
			} else {
				obj = "WebFXTreeItem";
			}
	
			// Names join level and sibling index, so the root is always tree00, the name
			// getXTreeScript writes; a node at level 2 with index 1 becomes tree21.
			String node = "tree" + String.valueOf(level) + String.valueOf(index);
	
			buf.append("var " + node + " = " + "new " + obj + "('" + escapeJs(treeNode.getName()) + "');");
	
			// The root gets no click action and has no parent to be added to.
			if (level != 0) {
				// the id sits in a quoted string inside another quoted string, so it is escaped twice
				buf.append(node + ".action= \"javascript:selectOrgan('" + escapeJs(escapeJs(treeNode.getId())) + "');\";");
				buf.append(parent + ".add(" + node + ");");
			}

			// Child indexes restart at 0 under each parent; children are emitted in list order,
			// each one's whole subtree before the next sibling.
			int childIndex = 0;
			if(treeNode.getChildrens() != null) {
				for(TreeNode subTree : treeNode.getChildrens()) {
					buf.append(buildDimTree(node, level + 1, childIndex, subTree));
					childIndex++;
				}
			}
		}

		return buf.toString();
	}

	public String getXTreeScript() {
		if (root != null) {
			StringBuffer treeBuf = new StringBuffer("<script type=\"text/javascript\">");
			treeBuf.append(buildDimTree("", 0, 0, root));

			treeBuf.append("document.write(tree00);");

			treeBuf.append("</script>");

			return treeBuf.toString();
		}

		// Without a root, no script tag is emitted at all.
		return "";
	}

	
}
