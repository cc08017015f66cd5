// Replacement for the Java side of the Java/C++ message helper: it keeps the receiver of native messages.
package com.easyndk.classes;

public class AndroidNDKHelper {
	private static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}
}
