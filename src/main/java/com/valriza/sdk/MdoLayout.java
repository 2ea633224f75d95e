/*
 * Builds the phone-bill payment screen in code: a white vertical root whose top half holds a
 * centered title and whose bottom half holds a panel with a divider, three label/value rows and a
 * pay button. The value fields and the button carry the ids 0, 1, 2 and 3. MdoPaymentDialog looks
 * up those ids to fill in the content name, item name and price and to attach the pay handler, so
 * the ids here must stay in step with its findView. Labels are fixed text, and value fields start
 * empty.
 */
package com.valriza.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valriza.gui.PaymentLayout;

/**
 * Supplies its view tree through createView and uses mContext and pixelChange from PaymentLayout.
 */
public class MdoLayout extends PaymentLayout{
	
	/**
	 * Package-private, so only code in com.valriza.sdk, such as MdoPaymentDialog, can construct
	 * it.
	 */
	MdoLayout(Context context){
		super(context);
	}
	
	/**
	 * Builds a new tree on every call, with nothing cached, so each call yields fresh views with
	 * the same ids.
	 */
	@Override
	public View createView() {
		
		LinearLayout root = new LinearLayout(mContext);
		LinearLayout.LayoutParams rootparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		root.setLayoutParams(rootparam);
		root.setBackgroundColor(Color.WHITE);
		root.setOrientation(LinearLayout.VERTICAL);
		
		//标题
		TextView mdoTitle = new TextView(mContext);
		LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The title and the panel both use MATCH_PARENT height with weight 1, so the vertical root
		// splits its height into equal halves.
		param1.weight = 1;
		mdoTitle .setLayoutParams(param1);
		mdoTitle .setTextColor(Color.parseColor("#131413"));
		mdoTitle .setText("话费支付中心");
		mdoTitle .setTextSize(24);
		mdoTitle .setGravity(Gravity.CENTER);
		root.addView(mdoTitle);
		
		LinearLayout panelPay = new LinearLayout(mContext);
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		panelPay .setOrientation(LinearLayout.VERTICAL);
		// The same pixelChange(10) margin on all four sides insets the panel from the edges of the
		// root.
		param2.setMargins(pixelChange(10), pixelChange(10), pixelChange(10), pixelChange(10));
		param2.weight = 1;
		panelPay .setLayoutParams(param2);
		root.addView(panelPay);
		
		
		//分割符
		View divide = new View(mContext);
		// A line one unit tall, as converted by pixelChange, that spans the panel width above the
		// rows.
		LinearLayout.LayoutParams divideParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pixelChange(1));
		divide.setLayoutParams(divideParam);
		divide.setBackgroundColor(Color.parseColor("#454545"));
		panelPay.addView(divide);
		
		
		LinearLayout contentLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		contentLayout.setLayoutParams(param3);
		panelPay.addView(contentLayout);
		
		//内容名称
		TextView contentNameLabel = new TextView(mContext);
		// The label and the value each get width 0 with weight 1, so each takes half the row. The
		// label is right-aligned so its text ends at the row center, where the value begins.
		LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param4.weight = 1;
		contentNameLabel.setLayoutParams(param4);
		contentNameLabel.setGravity(Gravity.RIGHT);
		contentNameLabel.setTextColor(Color.parseColor("#131413"));
		contentNameLabel.setText("内容名称：");
		contentNameLabel.setTextSize(16);
		contentLayout.addView(contentNameLabel);
		
		TextView contenName = new TextView(mContext);
		LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param5.weight = 1;
		contenName.setLayoutParams(param5);
		// MdoPaymentDialog.findView looks up id 0 to show the content name. Ids 1 and 2 below
		// follow the same pattern for the item name and the price.
		contenName.setId(0);
		contenName.setTextColor(Color.parseColor("#131413"));
		contenName.setTextSize(16);
		contentLayout.addView(contenName);
		
		//业务名称布局
		LinearLayout bussinessLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		bussinessLayout.setLayoutParams(param6);
		bussinessLayout.setOrientation(LinearLayout.HORIZONTAL);
		panelPay.addView(bussinessLayout);
		
		TextView bussinessNameLabel = new TextView(mContext);
		LinearLayout.LayoutParams param7 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param7.weight = 1;
		bussinessNameLabel.setLayoutParams(param7);
		bussinessNameLabel.setGravity(Gravity.RIGHT);
		bussinessNameLabel.setTextColor(Color.parseColor("#131413"));
		bussinessNameLabel.setText("业务名称：");
		bussinessNameLabel.setTextSize(16);
		bussinessLayout.addView(bussinessNameLabel);
		
		TextView bussinessName = new TextView(mContext);
		LinearLayout.LayoutParams param8 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param8.weight = 1;
		bussinessName.setLayoutParams(param8);
		bussinessName.setId(1);
		bussinessName.setTextColor(Color.parseColor("#131413"));
		bussinessName.setTextSize(16);
		bussinessLayout.addView(bussinessName);
		
		//资费布局
		LinearLayout expensesLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams param9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		expensesLayout.setLayoutParams(param9);
		expensesLayout.setOrientation(LinearLayout.HORIZONTAL);
		panelPay.addView(expensesLayout);
		
		TextView expensesLabel = new TextView(mContext);
		LinearLayout.LayoutParams param10 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param10.weight = 1;
		expensesLabel.setLayoutParams(param10);
		expensesLabel.setGravity(Gravity.RIGHT);
		expensesLabel.setTextColor(Color.parseColor("#131413"));
		expensesLabel.setText("资费：");
		expensesLabel.setTextSize(16);
		expensesLayout.addView(expensesLabel);
		
		TextView expensesName = new TextView(mContext);
		LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
		param11.weight = 1;
		expensesName.setLayoutParams(param11);
		// This field receives the price text, which the dialog suffixes with 分.
		expensesName.setId(2);
		expensesName.setTextColor(Color.parseColor("#131413"));
		expensesName.setTextSize(16);
		expensesLayout.addView(expensesName);
		
		//支付按钮
		Button btn  = new Button(mContext);
		// The dialog wires id 3 to start the SMS send. Without this id, findViewById(3) there
		// would find nothing.
		btn.setId(3);
		LinearLayout.LayoutParams param12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// No background is set, so the button keeps the platform default look with white text.
		param12.gravity = Gravity.CENTER;
		btn.setLayoutParams(param12);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(18);
		btn.setText("确认支付");
		
		panelPay.addView(btn);
		
		return root;
		
	}
	

}
