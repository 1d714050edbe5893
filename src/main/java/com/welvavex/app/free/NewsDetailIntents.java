/*
 * Builds intents that open a firmware or a news detail screen for an item id. Both store the id
 * under "arg_item_id" and use the application context, so they can be called without an activity.
 */
package com.welvavex.app.free;

import android.content.Intent;

import com.welvavex.app.free.ui.activities.FirmwareDetailActivity;
import com.welvavex.app.free.ui.activities.NewsDetailActivity;

public class NewsDetailIntents {

	public static Intent createFirmwareIntent(int firmwareId) {

		Intent intent = new Intent(App.getAppContext(), FirmwareDetailActivity.class);
		intent.putExtra("arg_item_id", firmwareId);
		return intent;
	}

	public static Intent createNewsIntent(int newsId) {

		Intent intent = new Intent(App.getAppContext(), NewsDetailActivity.class);
		intent.putExtra("arg_item_id", newsId);
		return intent;
	}
}
