/*
 * Starts the carrier purchase SDK once, when the plugin is initialized, and turns a do_payment
 * action into an order for the item's pay code. initialize calls initSdk, which reads the app id
 * and key for the phone's operator, builds the shared IAPListener and calls Purchase.init. The
 * same listener then receives both the init result and every order result. execute uses the
 * purchase and listener fields that initSdk sets, so it needs initSdk to have run first.
 */
package com.valriza.sdk;

import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;

import mm.purchasesdk.Purchase;

/**
 * China Mobile MM plugin. The SDK's results reach the payment manager through IAPListener.
 */
public class MmSdk extends CocosPlugin {
    public static final String MM_APP_ID = "appId";
    public static final String MM_APP_KEY = "appKey";
    public static final String MM_PAYCODE = "paycode";
    /**
     * True from Purchase.init until IAPListener.onInitFinish.
     */
    public boolean isRunning;
    private Purchase purchase;
    private IAPListener listener;

    public MmSdk() {

    }

    @Override
    public void initialize(CocosInterface ccInterface) {
        super.initialize(ccInterface);
        // getPlugin initializes a plugin again while it is not done; the SDK is started once.
        if (isRunning) return;

        initSdk();
    }

    private void initSdk() {
        // The app id and key are the operator's settings in ItemMapper.xml.
        String operator = api.getOperator(context);
        purchase = Purchase.getInstance();
        purchase.setAppInfo(getSdkConfigParam(operator, MM_APP_ID), getSdkConfigParam(operator, MM_APP_KEY));
        listener = new IAPListener(this);
        // Set before init is called, so it already guards against a repeat initialize while init
        // is still running.
        isRunning = true;
        purchase.init(context, listener);
    }

    @Override
    public boolean execute(String action, CocosArgs args, Object callback) throws Exception {
        // Null args returns false. Any other action is accepted and does nothing.
        if (args == null) return false;

        if (action.equals("do_payment")) {
            purchase.order(context, getSdkParam(MM_PAYCODE), listener);
        }
        return true;
    }

    @Override
    public Class getClazz() {
        return this.getClass();
    }
}
