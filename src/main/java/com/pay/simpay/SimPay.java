/*
 * Chooses a carrier payment backend from the SIM type that PayConfig reports, initializes it, and
 * keeps it as the PayInterface of a shared instance in i. Callers must run init before reading i,
 * which stays null until then. isSimAbleUse, getSimPayInterface and getSimType then report what
 * that call found.
 */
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
	 * Replaces the shared instance on every call. SIM_UNKNOW and any unlisted type return false and
	 * leave simPayInterface null, so isSimAbleUse() agrees with the result.
	 */
	public static boolean init(Context context) {
		boolean isSimAbleUse = true;
		i = new SimPay();
		i.simType = PayConfig.GetSimType(context);
		switch (i.simType) {
		case PayConfig.SIM_UNKNOW:
			i.simPayInterface = null;
			isSimAbleUse = false;
			break;
		case PayConfig.SIM_CM:
			CMPay.init(context);
			i.simPayInterface = CMPay.getInstance();
			break;
		case PayConfig.SIM_CT:
			CTPay.init(context);
			i.simPayInterface = CTPay.getInstance();
			break;
		case PayConfig.SIM_CU:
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
	 * Tests the stored backend rather than simType, so it tracks what init actually assigned.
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
