// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's web-page content: a link.
 */
public class WXWebpageObject {
	public String webpageUrl;
}
