/*
 * Holds one billing point parsed from a JSON string. ParseBillInfo reads each public field from
 * the key named by the matching KEY_* constant, giving an empty string for a missing text key and
 * 0 for a missing count. The PAY_* constants are the two expected payType values.
 */
package com.common.payInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class BillInfo {

    public static final String PAY_ONLINE = "pay_online";
    public static final String PAY_OFFLINE = "pay_offline";

    public String id;   //计费点ID
    public String name; //计费点名字
    public int count;   //计费(元)
    /**
     * Starts as PAY_OFFLINE, but ParseBillInfo overwrites it with optString, so parsed JSON
     * without a payType key leaves it as an empty string.
     */
    public String payType = PAY_OFFLINE; //取值pay_online，pay_offline

    public static final String KEY_ID = "payId";
    public static final String KEY_NAME = "name";
    public static final String KEY_COUNT = "count";
    public static final String KEY_PAY_TYPE = "payType";

    public static final String KEY_IAP_CM = "cmIap";
    public static final String KEY_IAP_CT = "ctIap";
    public static final String KEY_IAP_CU = "cuIap";
    public static final String KEY_IAP_CMM = "cmmIap";
    public static final String KEY_IAP_MIDDLE = "middleIap";
    public static final String KEY_IAP_XIAOMI = "miIap";

    public String cmIap;    //移动Iap计费点
    public String ctIap;    //电信Iap计费点
    public String cuIap;    //联通Iap计费点
    public String cmmIap;   //mm计费点
    public String middleIap;//中间计费点
    public String xiaomiIap;//小米计费点

    /**
     * Returns null for a null or empty string; any other input yields a new BillInfo. For example
     * {"payId":"7","count":2} gives id "7", count 2 and every other string field "".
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
            billInfoData.id = jsonObj.optString(KEY_ID);
            billInfoData.name = jsonObj.optString(KEY_NAME);
            billInfoData.count = jsonObj.optInt(KEY_COUNT);
            billInfoData.payType = jsonObj.optString(KEY_PAY_TYPE);
            billInfoData.cmIap = jsonObj.optString(KEY_IAP_CM);
            billInfoData.ctIap = jsonObj.optString(KEY_IAP_CT);
            billInfoData.cuIap = jsonObj.optString(KEY_IAP_CU);
            billInfoData.cmmIap = jsonObj.optString(KEY_IAP_CMM);
            billInfoData.middleIap = jsonObj.optString(KEY_IAP_MIDDLE);
            billInfoData.xiaomiIap = jsonObj.optString(KEY_IAP_XIAOMI);
        }
        return billInfoData;
    }
}
