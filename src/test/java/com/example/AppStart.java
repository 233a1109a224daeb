/*
 * Starts a StandIn server, launches the launcher activity from the app's manifest under
 * Robolectric at a 360x640dp xhdpi screen with native graphics, and runs the main looper for nine
 * seconds. It then prints every visible non-empty text in the window and saves the window as a
 * PNG. The server is created first and stopped last, so it spans the whole launch.
 */
package com.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;

/**
 * The start: does the host's part and no more. It starts the stand-in backend, points the app at it,
 * launches the manifest's launcher activity, lets the first loads finish, prints the texts on
 * screen and writes a screenshot to target/start.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// setup() takes the activity through create, start, resume and first layout, so the server
		// has to be running before it. Port 0 is passed here, and the real port is read back
		// through port() for the log line.
		StandIn server = new StandIn().start(0).useAsProxy();
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent names the manifest's launcher activity. Loading that class by name
		// means the test holds no compile-time reference to any particular activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		// A single idle() runs only what is queued right now. Idling every 20 ms for nine seconds
		// of wall-clock time also runs callbacks that background work posts later, such as the
		// results of the first loads.
		for (long end = System.currentTimeMillis() + 9000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + activity.getClass().getName() + " against the stand-in on port " + server.port());
		print(screen);
		// The bitmap takes the decor view's laid-out size. At xhdpi, with 2 px per dp, a
		// full-screen 360x640dp window gives 720 by 1280 pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory. The target directory must already exist,
		// or FileOutputStream throws FileNotFoundException.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
		server.stop();
	}

	/**
	 * Walks the view tree depth-first in child order. isShown() is false when the view or any
	 * ancestor is not visible, so a hidden group cuts off its whole subtree.
	 */
	private static void print(View v) {
		if (!v.isShown()) {
			return;
		}
		// Empty texts are skipped, so unfilled labels add no blank lines.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
