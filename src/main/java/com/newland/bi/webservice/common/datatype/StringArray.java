/*
 * An empty class with no fields or methods.
 */
package com.newland.bi.webservice.common.datatype;

public class StringArray {

}
