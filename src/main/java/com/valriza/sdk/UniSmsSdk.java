/*
 * Turns a do_payment action into an SMS payment dialog for the current item. execute gathers the
 * operator's settings and the item's pay code, name, price and number into one map. It hands that
 * map, with this plugin, to UniPaySmsPaymentDialog, which sends the order and reports the result.
 * No state is kept between calls; each payment builds a fresh map and a fresh dialog.
 */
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
    /**
     * These are the keys read from ItemMapper.xml; they differ from the keys the dialog's map
     * uses, such as contentName versus ContentName.
     */
    public static final String UNI_CONTENT_NAME = "contentName";
    public static final String UNI_CP_ID = "cpId";
    public static final String UNI_CHANNEL = "channel";
    public static final String UNI_PAY_CODE = "paycode";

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
            // The content name, CP id and channel are the operator's settings in ItemMapper.xml;
            // the pay code is the item's.
            String operator = api.getOperator(context);
            Map<String, String> itemInfo = getSdkItemInfo();
            Map<String, String> cpMap = new HashMap<String, String>();
            cpMap.put("ContentName", getSdkConfigParam(operator, UNI_CONTENT_NAME));
            cpMap.put("CpId", getSdkConfigParam(operator, UNI_CP_ID));
            cpMap.put("Channel", getSdkConfigParam(operator, UNI_CHANNEL));
            cpMap.put("payCode", getSdkParam(UNI_PAY_CODE));
            // A key missing from the item info puts a null value into the map.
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
