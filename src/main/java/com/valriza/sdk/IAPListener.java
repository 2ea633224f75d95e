/*
 * Receives purchase-library events for an MmSdk plugin. When initialization finishes, the plugin
 * is marked done and no longer running. When billing finishes, the status code becomes a success,
 * cancel or failure PaymentResult carrying a text summary, which goes to the plugin's setResult.
 * Query and unsubscribe results are only logged, and the download and apply hooks do nothing.
 */
package com.valriza.sdk;

import com.valriza.LogTag;
import com.valriza.payment.PaymentResult;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
    private final MmSdk sdk;

    public IAPListener(MmSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onInitFinish(int code) {
        LogTag.debug("Init finish, status code = " + code);
        // Writes the plugin's flags directly, whatever the status code is.
        sdk.isDone = true;
        sdk.isRunning = false;
    }

    @Override
    public void onBillingFinish(int code, HashMap orderInfo) {
        LogTag.debug("billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        // Codes 102, 104 and 1001 count as success. Each order field that is present and not blank
        // is appended to the summary, e.g. only OrderId "A1" gives the base text plus ",OrderID:
        // A1".
        if ((code == 102) || (code == 104) || (code == 1001)) {
            String value;
            String mTradeID;
            String mOrderType;
            // A null orderInfo still yields a success with just the base text.
            if (orderInfo != null) {
                value = (String) orderInfo.get("LeftDay");
                if ((value != null) && (value.trim().length() != 0)) {
                    result = result + ",LeftDay:" + value;
                }
                value = (String) orderInfo.get("OrderId");
                if ((value != null) && (value.trim().length() != 0)) {
                    result = result + ",OrderID: " + value;
                }
                value = (String) orderInfo.get("Paycode");
                if ((value != null) && (value.trim().length() != 0)) {
                    result = result + ",Paycode:" + value;
                }
                mTradeID = (String) orderInfo.get("TradeID");
                if ((mTradeID != null) && (mTradeID.trim().length() != 0)) {
                    result = result + ",tradeID:" + mTradeID;
                }
                mOrderType = (String) orderInfo.get("OrderType");
                if ((mOrderType != null) && (mOrderType.trim().length() != 0)) {
                    result = result + ",OrderType:" + mOrderType;
                }
            }

            // The PaymentResult takes its item and pay code from PaymentManager's current pay
            // code, not from the Paycode in orderInfo.
            PaymentResult payresult = new PaymentResult(sdk.sdkType, PaymentResult.PAY_SUCCESS, result);
            sdk.setResult(payresult);
		} else if (code == 401) {
			result = "订购结果：" + Purchase.getReason(code);
			PaymentResult payResult = new PaymentResult(sdk.sdkType, PaymentResult.PAY_CANCELED, result);
			sdk.setResult(payResult);
		} else {
            // Any other code is a failure whose reason always holds text, so
            // PaymentManager.setPayResult keeps it a failure.
            result = "订购结果：" + Purchase.getReason(code);
			
			PaymentResult payresult = new PaymentResult(sdk.sdkType, PaymentResult.PAY_FAILED, result);
            sdk.setResult(payresult);
        }
        LogTag.debug("onBillingFinish: " + result);
    }

    @Override
    public void onQueryFinish(int code, HashMap orderInfo) {
        LogTag.debug("license finish, status code = " + code);
        String result = "查询成功,该商品已购买";
        // The summary is only logged; query results reach neither the plugin nor any
        // PaymentResult.
        switch (code) {
            case 101:
                String leftDay = (String) orderInfo.get("LeftDay");
                if ((leftDay != null) && (leftDay.trim().length() != 0)) {
                    result += ",LeftDay:" + leftDay;
                }

                String orderID = (String) orderInfo.get("OrderId");
                if ((orderID != null) && (orderID.trim().length() != 0)) {
                    result += ",OrderID:" + orderID;
                }

                String payCode = (String) orderInfo.get("Paycode");
                if ((payCode != null) && (payCode.trim().length() != 0)) {
                    result += ",Paycode:" + payCode;
                }
                break;
            default:
                result = "查询结果：" + Purchase.getReason(code);
                break;
        }
        LogTag.debug("onQueryFinish: " + result);
    }

    @Override
    public void onUnsubscribeFinish(int code) {
        String result = "退订结果：" + Purchase.getReason(code);
        LogTag.debug("onUnsubscribeFinish: " + result);
    }

}
