/*
 * Drives the scanner's main screen under Robolectric, checking what it shows on launch, how a scan
 * reply fills the three text fields, and what the Save, Load, share, info and menu controls start.
 * A fresh activity is set up before every test, and several tests share the scan() and text()
 * helpers. The Save tests write to one fixed file on the emulated SD path, so each deletes that
 * file before and after it runs to keep the tests independent. Started intents, toasts and dialogs
 * are read back through Robolectric shadows instead of actually launching anything.
 */
package com.priravo.ultimatebarcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainScanActivityTest {
	/**
	 * Both dialog buttons are checked against this value: it is the exact text the share intent
	 * must carry and the URI the rate intent must open.
	 */
	private static final String STORE_LINK = "http://market.android.com/details?id=com.priravo.ultimatebarcodescanner";
	/**
	 * Fixed path the activity writes on Save and hands out on Load; tests that touch it create or
	 * remove it themselves.
	 */
	private final File sdFile = new File("/sdcard/barcodeInfo.txt");
	private MainScanActivity activity;

	@Before
	public void launch() {
		// setupActivity runs create, start and resume, so the layout, the ad banner and the
		// internal file exist before each test body.
		activity = Robolectric.setupActivity(MainScanActivity.class);
	}

	/** Installs a scanner app, which the integrator looks for, and presses Scan. */
	private Intent scan() {
		ComponentName scanner = new ComponentName("com.google.zxing.client.android", "CaptureActivity");
		IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Without a registered activity that matches the SCAN action in the default category, the
		// integrator finds no scanner and the click would start no request to read back below.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(scanner);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(scanner, filter);
		activity.findViewById(R.id.bScan).performClick();
		// Returns the request so a test can hand a reply to receiveResult, which pairs the result
		// with this intent.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private String text(int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsFieldsButtonsAdBannerAndEmptiesInternalFile() {
		Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainScanActivity.class.getName(), launcher.getComponent().getClassName());
		assertEquals("Scan", ((Button) activity.findViewById(R.id.bScan)).getText().toString());
		assertEquals("Save", ((Button) activity.findViewById(R.id.bSave)).getText().toString());
		assertEquals("Load", ((Button) activity.findViewById(R.id.bLoad)).getText().toString());
		// Joining the three fields checks them all in one assert, because any non-empty field
		// makes the joined string non-empty.
		assertEquals("", text(R.id.edFormat) + text(R.id.edConetent) + text(R.id.edDetails));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected as the first child of the second view under the content root, so
		// reordering those views breaks this check.
		assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof AdView);
		File internal = activity.getFileStreamPath("InternalString");
		assertTrue(internal.exists());
		// After launch the internal file must exist yet hold zero bytes.
		assertEquals(0, internal.length());
	}

	@Test
	public void scanReplyFillsFields() {
		Intent request = scan();
		assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
		Intent reply = new Intent().putExtra("SCAN_RESULT", "12345").putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
				.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", "L");
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, reply);
		// The expected strings pin exact prefixes, newlines and tabs; for content 12345 the field
		// holds a newline, "CONTENT: 12345" and another newline.
		assertEquals("\nFORMAT: QR_CODE", text(R.id.edFormat));
		assertEquals("\nCONTENT: 12345\n", text(R.id.edConetent));
		assertEquals("DETAILS:L\t\t\t\n", text(R.id.edDetails));
	}

	@Test
	public void cancelledScanShowsNullAndOtherRequestToasts() {
		// A cancelled scan with null data still fills the fields, with the text null rather than
		// leaving them empty.
		shadowOf(activity).receiveResult(scan(), Activity.RESULT_CANCELED, null);
		assertEquals("\nFORMAT: null", text(R.id.edFormat));
		assertEquals("DETAILS:null\t\t\t\n", text(R.id.edDetails));
		// Request code 1 is not the scan request, so the activity is expected to take its
		// unanswered-request branch and show a toast.
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		assertEquals("No scan data received!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveAppendsOneRecordPerPress() throws Exception {
		sdFile.getParentFile().mkdirs();
		// Save appends, so the parent folder is created and any old file removed before the
		// records are written.
		sdFile.delete();
		for (String record : new String[] { "A", "B" }) {
			((EditText) activity.findViewById(R.id.edFormat)).setText("F" + record);
			((EditText) activity.findViewById(R.id.edConetent)).setText("C" + record);
			((EditText) activity.findViewById(R.id.edDetails)).setText("D" + record);
			activity.findViewById(R.id.bSave).performClick();
		}
		// Each press appends format, content and details with no separator, then a newline: FA, CA
		// and DA give FACADA.
		assertEquals("FACADA\nFBCBDB\n", new String(Files.readAllBytes(sdFile.toPath())));
		assertEquals("Done writing SD 'barcodeInfo.txt'", ShadowToast.getTextOfLatestToast());
		sdFile.delete();
	}

	@Test
	public void saveFailureToastsTheMessage() {
		sdFile.delete();
		// Putting a directory at the file path makes opening it for writing fail, and the toast
		// shows the exception message.
		sdFile.mkdirs();
		activity.findViewById(R.id.bSave).performClick();
		// Removed before asserting, so a failing assertion does not leave a directory behind for
		// the other Save test.
		sdFile.delete();
		assertEquals("/sdcard/barcodeInfo.txt (Is a directory)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadAsksToViewTheFileAsText() {
		activity.findViewById(R.id.bLoad).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Load only starts a view intent with a file URI and a text type; the file need not exist
		// for this check.
		assertEquals("file:///sdcard/barcodeInfo.txt", view.getDataString());
		assertEquals("text/*", view.getType());
	}

	@Test
	public void shareSendsAndRateOpensTheStoreLink() {
		activity.findViewById(R.id.share).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("SHARE US / RATE US", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted button handling before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
		activity.findViewById(R.id.share).performClick();
		// A second press opens a new dialog; its negative button takes the rate path.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE_LINK, rate.getDataString());
	}

	@Test
	public void infoOpensTheAppList() {
		activity.findViewById(R.id.info).performClick();
		assertEquals(OurAppListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		Menu menu = new RoboMenu(activity);
		// For the options panel, Activity's onCreatePanelMenu calls onCreateOptionsMenu and
		// returns its result, so true means the menu is shown.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
