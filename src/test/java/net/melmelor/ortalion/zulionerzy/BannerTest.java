/*
 * Before each test, starts a local HTTP server over stubs/bannerino-data and points the banner
 * library at it through the bannerino.url system property. Standard output is captured so the
 * tests can wait on the library's log lines and check them. The first test follows a fresh start
 * through the fetch, the local files and a tap on the menu banner, then a second start that asks
 * only for summaries. The second test checks which banner each screen flag shows, and how
 * BannerCache drops, verifies and reconciles cached entries. After each test the console, the
 * property and the server are put back.
 */
package net.melmelor.ortalion.zulionerzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.IntIntMap;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.melmelor.bannerino.BannerCache;
import net.melmelor.bannerino.response.Banner;
import net.melmelor.bannerino.response.Summary;
import net.melmelor.bannerino.server.StandInServer;
import net.melmelor.bannerino.view.BannerManager;
import net.melmelor.ortalion.zulionerzy.util.BannerFlag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Banners from the stand-in banner server: fetched, cached, shown per screen, tapped; and the cache's rules. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	private HttpServer server;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final PrintStream console = System.out;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and the port actually bound is read back to
		// build the URL.
		server = StandInServer.start(new File("stubs/bannerino-data"), 0);
		System.setProperty("bannerino.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// Autoflush is on so that each println reaches log at once, which awaitLog's polling
		// relies on.
		System.setOut(new PrintStream(log, true));
	}

	@After
	public void stopServer() {
		// The console is restored before anything else so that output after the test is not
		// captured into log.
		System.setOut(console);
		System.clearProperty("bannerino.url");
		server.stop(0);
	}

	@Test
	public void firstStartFetchesAndCachesMenuBannerOpensItsUrlSecondStartAsksOnlySummary() throws Exception {
		ActivityController<ZulionerzyAndroidEdition> controller = Play.toMenu();
		awaitLog("Bannerino response [Get]");
		Play.frames(1000);
		// Four cached images sit beside the bannerino.json index once the first fetch has been
		// handled.
		assertEquals(4, Gdx.files.local("bannerino/imagecache").list().length);
		assertTrue(Gdx.files.local("bannerino/bannerino.json").exists());

		// The menu banner lies at game x 220-420, y 425-475.
		Play.tapGame(controller.get(), 320, 450);
		// Robolectric records the started activity instead of launching it, so the tap's
		// ACTION_VIEW intent and its URL can be read back here.
		Intent opened = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://studio.example/", opened.getDataString());
		assertTrue(log.toString().contains("event Bannerino / click / MENU"));

		// Tearing down and building a fresh activity gives a second start over the same local
		// files. Resetting log means the Get check below sees only the second start's lines.
		controller.pause().stop().destroy();
		log.reset();
		Play.toMenu();
		awaitLog("Bannerino response [Summary]");
		Play.frames(500);
		assertTrue(log.toString().contains("Bannerino response [Summary]"));
		assertFalse(log.toString().contains("Bannerino response [Get]"));
	}

	@Test
	public void screenFlagsFilterBannersAndCacheKeepsCurrentOnesRefetchesTheRest() throws Exception {
		Play.toMenu();
		awaitLog("Bannerino response [Get]");
		// Each screen's mask selects exactly one banner id, and KREDITZ selects none.
		assertEquals("[1]", shown(BannerFlag.MENU));
		assertEquals("[2]", shown(BannerFlag.OPTIONS));
		assertEquals("[3]", shown(BannerFlag.GAME_07));
		assertEquals("[4]", shown(BannerFlag.OUTRO_WIN));
		assertEquals("[]", shown(BannerFlag.KREDITZ));

		FileHandle dir = Gdx.files.local("bannerino");
		FileHandle images = dir.child("imagecache");
		// This map from the first load is kept so image names (imageMD5 plus ".png") can still be
		// looked up after later caches drop entries.
		HashMap<String, Banner> cached = load(dir, images).getBanners();
		// A deleted image drops its banner from the loaded cache; a corrupt image is deleted by the MD5 check.
		images.child(cached.get("3").imageMD5 + ".png").delete();
		// A fresh load notices banner 3's missing image and leaves it out.
		BannerCache cache = load(dir, images);
		assertFalse(cache.getBanners().containsKey("3"));
		FileHandle image2 = images.child(cached.get("2").imageMD5 + ".png");
		image2.writeString("not the image", false);
		cache.verifyImages();
		assertFalse(image2.exists());
		assertTrue(images.child(cached.get("1").imageMD5 + ".png").exists());

		// Kept: same version, image present. Fetched: image gone (with image), newer version (without).
		HashMap<String, Summary> summaries = new HashMap<>();
		for (Banner banner : cached.values()) {
			Summary summary = new Summary();
			summary.id = banner.id;
			// Only banner 4 gets a higher version. Banners 1, 2 and 3 keep theirs, so only their
			// image state decides whether they are refetched.
			summary.version = banner.version + (banner.id == 4 ? 1 : 0);
			summary.imageMD5 = banner.imageMD5;
			summaries.put(String.valueOf(banner.id), summary);
		}
		// missing.get(id, -1) returns -1 for an absent id, so the asserts below also prove that
		// ids 2, 3 and 4 are each present.
		IntIntMap missing = cache.reconcile(summaries);
		assertEquals("[1]", cache.getBanners().keySet().toString());
		assertEquals(3, missing.size);
		assertEquals(1, missing.get(2, -1));
		assertEquals(1, missing.get(3, -1));
		assertEquals(0, missing.get(4, -1));
	}

	private void awaitLog(String text) throws Exception {
		// Polls at most 200 times, sleeping 20 ms and running 50 frames each time. If the text
		// never appears it returns without failing, and the caller's later asserts report the
		// miss.
		for (int i = 0; i < 200 && !log.toString().contains(text); i++) {
			Thread.sleep(20);
			Play.frames(50);
		}
		// The response is logged on the HTTP thread before its result is posted to the game; let that land.
		Thread.sleep(300);
		Play.frames(50);
	}

	private static BannerCache load(FileHandle dir, FileHandle images) {
		// load asserts that load() returns true, so a missing or unreadable index fails the test
		// here.
		BannerCache cache = new BannerCache(dir, "bannerino.json", images);
		assertTrue(cache.load());
		return cache;
	}

	/** The ids of the banners shown after a screen sets its flags. */
	private static String shown(BannerFlag flag) throws Exception {
		BannerManager manager = ZulionerzyGame.getInstance().getBannerController();
		manager.update(flag.getBitmask());
		// shown is private in BannerManager, so it is read by reflection. Its key set's toString
		// gives the "[id]" form that the asserts compare.
		Field shown = BannerManager.class.getDeclaredField("shown");
		shown.setAccessible(true);
		return ((Map) shown.get(manager)).keySet().toString();
	}
}
