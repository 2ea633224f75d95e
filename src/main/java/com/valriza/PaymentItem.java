/*
 * An immutable record of one item. All four values stay strings exactly as read from the XML, so a
 * price of "200" means 200 fen, and any value may be null.
 */
package com.valriza;

/**
 * One item of ItemMapper.xml, as ValriZaApi.getItemList gives it (price in fen).
 */
public class PaymentItem
{
	private final String code;
	private final String name;
	private final String price;
	private final String number;

	public PaymentItem(String code, String name, String price, String number)
	{
		this.code = code;
		this.name = name;
		this.price = price;
		this.number = number;
	}

	public String getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}

	public String getPrice()
	{
		return price;
	}

	public String getNumber()
	{
		return number;
	}
}
