/*
 * Integer ids of payment plugin types; PaymentManager routes to DEBUG in debug mode and falls back
 * to UNKNOWN when no plugin type can be chosen.
 */
package com.valriza.payment;

public class PaymentSdkType {
    /*--- Plugin types ---*/
    public static final int UNIPAY_WEB_TYPE = 101;
    public static final int UNIPAY_SMS_TYPE = 102;
    public static final int MM_TYPE         = 1;
    public static final int EGAME_TYPE      = 201;
    public static final int GB_TYPE         = 0;
    public static final int HF_TYPE         = 2;
	public static final int MDO_TYPE		= 3;
    public static final int DEBUG = 255;
    public static final int PB_TYPE = 254;
    public static final int UNKNOWN = 256;
}
