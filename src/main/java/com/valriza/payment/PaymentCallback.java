/*
 * Each outcome arrives with a PaymentResult that carries the item, price, pay code and sdk type.
 */
package com.valriza.payment;

/**
 * The game's listener for the outcome of ValriZaApi.doPayment.
 */
public interface PaymentCallback {
    void paySuccess(PaymentResult result);

    void payFailed(PaymentResult result);

    void payCanceled(PaymentResult result);
}
