package com.modal;

import com.modal.display.DxType;

/**
 * One row of the dx table. Id 0 is the principal slot; a placeholder row has an empty type and
 * code.
 */
public class DiagnosisCode {

	private final String diagnosis;
	private final String poa;
	private final String dxType;
	private String description;
	private int id;

	public DiagnosisCode(String diagnosis, String poa, DxType dxType, String description, int id) {
		this.diagnosis = diagnosis;
		this.poa = poa;
		this.dxType = dxType.toString();
		this.description = description;
		this.id = id;
	}

	/**
	 * A placeholder row that keeps the given slot.
	 */
	public DiagnosisCode(int id) {
		this.diagnosis = "";
		this.poa = "";
		this.dxType = "";
		this.description = "";
		this.id = id;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public String getPoa() {
		return poa;
	}

	public String getDxType() {
		return dxType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id + " " + dxType + " " + diagnosis;
	}
}
