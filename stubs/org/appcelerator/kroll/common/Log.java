// Stand-in for the Titanium runtime's Log: writes the line to System.err.
package org.appcelerator.kroll.common;

public class Log
{
	public static void e(String tag, String msg) {
		System.err.println(tag + ": " + msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		// Prints no stack trace, unlike Titanium.
		e(tag, msg + " " + t);
	}
}
