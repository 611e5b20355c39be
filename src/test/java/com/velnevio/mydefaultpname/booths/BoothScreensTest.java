/*
 * Robolectric tests for the booth screens, run against a local HTTP server that records every sync
 * post. Before each test the server starts on a free port, and the preferences point the app at it
 * with event 42 and account a7, so every sync path and body is predictable. The tests drive real
 * activities, the database, the image loader and the sync queue, and use await for work that
 * finishes on other threads.
 */
package com.velnevio.mydefaultpname.booths;

import static com.velnevio.mydefaultpname.Booths.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.event.ExpoSession;
import com.velnevio.mydefaultpname.sync.SyncQueue;
import com.velnevio.mydefaultpname.sync.SyncSession;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BoothScreensTest {

	/**
	 * A recorded request is the path, "?" and the body, so a bookmark sync reads
	 * /events/42/sync?accountId=a7&boothId=1&flag=bookmarked&value=1; each test appends the flag
	 * and value.
	 */
	private static final String SYNC = "/events/42/sync?accountId=a7&boothId=1&flag=";
	private final Context app = EventScribeApplication.getAppContext();
	private final BoothDatabase database = new BoothDatabase(app);
	private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the server
		// setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestURI() + "?" + new String(exchange.getRequestBody().readAllBytes()));
			// Length -1 sends no response body; SyncSession only checks for status 200 before it
			// drops the request.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		settings().putString("eventId", "42").putString("eventName", "Spring Expo").putString("accountId", "a7")
				.putString("eventServerUrl", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static View row(final ListView list, final int position) {
		// A null convertView makes the adapter build a new row on each call, so a row built after
		// a settings change reflects the new settings.
		return list.getAdapter().getView(position, null, list);
	}

	private static TextView title(final View row) {
		return row.findViewById(R.id.list_content);
	}

	private static String shown(final View row, final int id) {
		// Returns the key the shared loader recorded for the view; the tests compare only its
		// prefix up to the underscore.
		return ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(id));
	}

	@Test
	public void itemTitleFollowsTheFirstFlagSetAndTheIconItsLogo() {
		BoothData booth = booth("1", "Name", "12", null);
		// Each assertion pairs a flag mask with its expected title: 1024|2048 gives "Name (12)",
		// 2048|8192 gives "(12) Name", and 8192 alone gives "Name (Booth 12)".
		assertEquals("Name (12)", new BoothListItem(booth, null, 1024 | 2048).getTitle());
		assertEquals("(12) Name", new BoothListItem(booth, null, 2048 | 8192).getTitle());
		assertEquals("Name (Booth 12)", new BoothListItem(booth, null, 8192).getTitle());
		booth.bitmapURL = "file:///logo.png";
		// With a logo URL set, a mask of 0 leaves the icon clickable and 67108864 turns clicking
		// off.
		assertTrue(new BoothListItem(booth, null, 0).isIconClickable());
		assertFalse(new BoothListItem(booth, null, 67108864).isIconClickable());
		booth.companyBoothNumber = "";
		// An empty booth number drops the whole number part, even the "Booth" wording that 8192
		// adds.
		assertEquals("Name", new BoothListItem(booth, null, 8192).getTitle());
	}

	@Test
	public void listsSavedBoothsInNameOrderAndOpensTheClickedOne() {
		// Sort keys "b" and "a" reverse the company-name order, so expecting Beta first shows that
		// the list sorts by nameSort.
		database.save(booth("1", "Alpha", "1", "b"));
		database.save(booth("2", "Beta", "2", "a"));
		BoothListActivity activity = Robolectric.setupActivity(BoothListActivity.class);
		assertEquals("Spring Expo", ((TextView) activity.getActionBar().getCustomView()).getText());
		ListView list = list(activity);
		assertEquals("(2) Beta(1) Alpha", "" + title(row(list, 0)).getText() + title(row(list, 1)).getText());
		// A click at position 1 with a null view still reaches the listener, which starts
		// CoExhibitorActivity with Alpha under "boothDataExtra".
		list.performItemClick(null, 1, 1);
		assertEquals("Alpha", ((BoothData) shadowOf(activity).getNextStartedActivity().getSerializableExtra("boothDataExtra")).getCompanyName());
	}

	@Test
	public void rowsShowLogosTitlesAndColoursByMode() throws Exception {
		// Clears cached images so that this test's loads are not served at once from an earlier
		// test, which would skip the INVISIBLE state checked below.
		ImageLoader.getInstance().clearMemoryCache();
		BoothData logoBooth = booth("1", "Alpha", "12", null);
		logoBooth.bitmapURL = "drawable://" + R.drawable.visitedgreen;
		logoBooth.exLogo1 = logoBooth.bitmapURL;
		// Modifier "5" here and "0" on the plain booth are expected to give the blue title colour
		// and the default exhibitor colour respectively.
		logoBooth.boothOrderModifier = "5";
		database.save(logoBooth);
		BoothData plain = booth("2", "Beta", "", null);
		plain.boothOrderModifier = "0";
		database.save(plain);
		settings().putString("expoBrowseByImages", "0").commit();
		ListView list = list(Robolectric.setupActivity(BoothListActivity.class));
		// In browse mode "0" the icon is hidden entirely, even though the booth has a logo.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.list_icon).getVisibility());
		settings().putString("expoBrowseByImages", "1").commit();
		// The activity is not restarted after the mode change; only a new row is built, so the
		// adapter has to read the mode for each row.
		View row = row(list, 0);
		ImageView icon = row.findViewById(R.id.list_icon);
		assertEquals(View.INVISIBLE, icon.getVisibility());
		// The icon starts INVISIBLE and turns VISIBLE only when ImageCallback reports the load as
		// complete.
		assertTrue(await(() -> icon.getVisibility() == View.VISIBLE));
		assertEquals("(12) Alpha", title(row).getText());
		assertEquals(0xFF2A63B8, title(row).getCurrentTextColor());
		View plainRow = row(list, 1);
		assertEquals("Beta", title(plainRow).getText());
		assertEquals(app.getColor(R.color.exhibitor_content), title(plainRow).getCurrentTextColor());
		// Beta has no logo, so even in mode "1" its icon is GONE rather than waiting to load.
		assertEquals(View.GONE, plainRow.findViewById(R.id.list_icon).getVisibility());
		settings().putString("expoBrowseByImages", "2").commit();
		View badges = row(list, 0);
		// In mode "2" only exLogo1 is set, so exLogo2 stays GONE while exLogo1 receives the
		// drawable.
		assertEquals(View.GONE, badges.findViewById(R.id.exLogo2).getVisibility());
		assertTrue(await(() -> ((ImageView) badges.findViewById(R.id.exLogo1)).getDrawable() != null));
	}

	@Test
	public void bookmarkAndVisitedTogglesSaveSyncAndReloadTheList() throws Exception {
		database.save(booth("1", "Alpha", "1", null));
		ListView list = list(Robolectric.setupActivity(BoothListActivity.class));
		// Kept so that a reload can be detected: load puts newly deserialized objects in the list.
		Object before = list.getItemAtPosition(0);
		View row = row(list, 0);
		row.findViewById(R.id.bookmarked).performClick();
		// The icon changes at once to the bookmarked drawable, before any sync or reload happens.
		assertTrue(shown(row, R.id.bookmarked).startsWith("drawable://" + R.drawable.bookmarked + "_"));
		assertEquals("1", database.getBooths().get(0).getBookmarked());
		assertEquals(SYNC + "bookmarked&value=1", received.poll(5, SECONDS));
		// Waits until the refresh broadcast has reloaded the list, which shows up as a different
		// object at position 0.
		assertTrue(await(() -> list.getItemAtPosition(0) != before));
		// The row built before the reload is clicked again, so its item must still write to the
		// stored booth.
		row.findViewById(R.id.visited).performClick();
		assertTrue(shown(row, R.id.visited).startsWith("drawable://" + R.drawable.visitedgreen + "_"));
		assertEquals("1", database.getBooths().get(0).getVisited());
		assertEquals(SYNC + "visited&value=1", received.poll(5, SECONDS));
		// The new booth object carries visited "0", yet the stored value becomes "0", so the
		// toggle must start from the stored "1" and not from the object's own field.
		new BoothListItem(booth("1", "Alpha", "1", null), new ExpoSession(app), 0).toggleVisited();
		assertEquals("0", database.getBooths().get(0).getVisited());
		assertEquals(SYNC + "visited&value=0", received.poll(5, SECONDS));
	}

	@Test
	public void aRequestStaysQueuedUntilTheServerAcceptsIt() throws Exception {
		String serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		// Port 1 on localhost is expected to refuse the connection, so the send fails with
		// IOException and the request stays queued.
		settings().putString("eventServerUrl", "http://127.0.0.1:1").commit();
		SyncQueue queue = new SyncQueue(app);
		new BookmarkSyncTask(new SyncSession(app, new ExpoSession(app)), queue, new AccountDetails("a7"))
				.sync(booth("1", "Alpha", "1", null)).get();
		// A new SyncQueue reads the same preferences file, which shows that the request was
		// persisted and not only held in memory.
		assertEquals(1, new SyncQueue(app).getRequests().size());
		settings().putString("eventServerUrl", serverUrl).commit();
		// A new session is needed because the URL is fixed when a session is built; this pass
		// sends the queued request and removes it.
		new SyncSession(app, new ExpoSession(app)).send(queue).get();
		// value=0 because booth() leaves bookmarked at its default "0".
		assertEquals(SYNC + "bookmarked&value=0", received.poll(5, SECONDS));
		assertTrue(queue.getRequests().isEmpty());
	}

	@Test
	public void coExhibitorScreenShowsTheBoothItsSortedCoExhibitorsAndOpensThem() throws Exception {
		BoothData booth = booth("1", "Acme", "12", null);
		booth.bitmapURL = "drawable://" + R.drawable.bookmarked;
		BoothData zeta = booth("3", "Zeta", "12B", null);
		zeta.bitmapURL = booth.bitmapURL;
		// Zeta is listed before Beta so that the screen's alphabetical order can be checked.
		booth.coExhibitors = new CoExhibitorHolder(Arrays.asList(zeta, booth("2", "Beta", "12A", null)));
		database.save(booth);
		BoothListActivity booths = Robolectric.setupActivity(BoothListActivity.class);
		list(booths).performItemClick(null, 0, 0);
		ActivityController<CoExhibitorActivity> screen =
				Robolectric.buildActivity(CoExhibitorActivity.class, shadowOf(booths).getNextStartedActivity()).setup();
		CoExhibitorActivity activity = screen.get();
		assertEquals("Acme", activity.companyName.getText());
		assertEquals("Booth 12", activity.boothNumber.getText());
		View first = row(activity.coExhibitors, 0);
		assertEquals("Beta", title(first).getText());
		// Beta has no logo, and this list expects its icon to be INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.list_icon).getVisibility());
		View second = row(activity.coExhibitors, 1);
		assertEquals("Zeta", title(second).getText());
		assertTrue(await(() -> ((ImageView) second.findViewById(R.id.list_icon)).getDrawable() != null));
		activity.logo.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		activity.coExhibitors.performItemClick(null, 0, 0);
		// Turned off after the click but before the next screen is built, so only Beta's screen
		// sees showExBooths as false.
		settings().putBoolean("showExBooths", false).commit();
		CoExhibitorActivity beta = Robolectric.buildActivity(CoExhibitorActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Beta", beta.companyName.getText());
		assertEquals(View.GONE, beta.boothNumber.getVisibility());
		assertEquals(View.GONE, beta.logo.getVisibility());
		// Beta has no co-exhibitors, so the screen is expected to leave its list without an
		// adapter.
		assertNull(beta.coExhibitors.getAdapter());
		screen.destroy();
		// Destroying the screen runs BaseActivity.onDestroy, and unbinding clears the bound view
		// fields to null.
		assertNull(activity.companyName);
	}
}
