/*
 * Marker interface with no methods; BaseMgt implements it.
 */
package com.newland.bi.manage.common;

public interface Manage {
}
