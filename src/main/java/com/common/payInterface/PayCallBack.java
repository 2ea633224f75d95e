/*
 * The three outcomes of a payment, each delivered as the same kind of JSON text.
 */
package com.common.payInterface;

/**
 * Gets a payment's outcome as the JSON text that PayInterface's result builders make.
 */
public interface PayCallBack {
	public void paySuccessful(String jsonValue);

	public void payFailed(String jsonValue);

	public void payCancel(String jsonValue);
}
