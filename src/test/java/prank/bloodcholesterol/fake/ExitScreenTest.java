/*
 * Robolectric tests for the MainE exit screen, which fetches an app list as JSON from Global.exit
 * and shows it in a grid. serveList starts a local HttpServer that answers /list with the current
 * list string and every other path with the bar drawable's bytes, so icons load as real images.
 * openWithList sets a three-app list and polls the main looper until the grid shows its icons.
 * Each test gets a fresh server. stop shuts the server down and destroys the ImageLoader singleton
 * so no state carries over.
 */
package prank.bloodcholesterol.fake;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ads.made.MainA;
import com.ads.made.MainE;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
	private HttpServer server;
	private String base;
	/**
	 * The default list is empty. Tests replace it before MainE starts, and the handler reads it
	 * again on each request.
	 */
	private String list = "{\"Applications\":[]}";

	@Before
	public void serveList() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		byte[] icon;
		try (InputStream in = app.getResources().openRawResource(R.drawable.bar)) {
			icon = in.readAllBytes();
		}
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Any path other than /list gets the icon bytes, so app() can use any icon path, such
			// as /one.png or /two.png.
			byte[] body = exchange.getRequestURI().getPath().equals("/list") ? list.getBytes("UTF-8") : icon;
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		Global.exit = base + "/list";
		Global.width = 320;
		// Cleared so lists left by an earlier test cannot satisfy this test's assertions.
		MainA.applicationurl = MainA.applicationicon = null;
	}

	@After
	public void stop() {
		server.stop(0);
		// ImageLoader is a process-wide singleton; destroying it keeps its state from reaching the
		// next test.
		ImageLoader.getInstance().destroy();
	}

	private String app(String link, String icon) {
		// Builds one list entry with ap_link and ap_icon keys; the icon URL points at this server.
		return "{\"ap_link\":\"" + link + "\",\"ap_icon\":\"" + base + icon + "\"}";
	}

	private MainE openWithList() throws InterruptedException {
		// The middle entry names this app's own package. The first test expects MainE to replace
		// it with Global.link and Global.appicon.
		list = "{\"Applications\":[" + app("market://details?id=other.one", "/one.png") + ","
				+ app("market://details?id=prank.bloodcholesterol.fake", "/own.png") + ","
				+ app("market://details?id=other.two", "/two.png") + "]}";
		MainE exit = Robolectric.setupActivity(MainE.class);
		GridView grid = exit.findViewById(R.id.mainGrid);
		// Loading is asynchronous, so this waits up to 100 rounds of 50 ms (5 s) for three
		// children and for loaded icons in items 0 and 2; item 1 is not checked.
		for (int round = 0; round < 100 && !(grid.getChildCount() == 3 && loaded(grid, 0) && loaded(grid, 2)); round++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		return exit;
	}

	private static boolean loaded(GridView grid, int item) {
		Drawable icon = ((ImageView) grid.getChildAt(item).findViewById(R.id.appicon)).getDrawable();
		// A BitmapDrawable 32 pixels wide marks an icon decoded from the served bytes, which
		// assumes the bar drawable has that width.
		return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap().getWidth() == 32;
	}

	@Test
	public void showsTheListWithThisAppSwapped() throws Exception {
		GridView grid = openWithList().findViewById(R.id.mainGrid);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(Global.link, MainA.applicationurl.get(1));
		assertEquals(Global.appicon, MainA.applicationicon.get(1));
		assertEquals(base + "/two.png", MainA.applicationicon.get(2));
		assertTrue(loaded(grid, 0) && loaded(grid, 2));
		// Once an icon has loaded, that item's pb view is expected to be GONE.
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.pb).getVisibility());
	}

	@Test
	public void answerThatIsNotJsonLeavesGridEmpty() throws Exception {
		// A body that is not JSON: after 20 rounds of 50 ms, the grid must still be empty and the
		// screen still open.
		list = "<html>busy</html>";
		MainE exit = Robolectric.setupActivity(MainE.class);
		for (int round = 0; round < 20; round++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(0, ((GridView) exit.findViewById(R.id.mainGrid)).getChildCount());
		assertFalse(exit.isFinishing());
	}

	@Test
	public void offlineShowsToast() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, MainE is expected to show this exact toast text.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.setupActivity(MainE.class);
		assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingAnAppOpensItsLink() throws Exception {
		MainE exit = openWithList();
		View item = ((GridView) exit.findViewById(R.id.mainGrid)).getChildAt(2);
		item.performClick();
		Intent view = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=other.two", view.getDataString());

		// With checkActivities on, starting an intent that no activity resolves throws. The second
		// tap must then show this toast instead.
		shadowOf(exit.getApplication()).checkActivities(true);
		item.performClick();
		assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsLeaveOrGoBack() {
		MainE exit = Robolectric.setupActivity(MainE.class);
		// closebutton only finishes the screen; nobutton opens Slash and also finishes.
		exit.findViewById(R.id.closebutton).performClick();
		assertTrue(exit.isFinishing());
		MainE again = Robolectric.setupActivity(MainE.class);
		again.findViewById(R.id.nobutton).performClick();
		assertEquals(Slash.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
