/*
 * Test payment plugin that finishes initialization at once. On "do_payment" it reads the item's
 * name, price and number and shows a dialog whose Success, Fail and Cancel buttons each build a
 * PaymentResult under this plugin's sdkType, pass it to setResult and toast its reason and pay
 * code. Null args returns false, and every other call returns true, including actions it does not
 * handle.
 */
package com.valriza.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;
import com.valriza.payment.PaymentResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DebugSdk extends CocosPlugin {
    private static final String DEBUG_PAY_CODE = "debug_pay_code";
    private String item_name, item_price, item_number, orderId;

    public DebugSdk() {

    }

    @Override
    public void initialize(CocosInterface ccInterface) {
        super.initialize(ccInterface);
        // No external setup happens here, so the plugin is marked done as soon as the base
        // initialization returns.
        isDone = true;
    }

    private String formatTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * The order id is the device's Android ID followed by the current local time as 14 digits in
     * yyyyMMddHHmmss form.
     */
    private String getUniOrderID(Context context) {
        StringBuilder tid = new StringBuilder();
        String androidId = api.getAndroidId();
        tid.append(androidId).append(formatTime());
        return tid.toString();
    }

    @Override
    public boolean execute(String action, CocosArgs args, Object callback) throws Exception {
        if (args == null) return false;

        if (action.equals("do_payment")) {
            orderId = getUniOrderID(context);
            // Keeps everything from index 20 on. With a 16-character Android ID, the 30-character
            // id keeps its last ten time digits, MMddHHmmss; an id shorter than 20 characters
            // makes substring throw out of execute.
            orderId = orderId.substring(20);

            Map<String, String> itemInfo = getSdkItemInfo();
            item_name = itemInfo.get("itemName");
            item_price = itemInfo.get("itemPrice");
            item_number = itemInfo.get("itemNumber");

            Map<String, String> execInfo = new HashMap<String, String>();
            execInfo.put(DEBUG_PAY_CODE, orderId);
            execInfo.put("itemName", item_name);
            execInfo.put("itemPrice", item_price);
            execInfo.put("itemNumber", item_number);

            new AlertDialog.Builder(context)
                    .setTitle("Debug payment")
                    .setMessage("Select test action for '" + item_name + "'")
                    .setPositiveButton("Success", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The buttons run when tapped, after execute has returned, so each
                            // PaymentResult captures whatever pay code PaymentManager holds at tap
                            // time. The toast shows the reason as it stands after setResult, then
                            // "PayCode: " and that code.
                            PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_SUCCESS);
                            setResult(payResult);
                            Toast.makeText(context, payResult.getReason() + ". " + payResult.toString(), Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("Fail", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Given a non-empty reason, which PaymentManager.setPayResult needs in
                            // order to report a failure rather than a cancel.
                            PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_FAILED, "Pay fail");
                            setResult(payResult);
                            Toast.makeText(context, payResult.getReason() + ". " + payResult.toString(), Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_CANCELED);
                            setResult(payResult);
                            Toast.makeText(context, payResult.getReason() + ". " + payResult.toString(), Toast.LENGTH_LONG).show();
                        }
                    }).show();
        }
        return true;
    }

    @Override
    public Class getClazz() {
        return this.getClass();
    }
}
