/*
 * Writes a PrefsStore into a DownloadDataDialog's protected preferences field from inside the same
 * package.
 */
package com.brivezo.mobile.dialog;

import com.brivezo.mobile.helper.PrefsStore;

public final class DownloadDataDialogInjector {
	public static void setPreferences(DownloadDataDialog instance, PrefsStore preferences) {
		instance.preferences = preferences;
	}
}
