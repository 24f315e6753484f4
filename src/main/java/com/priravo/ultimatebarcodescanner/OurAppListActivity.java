/*
 * Lists four other apps, each row an icon and a title built by SimpleAdapter from parallel arrays,
 * and opens the address of the tapped row when a network is active. Row position is the shared
 * key: row i shows iconArray[i] and title[i] and opens ourListValues[i], so these arrays must keep
 * the same order and length.
 */
package com.priravo.ultimatebarcodescanner;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OurAppListActivity extends ListActivity {

	public String[] ourListKeys;
	public String[] ourListValues;
	ImageView ourapps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.our_list);
		// Indexed by list position in onListItemClick, so its order must match title and
		// iconArray.
		ourListValues = new String[] {
				"http://www.appmaker.example",
				"http://market.android.com/details?id=com.priravo.quizindianstates",
				"http://market.android.com/details?id=com.geogreen.wififiletransfer",

				"https://play.google.com/store/apps/details?id=com.priravo.simpleflashlight&hl=en" };

		String[] from = new String[] { "icon", "title" };
		int[] to = new int[] { R.id.appICON, R.id.appTITLE };

		// SimpleAdapter treats a numeric string bound to an ImageView as an image resource id,
		// hence String.valueOf on each drawable id.
		String[] iconArray = new String[] { String.valueOf(R.drawable.logo_c), String.valueOf(R.drawable.quiz),
				String.valueOf(R.drawable.wft_512), String.valueOf(R.drawable.simple_flashlight) };

		String[] title = new String[] { "To know more, visit our site - www.appmaker.example",
				"Quiz Indian States", "Wi-fi File Transfer",
				"Simple Flash Light" };

		// prepare the list of all records
		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
		// The fixed bound 3 builds exactly four rows, one per entry in each array; adding an app
		// needs this bound raised too.
		for (int i = 0; i <= 3; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("icon", iconArray[i]);
			map.put("title", title[i]);
			
			fillMaps.add(map);
		}
		// from and to pair map keys with row view ids in list_row: icon goes to appICON and title
		// goes to appTITLE.
		SimpleAdapter adt = new SimpleAdapter(this, fillMaps, R.layout.list_row,
				from, to);
		setListAdapter(adt);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// With no active network an alert is shown; with one that is present but neither connected
		// nor connecting, the tap does nothing.
		if (activeNetwork != null) {
			boolean isConnected = activeNetwork.isConnectedOrConnecting();
			if (isConnected) {
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(ourListValues[position]));
				startActivity(i);
			}
		} else {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Network Alert");
			alert.setMessage("No Network Connection !!!")
					.setCancelable(false)
					.setPositiveButton("Okey",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// Cancelling only dismisses the alert; the user has to tap the
									// row again once a network is back.
									dialog.cancel();
								}
							});
			alert.show();
		}
	}

	@Override
	public void onBackPressed() {
		// As on the scan screen, the activity finishes and System.exit(0) then ends the app's
		// process.
		super.onBackPressed();
		Intent proceedIntent = new Intent(this, OurAppListActivity.class);
		proceedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		System.exit(0);
	}

}
