package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's shared message: its texts, thumbnail and content object.
 */
public class WXMediaMessage {
	public Object mediaObject;
	public String title;
	public String description;
	public String messageExt;
	public byte[] thumbData;

	public WXMediaMessage() {
	}

	public WXMediaMessage(Object mediaObject) {
		this.mediaObject = mediaObject;
	}
}
