/*
 * Runs an interactive session. Launcher passes the screen size as a system property, and this test
 * builds a Phone with a real surface at that size. It then reads one command per line from
 * standard input until quit or the end of input. After every command except an unknown one, it
 * prints the line and the activity in front, and says whether a dialog shows.
 */
package com.melsalia.szmj;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Not a surefire test (its name does not end in Test): Launcher runs it and it reads standard input. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
	@Test
	public void run() throws Exception {
		String[] size = System.getProperty("szmj.screen", "800x480").split("x");
		Phone phone = new Phone(Integer.parseInt(size[0]), Integer.parseInt(size[1]), true);
		System.out.println("menu open at " + phone.width + "x" + phone.height);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			// The limit of 2 keeps a button's text whole even when it has spaces; an empty line
			// matches no command and only reprints the front screen.
			String[] w = line.trim().split("\\s+", 2);
			String arg = w.length > 1 ? w[1] : "";
			if (w[0].equals("quit")) {
				break;
			} else if (w[0].equals("tap")) {
				String[] xy = arg.split("\\s+");
				phone.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			} else if (w[0].equals("button")) {
				if (!phone.button(arg))
					System.out.println("no button " + arg);
			} else if (w[0].equals("wait")) {
				phone.await(Long.parseLong(arg));
			} else if (w[0].equals("shot")) {
				OutputStream out = new FileOutputStream(arg);
				phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} else if (!w[0].isEmpty()) {
				System.out.println("commands: tap X Y, button TEXT, wait MS, shot FILE.png, quit");
				continue;
			}
			System.out.println(line + " -> " + phone.front().getClass().getSimpleName()
					+ (phone.dialog() != null ? " with a dialog" : ""));
		}
	}
}
