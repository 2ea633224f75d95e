/*
 * Builds, entirely in code, the payment confirmation screen: a white vertical root holding a
 * centered title and a panel with a divider, three label/value rows and a confirm button. The
 * value views and the button get ids 0, 1, 2 and 3. UniPaySmsPaymentDialog.findView looks up these
 * ids to fill in the content name, item name and price, and to attach the pay click handler. These
 * ids and view types must therefore stay in step with that method.
 */
package com.valriza.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valriza.gui.PaymentLayout;

/**
 * Payment screen whose view tree is produced by createView from the inherited mContext.
 */
class UniPaySmsLayout extends PaymentLayout {

	UniPaySmsLayout(Context c) {
		super(c);
	}
	@Override
	public View createView() {
		// The root fills its parent and stacks the title above the payment panel.
		LinearLayout root = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		root.setLayoutParams(paramsContent);
		root.setBackgroundColor(Color.WHITE);
		root.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(mContext);
		// The title and the panel both ask for FILL_PARENT height with weight 1, so LinearLayout
		// splits the negative leftover equally between them. On an 800px root each starts at
		// 800px, and the 800px excess is taken half from each, leaving 400px apiece.
		LinearLayout.LayoutParams paramsTxTitle = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		paramsTxTitle.weight = 1;
		title.setLayoutParams(paramsTxTitle);
		title.setTextColor(Color.parseColor("#131413"));
		
		title.setText("话费支付中心");
		title.setTextSize(24);
		title.setGravity(Gravity.CENTER);
		root.addView(title);

		LinearLayout panelPay = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsPanel = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		panelPay.setOrientation(LinearLayout.VERTICAL);
		// Margins come from pixelChange(10) on all four sides, so the panel sits inset from the
		// root edges.
		paramsPanel.setMargins(pixelChange(10), pixelChange(10),
				pixelChange(10), pixelChange(10));
		paramsPanel.weight = 1;
		panelPay.setLayoutParams(paramsPanel);
		root.addView(panelPay);

		// A thin divider, pixelChange(1) tall, spans the top of the panel above the detail rows.
		View divide = new View(mContext);
		LinearLayout.LayoutParams paramsDivid = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, pixelChange(1));
		divide.setLayoutParams(paramsDivid);
		divide.setBackgroundColor(Color.parseColor("#454545"));
		panelPay.addView(divide);

		// Each detail row is horizontal and only as tall as its text, so the rows stack tightly
		// under the divider.
		LinearLayout contentLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsLable = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		contentLayout.setLayoutParams(paramsLable);
		panelPay.addView(contentLayout);

		TextView contentNameLabel = new TextView(mContext);
		// Width 0 with weight 1 for both the label and its value gives each exactly half the row:
		// in a 600px row each gets 300px. Right gravity pushes the label text against the value
		// column.
		LinearLayout.LayoutParams paramsPayName = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsPayName.weight = 1;
		contentNameLabel.setLayoutParams(paramsPayName);
		contentNameLabel.setGravity(Gravity.RIGHT);
		contentNameLabel.setTextColor(Color.parseColor("#131413"));
		
		contentNameLabel.setText("内容名称: ");
		contentNameLabel.setTextSize(16);
		contentLayout.addView(contentNameLabel);

		TextView contentName = new TextView(mContext);
		LinearLayout.LayoutParams paramsTxContentName = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsTxContentName.weight = 1;
		contentName.setLayoutParams(paramsTxContentName);
		// Id 0 is the content-name field read back by findView; its text is left empty here and
		// filled in there.
		contentName.setId(0);
		contentName.setTextColor(Color.parseColor("#131413"));
		contentName.setTextSize(16);
		contentLayout.addView(contentName);

		LinearLayout bussinessLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsContntName = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bussinessLayout.setLayoutParams(paramsContntName);
		bussinessLayout.setOrientation(LinearLayout.HORIZONTAL);
		panelPay.addView(bussinessLayout);

		TextView bussinessNameLabel = new TextView(mContext);
		LinearLayout.LayoutParams paramsBusLabel = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsBusLabel.weight = 1;
		bussinessNameLabel.setLayoutParams(paramsBusLabel);
		bussinessNameLabel.setGravity(Gravity.RIGHT);
		bussinessNameLabel.setTextColor(Color.parseColor("#131413"));
		
		bussinessNameLabel.setText("业务名称: ");
		bussinessNameLabel.setTextSize(16);
		bussinessLayout.addView(bussinessNameLabel);

		TextView bussinessName = new TextView(mContext);
		LinearLayout.LayoutParams paramsBusName = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsBusName.weight = 1;
		bussinessName.setLayoutParams(paramsBusName);
		// Id 1 is the field findView fills with the item name.
		bussinessName.setId(1);
		bussinessName.setTextColor(Color.parseColor("#131413"));
		bussinessName.setTextSize(16);
		bussinessLayout.addView(bussinessName);

		LinearLayout expensesLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams paramsExpenses = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		expensesLayout.setLayoutParams(paramsExpenses);
		expensesLayout.setOrientation(LinearLayout.HORIZONTAL);
		panelPay.addView(expensesLayout);

		TextView expensesLabel = new TextView(mContext);
		LinearLayout.LayoutParams paramsExpLabel = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsExpLabel.weight = 1;
		expensesLabel.setLayoutParams(paramsExpLabel);
		expensesLabel.setGravity(Gravity.RIGHT);
		expensesLabel.setTextColor(Color.parseColor("#131413"));
		
		expensesLabel.setText("资费: ");
		expensesLabel.setTextSize(16);
		expensesLayout.addView(expensesLabel);

		TextView expensesName = new TextView(mContext);
		LinearLayout.LayoutParams paramsExpName = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsExpName.weight = 1;
		expensesName.setLayoutParams(paramsExpName);
		// Id 2 is the field findView fills with the price plus its unit suffix.
		expensesName.setId(2);
		expensesName.setTextColor(Color.parseColor("#131413"));
		expensesName.setTextSize(16);
		expensesLayout.addView(expensesName);

		Button btn = new Button(mContext);
		// Id 3 must stay a Button, because findView casts the view found under this id to Button.
		btn.setId(3);
		LinearLayout.LayoutParams paramsPayBt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With FILL_PARENT width, the center gravity only affects placement if the width rule
		// changes.
		paramsPayBt.gravity=Gravity.CENTER;
		btn.setLayoutParams(paramsPayBt);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(18);
		
		btn.setText("确认支付");
        
        // The button is added last, so it appears below the three detail rows.
        panelPay.addView(btn);
		// Only the root is returned; the caller decides where it is attached.
		return root;
	}
}
