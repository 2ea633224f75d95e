/*
 * Shows a payment-method picker on do_payment and turns any pick into a failed PaymentResult
 * passed to setResult. The dialog receives the click listener and this plugin. The listener looks
 * up the button id in METHODS, reports the failure and dismisses the dialog held in selectPayment.
 */
package com.valriza.sdk;

import android.view.View;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;
import com.valriza.payment.PaymentResult;

/**
 * Plugin for phones without carrier service: PBSelectPayment lets the user pick Alipay, UnionPay
 * or a phone card. Those online services are not part of this build, so a pick is reported as a
 * failed payment naming the method.
 */
public class PBSdk extends CocosPlugin {
    /**
     * Indexed by button id minus one, so this order must match the ids 1 to 3 that the picker's
     * buttons carry.
     */
    private static final String[] METHODS = { "支付宝", "银联", "话费卡" };
    private PBSelectPayment selectPayment;

    public PBSdk() {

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
            // Each do_payment builds a new dialog and replaces selectPayment; the click handler
            // dismisses whichever dialog is current.
            selectPayment = new PBSelectPayment(context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Button ids 1 to 3 name the method; the reason keeps this a failure.
                    String method = METHODS[view.getId() - 1];
                    PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_FAILED, method + " is not available");
                    setResult(payResult);
                    selectPayment.dismiss();
                }
            }, this);
            selectPayment.show();
        }
        return true;
    }

    @Override
    public Class getClazz() {
        return this.getClass();
    }
}
