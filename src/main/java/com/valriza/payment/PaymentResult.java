package com.valriza.payment;

import com.valriza.ValriZaApi;

import java.util.Map;

/**
 * Result codes: 0 success, 1 failed, 2 canceled.
 */
public class PaymentResult {
    public static final String FEED_BACK_ITEM_CODE = "feedbackItemCode";
    public static final String FEED_BACK_ITEM_NAME = "feedbackItemName";
    public static final String FEED_BACK_ITEM_NUMBER = "feedbackItemNumber";
    public static final int PAY_CANCELED = 2;
    public static final int PAY_FAILED = 1;
    public static final int PAY_SUCCESS = 0;
    private Map itemInfo;
    private int monthly;
    private int payResult;
    private int sdkType;
    
    private String payCode;
    private PaymentManager paymentManager;
    
    private String reason;

    public PaymentResult(int sdkType, int payResult) {
        this(sdkType, payResult, null);
    }

    /**
     * PaymentManager.make() and the ValriZaApi instance must exist first. The pay code is
     * captured now, so a later pay() does not change it. itemInfo is null for an unknown code, and
     * then the item getters return null.
     */
    public PaymentResult(int sdkType, int payResult, String reason) {
        this.sdkType = sdkType;
        this.payResult = payResult;
        this.reason = reason;
        
        // Item info is looked up by the current pay code
        this.paymentManager = PaymentManager.getInstance();
        this.payCode = paymentManager.getPayCode();
        this.itemInfo = ValriZaApi.getInstance().getItemMapper().getItemInfo(payCode);
    }

    /**
     * Package-private so PaymentManager can turn a reasonless failure into a cancel.
     */
    final void markCanceled() {
        this.payResult = PAY_CANCELED;
    }

    final void setReason(String str) {
        this.reason = str;
    }

    public String getItemName() {
        return this.itemInfo != null ? (String) this.itemInfo.get("itemName") : null;
    }

    public String getItemNumber() {
        return this.itemInfo != null ? (String) this.itemInfo.get("itemNumber") : null;
    }

    public String getItemPrice() {
        return this.itemInfo != null ? (String) this.itemInfo.get("itemPrice") : null;
    }

    public int getMonthly() {
        return this.monthly;
    }
	
	public String getPayCode() {
		return this.payCode;
	}

    public int getPayResult() {
        return this.payResult;
    }

    public String getReason() {
        return this.reason;
    }

    public int getSdkType() {
        return this.sdkType;
    }

    @Override
    public String toString() {
        return "PayCode: " + this.payCode;
    }
}
