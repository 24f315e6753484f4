package com.priravo.ultimatebarcodescanner;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurAppListActivityTest {

	@Test
	public void opensWithFourRows() {
		OurAppListActivity activity = Robolectric.setupActivity(OurAppListActivity.class);
		ListView list = activity.getListView();
		assertEquals(4, list.getAdapter().getCount());
	}
}
