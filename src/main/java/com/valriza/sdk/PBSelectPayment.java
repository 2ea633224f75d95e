/*
 * Shows a chooser dialog with three payment-method buttons and a close button, drawn from image
 * assets. The method buttons forward clicks to the caller's listener, which receives the tapped
 * view and can read its id of 1, 2 or 3. The close button reports PAY_FAILED to the PBSdk and
 * dismisses. The back key reports PAY_CANCELED before the default back handling runs.
 */
package com.valriza.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valriza.LogTag;
import com.valriza.payment.PaymentResult;

import java.io.IOException;
import java.io.InputStream;

public class PBSelectPayment extends Dialog {
	
	/**
	 * One listener shared by all three method buttons.
	 */
	private final View.OnClickListener _clickListener;
	private final PBSdk                _sdk;
	private final Context              _context;
	
	public PBSelectPayment(Context context, View.OnClickListener listener, PBSdk sdk){
		super(context);
		
		this._context       = context;
		this._clickListener = listener;
		this._sdk           = sdk;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Taps outside do not close the dialog, so it leaves through the close button, the back
		// key or the supplied listener.
		this.setCanceledOnTouchOutside(false);
		
		this.setOnKeyListener(keylistener);
		
	}
	
	private final DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener(){
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
			// Only ACTION_DOWN reports, so one press reports once. Returning false lets the default
			// back handling cancel the dialog.
			if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
				PaymentResult payResult = new PaymentResult(_sdk.sdkType, PaymentResult.PAY_CANCELED);
				_sdk.setResult(payResult);
			}
			return false;
		}
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(initView());
	}
	
	private View initView(){
		RelativeLayout rl = new RelativeLayout(this._context);
		
		Button close = new Button(this._context);
		// Id 100 is both the anchor for the BELOW rule on rl_in and the case the touch listener
		// matches.
		close.setId(100);
		close.setBackgroundDrawable(getDrawable("cc_img_close.png"));
		// Uses a touch listener so it can swap between the normal and pressed images on touch down
		// and up.
		close.setOnTouchListener(buttonListener);
		RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(dip2px(18),
				dip2px(18));
		lp0.addRule(RelativeLayout.ALIGN_PARENT_TOP);//靠上对齐
		lp0.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠右对齐
		lp0.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		
		lp0.setMargins(0, dip2px(10), dip2px(10), 0);
		rl.addView(close, lp0);
		
		
		RelativeLayout rl_in = new RelativeLayout(_context);
		RelativeLayout.LayoutParams rp_in = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rp_in.setMargins(dip2px(20),dip2px(25), dip2px(20), dip2px(20));
		// Places the inner layout below the close button with margins of 20, 25, 20 and 20 dp. The
		// three method buttons sit in its corners.
		rp_in.addRule(RelativeLayout.BELOW,100);
		rl.addView(rl_in, rp_in);
		
		Button btn1 = new Button(_context);
		btn1.setId(1);
		btn1.setText("\u05a7支付宝");
		// setTextSize reads its argument as sp, while dip2px has already scaled by density, so 6
		// at density 2 becomes 12 sp.
		btn1.setTextSize(dip2px(6));
		Drawable drawable = getDrawable("cc_pay_ali4.png");
		// setCompoundDrawables draws with the bounds already set, so setBounds must come first.
		// The bounds add 40 by 20 dp to the image's minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()+dip2px(40),
				drawable.getMinimumHeight()+dip2px(20));
		btn1.setCompoundDrawables(null,drawable,null,null);
		btn1.setOnClickListener(this._clickListener);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(dip2px(125),dip2px(90));
		// Top-left of rl_in. btn2 takes the top-right and btn3 the bottom-left, each 125 by 90 dp.
		lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
		rl_in.addView(btn1, lp1);
		
		
		Button btn2 = new Button(_context);
		btn2.setId(2);
		btn2.setText("银联");
		btn2.setTextSize(dip2px(6));
		Drawable drawable2 = getDrawable("cc_pay_union4.png");
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth()+dip2px(35),
				drawable2.getMinimumHeight()+dip2px(20));
		btn2.setCompoundDrawables(null,drawable2,null,null);
		btn2.setOnClickListener(this._clickListener);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(dip2px(125),dip2px(90));
		lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
		rl_in.addView(btn2, lp2);
		
		
		Button btn3 = new Button(_context);
		btn3.setId(3);
		btn3.setText("话费卡");
		btn3.setTextSize(dip2px(6));
		Drawable drawable3 = getDrawable("cc_pay_sms4.png");
		drawable3.setBounds(0, 0, drawable3.getMinimumWidth()+dip2px(40),
				drawable3.getMinimumHeight()+dip2px(20));
		btn3.setCompoundDrawables(null,drawable3,null,null);
		btn3.setOnClickListener(this._clickListener);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(dip2px(125),dip2px(90));
		lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		rl_in.addView(btn3, lp3);
		
		TextView text = new TextView(_context);
		text.setText("请选择支付方式");
		text.setTextColor(Color.BLUE);
		text.setTextSize(dip2px(9));
		text.getPaint().setFakeBoldText(true);
		RelativeLayout.LayoutParams lp_text = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp_text.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
		lp_text.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
		lp_text.setMargins(0, dip2px(8), 0, 0);
		// Added to the outer layout after rl_in, so it draws over it, centered at the top with an
		// 8 dp margin.
		rl.addView(text, lp_text);
		
		return rl;
	}
	
	private InputStream getAsset(String path){
		// Returns null when the asset cannot be opened, and the error is only logged.
		InputStream is = null;
		AssetManager assetManager = this._context.getResources().getAssets();
		try {
			is = assetManager.open(path);
		} catch (IOException  e) {
			LogTag.error("error: "+e);
		}
		return is;
	}
	
	private BitmapDrawable getDrawable(String path){
		InputStream is = getAsset(path);
		// The constructor decodes the stream, so the stream can be closed right afterwards. close
		// is skipped when the stream is null.
		BitmapDrawable bit = new BitmapDrawable(is);
		try {
			if (is != null) is.close();
		} catch (IOException e) {
			LogTag.error("error: "+e);
		}
		return bit;
	}
	
	
	private final View.OnTouchListener buttonListener = new View.OnTouchListener(){
		public boolean onTouch(View view, MotionEvent event){
			// Only the close button uses this listener. A touch up on id 100 restores the normal
			// image, reports PAY_FAILED and dismisses.
			if(event.getAction() == MotionEvent.ACTION_UP){
		
				switch (view.getId()) {
				case 100:
					view.setBackgroundDrawable(getDrawable("cc_img_close.png"));
					PaymentResult payResult = new PaymentResult(_sdk.sdkType, PaymentResult.PAY_FAILED);
					_sdk.setResult(payResult);
					PBSelectPayment.this.dismiss();
					break;
				default:
					break;
				}
				
				
			}else if(event.getAction() == MotionEvent.ACTION_DOWN){
				    
					// Any touch down swaps in the pressed image.
					view.setBackgroundDrawable(getDrawable("cc_img_close_pressed.png"));
					
				
			}
			// Returning false leaves the event to the button's own handling.
			return false;
		}
	};
	
	//换算像素值
	public int dip2px(float dpValue){
		final float scale = this._context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest value: 125 dp at density 1.5 is
		// 187.5, and adding 0.5 gives 188.
		return (int) (dpValue * scale + 0.5f);
	}
	
	public int px2dip(float pxValue){
		final float scale = this._context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 188 px at density 1.5 is 125.33, which gives 125.
        return (int) (pxValue / scale + 0.5f);
	}
}
