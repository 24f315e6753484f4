/*
 * Drives a barcode scan screen. The scan button hands off to an external scanner through
 * IntentIntegrator, and onActivityResult writes the returned format, content and error correction
 * level into three editable fields. The save button appends those fields as one record to a text
 * file on external storage, and the load button opens that file in a viewer. The share and info
 * icons lead to a share/rate dialog and to OurAppListActivity. setupVariables and setupAds both
 * run in onCreate after setContentView, because they look up views in, or add views over, the
 * inflated layout.
 */
package com.priravo.ultimatebarcodescanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class MainScanActivity extends Activity {

	private AdView adView;
	FileOutputStream fos;
	Button scan, save, load;
	EditText edCon, edForm, edDet;
	TextView content, format;
	ImageView share, info;

	/**
	 * Name of the private internal file that onCreate opens and closes at each launch.
	 */
	String FILENAME = "InternalString";
	String stringFormat, stringContent, stringDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features can only be requested before content is set, so this has to precede
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);
		// setupVariables looks views up in R.layout.main, so it has to follow setContentView;
		// setupAds then lays its banner over that content.
		setupVariables();
		setupAds();

		scan = (Button) findViewById(R.id.bScan);
		share = (ImageView) findViewById(R.id.share);
		info = (ImageView) findViewById(R.id.info);
		// Opening with MODE_PRIVATE and closing at once leaves FILENAME as an empty file,
		// truncating any earlier contents; failures are only printed.
		try {
			fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.bScan) {
					IntentIntegrator iScan = new IntentIntegrator(
							MainScanActivity.this);
					// initiateScan starts the scanner app as a sub-activity; its answer comes back
					// through onActivityResult below.
					iScan.initiateScan();

				}
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMyAlertDialog();

			}
		});

		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(MainScanActivity.this.getApplicationContext(),
						OurAppListActivity.class);
				startActivity(i);
			}
		});

	}

	/**
	 * Builds a bottom-aligned RelativeLayout holding one banner AdView and adds it on top of the
	 * existing content with addContentView, so it relies on setContentView having run.
	 */
	private void setupAds() {
		Window window = this.getWindow();
		// Create the adLayout
		RelativeLayout adsLayout = new RelativeLayout(this);

		// Create the layout parameters for the view
		RelativeLayout.LayoutParams adsLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
		adsLayout.setGravity(Gravity.BOTTOM);

		// Create an Ad View
		adView = new AdView(this, AdSize.BANNER,
				"YOUR_AD_UNIT_ID");
		adsLayout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest newAdReq = new AdRequest();
		adView.loadAd(newAdReq);

		// Finally adsLayout addview on to the window component of the Activity
		window.addContentView(adsLayout, adsLayoutParams);
	}

	private void setupVariables() {
		save = (Button) findViewById(R.id.bSave);
		load = (Button) findViewById(R.id.bLoad);
		edCon = (EditText) findViewById(R.id.edConetent);
		edForm = (EditText) findViewById(R.id.edFormat);
		edDet = (EditText) findViewById(R.id.edDetails);
		format = (TextView) findViewById(R.id.tvFormateShow);
		content = (TextView) findViewById(R.id.tvContentShow);

		// Save Button

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				stringFormat = edForm.getText().toString();
				stringContent = edCon.getText().toString();
				stringDetails = edDet.getText().toString();

				try {
					// The path is fixed; createNewFile leaves an existing file untouched, and the
					// stream opens in append mode, so each press adds to the end.
					File myFile = new File("/sdcard/barcodeInfo.txt");
					myFile.createNewFile();
					FileOutputStream fOut = new FileOutputStream(myFile, true);
					OutputStreamWriter myOutWriter = new OutputStreamWriter(
							fOut);
					BufferedWriter bwriter = new BufferedWriter(myOutWriter);
					// The three field texts are written with no separator, then one line break;
					// after a scan of format QR_CODE with content abc the record reads "\nFORMAT:
					// QR_CODE\nCONTENT: abc\nDETAILS:..." before that break.
					myOutWriter.append(edForm.getText());
					myOutWriter.append(edCon.getText());
					myOutWriter.append(edDet.getText());
					bwriter.newLine();
					// bwriter wraps myOutWriter, so it is closed first to flush the new line
					bwriter.close();
					myOutWriter.close();
					fOut.close();

					Toast.makeText(getBaseContext(),
							"Done writing SD 'barcodeInfo.txt'",
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					// Any exception from creating or writing the file is shown as a toast with its
					// message; nothing is retried.
					Toast.makeText(getBaseContext(), e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		// Load Button

		load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iOpenFile = new Intent();
				iOpenFile.setAction(android.content.Intent.ACTION_VIEW);
				File myFile = new File("/sdcard/barcodeInfo.txt");
				// Asks an app that views text to open the same path the save button appends to.
				iOpenFile.setDataAndType(Uri.fromFile(myFile), "text/*");
				startActivity(iOpenFile);

			}
		});

	}

	/**
	 * Shows a two-button dialog: the positive button sends the store page address as plain text
	 * through a chooser, and the negative one opens that page with ACTION_VIEW.
	 */
	public void showMyAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("SHARE US / RATE US");
		builder.setPositiveButton("SHARE",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent iShare = new Intent(Intent.ACTION_SEND);
						iShare.setType("text/plain");
						String bdy = "http://market.android.com/details?id=com.priravo.ultimatebarcodescanner";
						iShare.putExtra(android.content.Intent.EXTRA_TEXT, bdy);
						startActivity(Intent.createChooser(iShare, "Share Text"));

					}
				});

		builder.setNegativeButton("RATE", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://market.android.com/details?id=com.priravo.ultimatebarcodescanner"));
				startActivity(i);

			}
		});
		builder.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// parseActivityResult returns null for a request code that is not the scanner's; a
		// cancelled scan still gives a non-null result whose fields may be null.
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(
				requestCode, resultCode, intent);
		if (scanningResult != null) {
			String con, fo, dete;
			con = scanningResult.getContents();
			fo = scanningResult.getFormatName();
			dete = scanningResult.getErrorCorrectionLevel();
			// Each text carries its own label and line breaks so a saved record reads as separate
			// lines; a null field becomes the text null through string concatenation, e.g. FORMAT:
			// null.
			edForm.setText("\nFORMAT: " + fo);
			edCon.setText("\nCONTENT: " + con + "\n");
			edDet.setText("DETAILS:" + dete + "\t\t\t\n");

		} else {

			Toast toast = Toast.makeText(getApplicationContext(),
					"No scan data received!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; System.exit(0) then ends the app's
		// process as well.
		super.onBackPressed();
		Intent proceedIntent = new Intent(this, MainScanActivity.class);
		proceedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		System.exit(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_scan, menu);
		return true;
	}

}
