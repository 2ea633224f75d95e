package com.common.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.common.libs.R;

public class Utils {
	/**
	 * One shared dialog, built with the context of the first show after the last hide; later
	 * contexts are ignored until it is hidden.
	 */
	private static ProgressDialog loadingDialog;
	
	public static void showProgressDialog(Context context,String content) {
		Log.d("parkour", "content : " + content);
		if (null == loadingDialog) {
			loadingDialog = new CustomeDialog(context,R.style.CustomProgressDialog);
			loadingDialog.setCancelable(false);
		}
		loadingDialog.show();
		// Set after show() on every call, so a reused dialog gets the new text too.
		TextView showText = (TextView)loadingDialog.findViewById(R.id.logining);
		showText.setText(content);
	}

	public static void hideProgressDialog() {
		Log.d("parkour", "hideProgressDialog");
		if (null != loadingDialog) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
