// Replacement for the scanner integration's result: what the barcode scanner app sent back.
package com.google.zxing.integration.android;

public final class IntentResult {
	private final String contents, formatName, details;

	IntentResult(String contents, String formatName, String details) {
		this.contents = contents;
		this.formatName = formatName;
		this.details = details;
	}

	public String getContents() {
		return contents;
	}

	public String getFormatName() {
		return formatName;
	}

	public String getDetails() {
		return details;
	}
}
