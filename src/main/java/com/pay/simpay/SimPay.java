package com.pay.simpay;

import android.content.Context;

import com.common.payInterface.PayConfig;
import com.common.payInterface.PayInterface;
import com.pay.cm.CMPay;
import com.pay.ct.CTPay;
import com.pay.cu.CUPay;

public class SimPay {
	private int simType;
	public PayInterface simPayInterface;
	public static SimPay i;
	
	/**
	 * Replaces the shared instance on every call. Type 0 and any value outside 1–3 return false
	 * and leave simPayInterface null, so isSimAbleUse() agrees with the result.
	 */
	public static boolean init(Context context) {
		boolean isSimAbleUse = true;
		i = new SimPay();
		i.simType = PayConfig.GetSimType(context);
		switch (i.simType) {
		case 0:
			i.simPayInterface = null;
			isSimAbleUse = false;
			break;
		case 1:
			CMPay.init(context);
			i.simPayInterface = CMPay.getInstance();
			break;
		case 2:
			CTPay.init(context);
			i.simPayInterface = CTPay.getInstance();
			break;
		case 3:
			CUPay.init(context);
			i.simPayInterface = CUPay.getInstance();
			break;
		default:
			isSimAbleUse = false;
			break;
		}
		return isSimAbleUse;
	}
	
	/**
	 * True only after init picked operator 1, 2 or 3.
	 */
	public boolean isSimAbleUse(){
		return simPayInterface != null;
	}
	public PayInterface getSimPayInterface(){
		return simPayInterface;
	}
	public int getSimType(){
		return simType;
	}
}
