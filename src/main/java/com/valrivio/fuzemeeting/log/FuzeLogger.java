/*
 * Forwards log messages to the AppLayer singleton, tagging each one with the calling file, line
 * and method. While the AppLayer is not initialized, every message is dropped without output.
 */
package com.valrivio.fuzemeeting.log;

import com.valrivio.fuzemeeting.applayer.AppLayer;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FuzeLogger {

	/**
	 * Index 0 of the trace is this method, index 1 is the public logging method, and index 2 is
	 * its caller. This holds only when a public method calls getFileLine directly; any extra layer
	 * in between shifts the reported location.
	 */
	private static String getFileLine() {
		StackTraceElement[] ste = new Throwable().getStackTrace();
		return ste.length > 2 ? ste[2].getFileName() + ":"
				+ Integer.toString(ste[2].getLineNumber()) + " "
				+ ste[2].getMethodName() + "()" : "?:?";
	}

	public static void debug(String message) {
		String fileLine = getFileLine();
		if (AppLayer.getInstance().isInitialized()) {
			// Each newline-separated part of the message is sent as its own entry, all sharing one
			// location. For example, "a\nb" becomes two entries.
			for (String line : message.split("\n"))
				AppLayer.getInstance().logDebug(fileLine, line);
		}
	}

	public static void info(String message) {
		String fileLine = getFileLine();
		if (AppLayer.getInstance().isInitialized()) {
			for (String line : message.split("\n"))
				AppLayer.getInstance().logInfo(fileLine, line);
		}
	}

	public static void warning(String message) {
		String fileLine = getFileLine();
		if (AppLayer.getInstance().isInitialized()) {
			for (String line : message.split("\n"))
				AppLayer.getInstance().logWarn(fileLine, line);
		}
	}

	public static void error(String message) {
		String fileLine = getFileLine();
		if (AppLayer.getInstance().isInitialized()) {
			for (String line : message.split("\n"))
				AppLayer.getInstance().logError(fileLine, line);
		}
	}

	public static void crash(Thread t, Throwable e) {
		String msg = e.getMessage();
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		// If the throwable has no message, string concatenation yields "null" followed by the
		// stack trace.
		msg += "\n" + sw.toString();
		if (AppLayer.getInstance().isInitialized())
			AppLayer.getInstance().logError("uncaughtException", msg);
	}
}
