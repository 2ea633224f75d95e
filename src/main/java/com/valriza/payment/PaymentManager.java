/*
 * Singleton payment coordinator that make() builds once around a CocosInterface which is also a
 * ValriZaApi; getInstance() throws until then. pay() stores the callback and pay code, looks the
 * code up in the interface's ItemMapper, picks a plugin type, copies the item fields into a
 * JSONObject and dispatches "do_payment" through the interface. Outcomes come back through
 * setPayResult(), which rewrites the reason, calls the callback stored by pay() and stamps the end
 * time, so pay() must run before any result arrives. PaymentResult's constructor reads payCode
 * from here, so it reflects the latest pay() call.
 */
package com.valriza.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.valriza.ValriZaApi;
import com.valriza.ItemMapper;
import com.valriza.LogTag;
import com.valriza.PaymentItem;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPluginEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PaymentManager {
    private static PaymentManager instance;
    private PaymentCallback paymentCallback;
    private PaymentResult paymentResult;
    private boolean activateMonthly;
    private boolean payDone;
    /**
     * Assigned by pay() before the lookup, so even an unknown code is recorded and read by the
     * PaymentResult built for its failure.
     */
    private String payCode;
    private CocosInterface cocosInterface;
    /**
     * Read only by setSdkType() to report the previous type; pay() routes with its own sdkType
     * parameter instead.
     */
    private int sdkType = PaymentSdkType.UNKNOWN;
    private long beginPaymentTime = 0;
    private long endPaymentTime = 0;
    public ValriZaApi ckApi;
    private ItemMapper itemMapper;

    /**
     * The interface must also be a ValriZaApi, and ckApi is that same object.
     */
    private PaymentManager(CocosInterface cocosInterface) {
        if (ValriZaApi.class.isInstance(cocosInterface)) {
            this.cocosInterface = cocosInterface;
            ckApi = (ValriZaApi) this.cocosInterface;
        } else {
            throw new RuntimeException("Your ValriZaApi must implement CocosInterface to work");
        }
    }

    private int getDefaultSdkType() {
        // The first plugin entry listed under the key "00000" gives the fallback type; a missing
        // or empty list yields UNKNOWN.
        List<CocosPluginEntry> sdkList = cocosInterface.getPluginManager().getEntryMap().get("00000");
        return (sdkList == null || sdkList.size() <= 0) ? PaymentSdkType.UNKNOWN : sdkList.get(0).type;
    }

    private boolean dispatchAction(int sdkType, String action, Object callback, JSONObject jsonObj) {
        return this.cocosInterface != null && this.cocosInterface.exec(sdkType, action, callback, jsonObj);
    }

    /**
     * Scans the keys until it meets "itemPrice": an absent, empty or numeric price up to 3000
     * gives true, a larger one false. Any exception gives false, including a non-numeric price or
     * a non-String value cast before the key check. For example "2999.5" gives true, "3000.01"
     * false, and "abc" false through NumberFormatException.
     */
    private static boolean isPriceWithinLimit(Map map) {
        try {
            for (String key : (Set<String>) map.keySet()) {
                String value = (String) map.get(key);
                if (!key.equals("itemPrice")) {
                    continue;
                }
                if (!TextUtils.isEmpty(value) && Double.valueOf(value) > 3000.0d) {
                    return false;
                }
                break;
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static PaymentManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("PaymentManager.getInstance() can't be called before make()");
        }
        return instance;
    }

    public static PaymentManager make(CocosInterface cocosInterface) {
        if (instance != null) {
            throw new RuntimeException("PaymentManager.make() should only be called once");
        }
        instance = new PaymentManager(cocosInterface);
        return instance;
    }

    /**
     * Dispatches "get_activate_monthly" with an empty JSON object only when the code has item
     * info, and ignores whether the dispatch worked. The value returned is the current flag, which
     * only setActivateMonthly() changes.
     */
    public boolean activateMonthly(CocosInterface cocosInterface, String payCode, int sdkType) throws JSONException {
        this.itemMapper = cocosInterface.getItemMapper();
        if (this.itemMapper != null) {
            if (this.itemMapper.getItemInfo(payCode) != null) {
                dispatchAction(sdkType, "get_activate_monthly", null, new JSONObject());
            } else {
                // The payment file does not match the given code
                new AlertDialog.Builder(cocosInterface.getActivity())
				.setTitle("提示")
				.setCancelable(false)
				.setMessage("支付文件不匹配")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", null).show();
            }
        }
        return getActivateMonthly();
    }

    public boolean getActivateMonthly() {
        return this.activateMonthly;
    }

    public long getBeginPaymentTime() {
        return this.beginPaymentTime;
    }

    public long getEndPaymentTime() {
        return this.endPaymentTime;
    }

    /**
     * The context is only logged. Each item node whose itemCode is non-empty and known to the
     * mapper becomes one PaymentItem, and a missing mapper or node list gives an empty list.
     */
    public ArrayList getItemList(Context context) {
        LogTag.debug("getItemList(): context=" + context);
        ArrayList list = new ArrayList();
        ItemMapper itemMapper = this.cocosInterface.getItemMapper();
        if (itemMapper != null) {
            NodeList items = itemMapper.getItemNodes();
            if (items != null) {
                for (int i = 0; i < items.getLength(); i++) {
                    Element item = (Element) items.item(i);
                    String itemCode = itemMapper.getElementText(item, "itemCode");
                    if (!TextUtils.isEmpty(itemCode)) {
                        Map itemInfo = itemMapper.getItemInfo(itemCode);
                        if (itemInfo != null) {
                            list.add(new PaymentItem(itemCode, (String) itemInfo.get("itemName"), (String) itemInfo.get("itemPrice"), (String) itemInfo.get("itemNumber")));
                        }
                    }
                }
            }
        }
        return list;
    }

    public String getPayCode() {
        return payCode;
    }

    public PaymentResult getPayResult() {
        return paymentResult;
    }

    public boolean isPayDone() {
        return payDone;
    }

    public void pay(CocosInterface cocosInterface, String payCode, int sdkType, PaymentCallback paymentCallback) throws JSONException {
        int newSdkType;
        // Callback and code are stored first because setPayResult() uses the callback and
        // PaymentResult reads the code, even on the early failure path.
        this.paymentCallback = paymentCallback;
        this.payCode = payCode;
        this.itemMapper = cocosInterface.getItemMapper();
        if (this.itemMapper != null) {
            Map itemInfo = this.itemMapper.getItemInfo(payCode);
            if (itemInfo == null) {
                // Invalid payCode
                setPayResult(new PaymentResult(sdkType, PaymentResult.PAY_FAILED));
                Toast.makeText(cocosInterface.getActivity(), "无法完成支付", Toast.LENGTH_LONG).show();
                return;
            }
            // Route choice: debug mode uses DEBUG. In service state the requested type is kept
            // when the price passes isPriceWithinLimit(), and the default plugin is used
            // otherwise. Out of service with no active network gives UNKNOWN, and out of service
            // with a network gives the default plugin. For example, in service with itemPrice
            // "5000" the default type is used.
            if (cocosInterface.debugMode()) {
                newSdkType = PaymentSdkType.DEBUG;
            } else {
                boolean inService = cocosInterface.inServiceState();
                if (inService || !cocosInterface.isActiveNetwork()) {
                    if (inService) {
                        newSdkType = isPriceWithinLimit(itemInfo) ? sdkType : getDefaultSdkType();
                    } else {
                        newSdkType = PaymentSdkType.UNKNOWN;
                    }
                } else {
                    newSdkType = getDefaultSdkType();
                }
            }
            JSONObject jsonObj = new JSONObject();
            for (String key : (Set<String>) itemInfo.keySet()) {
                jsonObj.put(key, (String) itemInfo.get(key));
            }
            // A false dispatch reports failure under the chosen type; with no reason this again
            // reaches the callback as a cancel.
            if (!dispatchAction(newSdkType, "do_payment", paymentCallback, jsonObj)) {
                setPayResult(new PaymentResult(newSdkType, PaymentResult.PAY_FAILED));
            }
        }
    }

    public void removeMonthly(String paycode) {
    }

    public void setActivateMonthly(boolean activateMonthly) {
        this.activateMonthly = activateMonthly;
    }

    public void setBeginPaymentTime() {
        this.payDone = false;
        this.beginPaymentTime = ValriZaApi.getInstance().getNetworkTS();
    }

    /**
     * Marks the attempt done, records the end timestamp, then saves the log; a JSONException from
     * saving is printed and not rethrown.
     */
    public void setEndPaymentTime() {
        this.payDone = true;
        this.endPaymentTime = ValriZaApi.getInstance().getNetworkTS();
		try {
			ckApi.saveLog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    /**
     * A null result is ignored entirely, with no callback and no end time. Otherwise the result is
     * stored, its reason rewritten and the matching callback called; a code outside the three
     * constants is stored and timed but reaches no callback. paymentCallback must already be set
     * by pay().
     */
    public void setPayResult(PaymentResult payresult) {
        if (payresult != null) {
            this.paymentResult = payresult;
            String reason = payresult.getReason();
            switch (payresult.getPayResult()) {
                case PaymentResult.PAY_SUCCESS:
                    payresult.setReason("pay success" + (TextUtils.isEmpty(reason) ? "" : ": " + reason));
                    this.paymentCallback.paySuccess(payresult);
                    break;
                case PaymentResult.PAY_FAILED:
                    // Only a failure with a non-empty reason stays a failure, e.g. "Pay fail"
                    // becomes "pay fail: Pay fail"; one without a reason is converted to a cancel
                    // below.
                    if (!TextUtils.isEmpty(reason)) {
                        payresult.setReason("pay fail" + (TextUtils.isEmpty(reason) ? "" : ": " + reason));
                        this.paymentCallback.payFailed(payresult);
                        break;
                    }
                    payresult.markCanceled();
                    payresult.setReason("pay cancel");
                    this.paymentCallback.payCanceled(payresult);
                    break;
                case PaymentResult.PAY_CANCELED:
                    payresult.setReason("pay cancel" + (TextUtils.isEmpty(reason) ? "" : ": " + reason));
                    this.paymentCallback.payCanceled(payresult);
                    break;
            }
			setEndPaymentTime();
        }
    }

    public void setSdkType(int sdkType) {
        // Reports "1-old-new-new" before overwriting the field, e.g. switching from UNKNOWN to 1
        // sends "1-256-1-1".
        ckApi.doPostSDKSwitchResult("1-" + this.sdkType + "-" + sdkType + "-" + sdkType);
        this.sdkType = sdkType;
    }
}
