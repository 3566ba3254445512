package com.newland.bi.service.common.mapper.sqlmodel;

/**
 * Holds one where-condition's parts; each constructor fills only its own group of fields and
 * leaves the rest null, so a reader must check which group is set.
 */
public class WhereOO {

	private String wheKey = null;
	private String speAdi = null;
	private String speTyp = null;
	private String nesSel = null;
	private String oteKey = null;
	private String otePkKey = null;
	private String wheKeyValue= null;
	public WhereOO() {

	}

	/**
	 * Only speAdi is set here; every other field stays null.
	 */
	public WhereOO(String speAdi) {
		this.speAdi = speAdi;
	}

	/**
	 * Sets the pair oteKey and otePkKey; the where key, type and nested select stay null.
	 */
	public WhereOO(String oteKey, String otePkKey) {
		this.oteKey = oteKey;
		this.otePkKey = otePkKey;
	}

	/**
	 * Sets wheKey with speTyp and nesSel; wheKeyValue is not set by any constructor and must come
	 * through its setter.
	 */
	public WhereOO(String wheKey, String speTyp, String nesSel) {
		this.wheKey = wheKey;
		this.speTyp = speTyp;
		this.nesSel = nesSel;
	}

	public static void main(String[] args) throws Exception {

	}

	/**
	 * @return Returns the oteKey.
	 */
	public String getOteKey() {
		return oteKey;
	}

	/**
	 * @param oteKey
	 *            The oteKey to set.
	 */
	public void setOteKey(String oteKey) {
		this.oteKey = oteKey;
	}

	/**
	 * @return Returns the otePkKey.
	 */
	public String getOtePkKey() {
		return otePkKey;
	}

	/**
	 * @param otePkKey
	 *            The otePkKey to set.
	 */
	public void setOtePkKey(String otePkKey) {
		this.otePkKey = otePkKey;
	}

	/**
	 * @return Returns the speAdi.
	 */
	public String getSpeAdi() {
		return speAdi;
	}

	/**
	 * @param speAdi
	 *            The speAdi to set.
	 */
	public void setSpeAdi(String speAdi) {
		this.speAdi = speAdi;
	}

	/**
	 * @return Returns the speTyp.
	 */
	public String getSpeTyp() {
		return speTyp;
	}

	/**
	 * @param speTyp
	 *            The speTyp to set.
	 */
	public void setSpeTyp(String speTyp) {
		this.speTyp = speTyp;
	}

	/**
	 * @return Returns the wheKey.
	 */
	public String getWheKey() {
		return wheKey;
	}

	/**
	 * @param wheKey
	 *            The wheKey to set.
	 */
	public void setWheKey(String wheKey) {
		this.wheKey = wheKey;
	}

	/**
	 * @return Returns the nesSel.
	 */
	public String getNesSel() {
		return nesSel;
	}

	/**
	 * @param nesSel
	 *            The nesSel to set.
	 */
	public void setNesSel(String nesSel) {
		this.nesSel = nesSel;
	}
	/**
	 * @return the wheKeyValue
	 */
	public String getWheKeyValue() {
		return wheKeyValue;
	}
	/**
	 * @param wheKeyValue the wheKeyValue to set
	 */
	public void setWheKeyValue(String wheKeyValue) {
		this.wheKeyValue = wheKeyValue;
	}

}
