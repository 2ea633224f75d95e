package com.valriza.sdk;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * China Unicom SMS plugin: UniPaySmsPaymentDialog sends the order SMS and reports the result.
 */
public class UniSmsSdk extends CocosPlugin {
    public static final String UNI_CONTENT_NAME = "ContentName";
    public static final String UNI_CP_ID = "CpId";
    public static final String UNI_CHANNEL = "Channel";
    public static final String UNI_PAY_CODE = "payCode";

    public UniSmsSdk() {

    }

    @Override
    public void initialize(CocosInterface ccInterface) {
        super.initialize(ccInterface);
        // Needs no external setup, so it is ready as soon as it is initialized.
        isDone = true;
    }

    @Override
    public boolean execute(String action, CocosArgs args, Object callback) throws Exception {
        // Null args returns false. Any other action is accepted and does nothing.
        if (args == null) return false;

        if (action.equals("do_payment")) {
            Map<String, String> itemInfo = getSdkItemInfo();
            Map<String, String> cpMap = new HashMap<String, String>();
            cpMap.put(UNI_CONTENT_NAME, getSdkParam(UNI_CONTENT_NAME));
            cpMap.put(UNI_CP_ID, getSdkParam(UNI_CP_ID));
            cpMap.put(UNI_CHANNEL, getSdkParam(UNI_CHANNEL));
            cpMap.put(UNI_PAY_CODE, getSdkParam(UNI_PAY_CODE));
            cpMap.put("itemName", itemInfo.get("itemName"));
            cpMap.put("itemPrice", itemInfo.get("itemPrice"));
            cpMap.put("itemNumber", itemInfo.get("itemNumber"));

            UniPaySmsPaymentDialog.newInstance(context, cpMap, this).show();
        }
        return true;
    }

    @Override
    public Class getClazz() {
        return this.getClass();
    }
}
