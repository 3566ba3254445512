/*
 * Empty concrete class implementing the Manage marker interface; declares no members.
 */
package com.newland.bi.manage.common;

public class BaseMgt implements Manage {

}
