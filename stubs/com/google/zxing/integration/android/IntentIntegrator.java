// Replacement for the scanner integration: asks the barcode scanner app, another program, for a
// scan and reads its reply.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

public class IntentIntegrator {
	public static final int REQUEST_CODE = 0x0000c0de;
	private final Activity activity;

	public IntentIntegrator(Activity activity) {
		this.activity = activity;
	}

	public void initiateScan() {
		activity.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_CODE);
	}

	/** Null for another request code; a result of nulls when the scan did not end with RESULT_OK. */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_CODE) {
			return null;
		}
		if (resultCode != Activity.RESULT_OK) {
			return new IntentResult(null, null, null);
		}
		return new IntentResult(intent.getStringExtra("SCAN_RESULT"),
				intent.getStringExtra("SCAN_RESULT_FORMAT"),
				intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
	}
}
