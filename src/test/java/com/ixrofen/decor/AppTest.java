/*
 * Base for the app's Robolectric tests. Before each test it starts a GalleryHost over a fresh
 * temporary directory. Tests add files with serve, launch screens with startApp or start, cut the
 * network with offline, and wait for background loading with waitFor. The proxy properties are set
 * before each test and cleared after it, so each test's HTTP requests reach that test's own host.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import galleryhost.GalleryHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app with the gallery host stand-in on 127.0.0.1, reached through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * The Robolectric application, which also supplies the package manager, system services and
	 * preferences that the tests inspect.
	 */
	final Context context = RuntimeEnvironment.getApplication();
	File root;
	HttpServer host;

	@Before
	public void startHost() throws Exception {
		root = Files.createTempDirectory("host").toFile();
		// The host serves the files under root, so tests can add files after it has started.
		host = GalleryHost.start(root);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Uses the port the host actually bound.
		System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
	}

	@After
	public void stopHost() {
		// Stopping with zero delay ends the host at once. Clearing the properties keeps the next
		// test from reaching a dead port.
		host.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Puts a file on the host. */
	void serve(String path, String text) throws Exception {
		File file = new File(root, path);
		// Creates any missing parent folders, so a path like apps/interior/Kitchen/thumbs/a.png
		// can be written directly.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Starts the activity that the launcher starts. */
	MenuActivity startApp() throws Exception {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolves the launcher component from the manifest. The cast fails with a
		// ClassCastException if anything but MenuActivity is the launcher.
		return (MenuActivity) start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup drives the activity through create, start and resume, so its views exist on
		// return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	void offline() {
		// With no active network info, InternetHelper.isNetworkAvailable reports false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, as an AsyncTask finishes on another thread. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Idles the main looper before each check so posted results run. It sleeps 10 ms between
		// rounds to let the background thread progress, and fails after 10 seconds.
		for (shadowOf(Looper.getMainLooper()).idle(); !condition.getAsBoolean(); shadowOf(Looper.getMainLooper()).idle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
