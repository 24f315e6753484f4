/*
 * Checks the app-list screen under Robolectric: the four rows it shows and what tapping a row
 * does, depending on the network state the connectivity service reports. The tap helper sets the
 * active network on the shadow connectivity manager before clicking, so each test picks connected,
 * disconnected or no network at all. A connected tap should open the row's link, no network should
 * raise an alert that cannot be cancelled, and a disconnected network should do nothing.
 */
package com.priravo.ultimatebarcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OurAppListActivityTest {
	private OurAppListActivity activity;
	private ListView list;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(OurAppListActivity.class);
		// The list is taken once after setup and shared by every tap and row check.
		list = activity.getListView();
	}

	private void tap(int position, NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network must be set before the click, so that the item handler sees it when it
		// checks connectivity.
		shadowOf(cm).setActiveNetworkInfo(network);
		// The row view is built fresh from the adapter, and the position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static NetworkInfo network(NetworkInfo.State state) {
		// Builds a Wi-Fi network that reports itself available, with a null detailed state; only
		// the state differs between tests.
		return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
	}

	@Test
	public void showsFourRowsWithTitlesAndIcons() {
		String[] titles = { "To know more, visit our site - www.appmaker.example", "Quiz Indian States",
				"Wi-fi File Transfer", "Simple Flash Light" };
		int[] icons = { R.drawable.logo_c, R.drawable.quiz, R.drawable.wft_512, R.drawable.simple_flashlight };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.appTITLE)).getText().toString());
			ImageView icon = row.findViewById(R.id.appICON);
			// Icons are compared by the resource id the drawable was created from, not by pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tapWithConnectedNetworkOpensTheRowsLink() {
		tap(0, network(NetworkInfo.State.CONNECTED));
		assertEquals("http://www.appmaker.example", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(3, network(NetworkInfo.State.CONNECTED));
		// Row 0 opens the site link and row 3 opens a store page, so each row maps to its own URI.
		assertEquals("https://play.google.com/store/apps/details?id=com.priravo.simpleflashlight&hl=en",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void tapWithoutNetworkShowsAlertUntilOkey() {
		tap(1, null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Network Alert", shadowOf(alert).getTitle().toString());
		assertEquals("No Network Connection !!!", shadowOf(alert).getMessage().toString());
		assertFalse(shadowOf(alert).isCancelable());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		// OK only dismisses the alert; it starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tapWithDisconnectedNetworkDoesNothing() {
		tap(2, network(NetworkInfo.State.DISCONNECTED));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A disconnected network is a separate case from no network: neither an alert nor an
		// activity follows.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
