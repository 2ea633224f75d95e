/*
 * Replaces ProgressDialog's own content with the layout customdialog in onCreate. The theme given
 * to the constructor styles the window, and the layout supplies the spinner and the text.
 */
package com.common.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.common.libs.R;

/**
 * The loading dialog: a spinner and the text view logining, from layout customdialog.
 */
public class CustomeDialog extends ProgressDialog {

	public CustomeDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customdialog);
	}
}
