package com.modal.display;

/**
 * The kind of a diagnosis row; its text is what the dx table shows.
 */
public enum DxType {
	PRINCIPAL("Principal"), SECONDARY("Secondary");

	private final String text;

	DxType(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
