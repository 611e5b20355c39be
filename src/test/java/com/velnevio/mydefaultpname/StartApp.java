/*
 * Saves three booths, one bookmarked and one with a co-exhibitor, and then builds each row through
 * the adapter to print its title and flags. The test asserts nothing.
 */
package com.velnevio.mydefaultpname;

import static com.velnevio.mydefaultpname.Booths.*;

import android.widget.ListView;
import android.widget.TextView;

import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.booths.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric with a few saved booths and prints its rows as shown. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// commit rather than apply, so the settings are stored before the activity reads them.
		settings().putString("eventId", "42").putString("eventName", "Spring Expo").putString("accountId", "visitor").commit();
		BoothData acme = booth("1", "Acme", "12", "acme");
		// Partner Labs exists only inside Acme's co-exhibitor list and is never saved itself, so
		// it does not get a row of its own.
		acme.coExhibitors = new CoExhibitorHolder(Arrays.asList(booth("3", "Partner Labs", "12B", null)));
		acme.bookmarked = "1";
		BoothDatabase database = new BoothDatabase(EventScribeApplication.getAppContext());
		database.save(acme);
		database.save(booth("2", "Blue Robotics", "7", "blue"));
		// Two of the saved booths have a null nameSort, so their position depends on how the
		// comparator handles null.
		database.save(booth("4", "Zenith Tools", "30", null));
		ListView list = list(Robolectric.setupActivity(BoothListActivity.class));
		for (int i = 0; i < list.getCount(); i++) {
			BoothData booth = (BoothData) list.getItemAtPosition(i);
			// Passing null as convertView makes the adapter build a new row for each position.
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.list_content);
			System.out.println(title.getText() + " | bookmarked " + booth.getBookmarked() + " | visited " + booth.getVisited());
		}
	}
}
