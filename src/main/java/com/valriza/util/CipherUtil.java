/*
 * decrypt ignores the key and returns the text unchanged.
 */
package com.valriza.util;

/**
 * The assets' cipher is not reproduced: the assets ship as plain text, so the text is handed
 * back unchanged.
 */
public class CipherUtil
{
	public static String decrypt(String key, String text)
	{
		return text;
	}
}
