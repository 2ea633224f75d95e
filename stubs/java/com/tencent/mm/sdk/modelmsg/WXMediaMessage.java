// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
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
