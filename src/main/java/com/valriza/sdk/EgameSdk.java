/*
 * Payment plugin that initializes EgamePay during plugin initialization. On "do_payment" it passes
 * the item's alias and description parameters to EgamePay.pay. The listener maps success, failure
 * and cancel to PaymentResult objects under this plugin's sdkType and hands each to setResult.
 * Null args returns false, and any other action returns true with nothing done.
 */
package com.valriza.sdk;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;
import com.valriza.payment.PaymentResult;

import java.util.HashMap;
import java.util.Map;

public class EgameSdk extends CocosPlugin {
    public static final String EGAME_ALIAS = "alias";
    public static final String EGAME_DESC = "desc";
    public static final String EGAME_PRICE = "price";

    public EgameSdk() {

    }

    @Override
    public void initialize(CocosInterface ccInterface) {
        super.initialize(ccInterface);

        // Running initialization
        initSdk();
    }

    private void initSdk() {
        EgamePay.init(context);
        // Marked done as soon as EgamePay.init returns.
        isDone = true;
    }

    @Override
    public boolean execute(String action, final CocosArgs args, Object callback) throws Exception {
        if (args == null) return false;

        if (action.equals("do_payment")) {
            HashMap<String, String> postParams = new HashMap<String, String>();
            // Alias and description come from this plugin's parameters under the keys "alias" and
            // "desc", and are sent as toolsAlias and toolsDesc.
            postParams.put("toolsAlias", getSdkParam(EGAME_ALIAS));
            postParams.put("toolsDesc", getSdkParam(EGAME_DESC));

            EgamePay.pay(context, postParams, new EgamePayListener() {
                @Override
                public void paySuccess(Map<String, String> params) {
                    PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_SUCCESS);
                    setResult(payResult);
                }

                @Override
                public void payFailed(Map<String, String> params, int error) {
                    // The integer error code becomes the reason text, e.g. 3 gives "3". Because it
                    // is never empty, PaymentManager.setPayResult keeps it a failure instead of
                    // turning it into a cancel.
                    PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_FAILED, Integer.toString(error));
                    setResult(payResult);
                }

                @Override
                public void payCancel(Map<String, String> params) {
                    PaymentResult payResult = new PaymentResult(sdkType, PaymentResult.PAY_CANCELED);
                    setResult(payResult);
                }
            });
        }
        return true;
    }

    @Override
    public Class getClazz() {
        return this.getClass();
    }
}
