/*
 * Holds one statement's outcome: error code and text, counts, string rows.
 */
package com.newland.bi.util.db;

public class DBResult
{
  public int iErrorCode;
  public String sErrorDescriptor;
  public int iFieldCount;
  public int iActualNum;
  public int iSum;
  public int iTotalNum;
  public String[][] aaOut;
}
