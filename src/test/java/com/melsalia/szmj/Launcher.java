package com.melsalia.szmj;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs the app in Robolectric for a person at a terminal:
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.melsalia.szmj.Launcher [-Dexec.args=480x320]
 * then type tap X Y, button TEXT, wait MS, shot FILE.png or quit, one a line.
 */
public class Launcher {
	public static void main(String[] args) {
		System.setProperty("szmj.screen", args.length > 0 ? args[0] : "800x480");
		Result result = JUnitCore.runClasses(LauncherRun.class);
		for (Failure f : result.getFailures())
			System.err.println(f.getTrace());
		// Robolectric's main thread is not a daemon: without exit the JVM would wait for it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
