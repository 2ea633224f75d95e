/*
 * Turns a do_payment action into one map of the item's MDO parameters and item details, then shows
 * MdoPaymentDialog with it. The parameters come from getSdkParam by name, and the item details
 * from getSdkItemInfo, both supplied by the plugin base.
 */
package com.valriza.sdk;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * China Mobile MDO SMS plugin: MdoPaymentDialog sends the order SMS and reports the result.
 */
public class MdoSdk extends CocosPlugin {
    /**
     * The item's parameters for this plugin in ItemMapper.xml, handed to the dialog by name.
     */
    private static final String[] MDO_PARAMS = { "content_index", "content_name", "content_id",
            "bussiness_index", "bussiness_name", "pay_number", "pay_code_index", "expenses",
            "channel", "order_id" };

    public MdoSdk() {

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
            Map<String, String> payData = new HashMap<String, String>();
            // Every name is put even when its value is missing, so the dialog always receives all
            // ten keys.
            for (String name : MDO_PARAMS) {
                payData.put(name, getSdkParam(name));
            }
            // Only the name, price and number are copied from this map. Its code fields are not
            // passed on.
            Map<String, String> itemInfo = getSdkItemInfo();
            payData.put("itemName", itemInfo.get("itemName"));
            payData.put("itemPrice", itemInfo.get("itemPrice"));
            payData.put("itemNumber", itemInfo.get("itemNumber"));

            MdoPaymentDialog.newInstance(context, payData, sdkType).show();
        }
        // Returns as soon as the dialog is shown, before any payment result exists.
        return true;
    }

    @Override
    public Class getClazz() {
        // Returns the runtime class, so a subclass reports its own type.
        return this.getClass();
    }
}
