/*
 * Serves as the base for payment channels. A subclass gets the Context at construction, reports
 * through isAblePay whether it can pay for a given SIM type, and carries out Pay with a parsed
 * BillInfo and a callback. The static helpers build the JSON result strings: status "1" for
 * success, "0" for failure, "-1" for cancel and "-2" for other.
 */
package com.common.payInterface;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayInterface {
    protected Context context;

    public PayInterface(Context context) {
        this.context = context;
    }

    public abstract boolean isAblePay(int simType);
    
    public abstract void Pay(BillInfo billInfo, PayCallBack callBack);
    
    /**
     * Unlike BillInfo.ParseBillInfo, null or empty input gives an empty BillInfo (count 0, payType
     * PAY_OFFLINE) instead of null. middleIap and xiaomiIap are never read here, so they stay
     * null.
     */
    public static BillInfo ParseBillInfo(String billInfo) {
        BillInfo billInfoData = null;
        if (!"".equals(billInfo) && null != billInfo) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(billInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            billInfoData = new BillInfo();
            billInfoData.id = jsonObj.optString(BillInfo.KEY_ID);
            billInfoData.name = jsonObj.optString(BillInfo.KEY_NAME);
            billInfoData.count = jsonObj.optInt(BillInfo.KEY_COUNT);
            billInfoData.payType = jsonObj.optString(BillInfo.KEY_PAY_TYPE);
            billInfoData.cmIap = jsonObj.optString(BillInfo.KEY_IAP_CM);
            billInfoData.ctIap = jsonObj.optString(BillInfo.KEY_IAP_CT);
            billInfoData.cuIap = jsonObj.optString(BillInfo.KEY_IAP_CU);
            billInfoData.cmmIap = jsonObj.optString(BillInfo.KEY_IAP_CMM);
        }else{
        	billInfoData = new BillInfo();
        }
        return billInfoData;
    }
    
    /**
     * The keys go through a HashMap, so their order in the output isn't fixed. For example,
     * ("cm","3") gives an object with status "1", type "cm" and payid "3".
     */
    public static String getPaySucResult(String type, String payId){
    	Map<String, String> dataMap = new HashMap<String, String>();
    	dataMap.put("status", "1");
    	dataMap.put("type", type);
    	dataMap.put("payid", payId);
		JSONObject json = new JSONObject(dataMap);
		return json.toString();
    }
    
    public static String getPayFailResult(String type, String payId,String errorMsg){
    	Map<String, String> dataMap = new HashMap<String, String>();
    	dataMap.put("status", "0");
    	dataMap.put("type", type);
    	dataMap.put("payid", payId);
    	dataMap.put("error", errorMsg);
		JSONObject json = new JSONObject(dataMap);
		return json.toString();
    }

	public static String getPayCancel(String type, String payId){
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("status", "-1");
		dataMap.put("type", type);
		dataMap.put("payid", payId);
	
		JSONObject json = new JSONObject(dataMap);
		return json.toString();
	}

	/**
	 * Carries only the status key, with no type or payid.
	 */
	public static String getPayOther(){
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("status", "-2");
		JSONObject json = new JSONObject(dataMap);
		return json.toString();
	}
}
