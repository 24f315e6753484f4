package com.priravo.ultimatebarcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScanActivityTest {

	@Test
	public void launchShowsFieldsButtonsAndAdBanner() {
		MainScanActivity activity = Robolectric.setupActivity(MainScanActivity.class);
		assertEquals("Scan", ((Button) activity.findViewById(R.id.bScan)).getText().toString());
		assertEquals("Save", ((Button) activity.findViewById(R.id.bSave)).getText().toString());
		assertEquals("Load", ((Button) activity.findViewById(R.id.bLoad)).getText().toString());
		assertTrue(activity.findViewById(R.id.edFormat) instanceof EditText);
		assertTrue(activity.findViewById(R.id.edConetent) instanceof EditText);
		assertTrue(activity.findViewById(R.id.edDetails) instanceof EditText);
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup adsLayout = (ViewGroup) content.getChildAt(1);
		assertTrue(adsLayout.getChildAt(0) instanceof AdView);
	}
}
