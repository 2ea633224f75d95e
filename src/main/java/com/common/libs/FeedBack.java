/*
 * Keeps one lazily made instance that builds a new dialog on every showDialog call. Submit passes
 * the typed text to a mail app through a mailto intent and then dismisses the dialog. Close only
 * dismisses it.
 */
package com.common.libs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

/**
 * The customer-service dialog: the typed message is handed to a mail app addressed to
 * strCustomerServiceEmail.
 */
public class FeedBack {
	private static FeedBack instance;

	public static FeedBack getInstance() {
		// The check and the assignment are not synchronized, so this relies on calls coming from
		// one thread.
		if (instance == null) {
			instance = new FeedBack();
		}
		return instance;
	}

	public void showDialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.strCustomerServiceTitle);
		dialog.setContentView(R.layout.customer_service_portrait);
		final EditText message = (EditText) dialog.findViewById(R.id.message);
		dialog.findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI offers only apps that handle mail. If none is
				// installed, startActivity throws ActivityNotFoundException.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.strCustomerServiceEmail)));
				intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.strCustomerServiceTitle));
				intent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
				activity.startActivity(intent);
				// Dismissed only after the intent starts. An empty message is still sent, with an
				// empty body.
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
