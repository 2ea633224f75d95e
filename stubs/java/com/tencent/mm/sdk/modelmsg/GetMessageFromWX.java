// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's request from WeChat asking the app for a message to send.
 */
public class GetMessageFromWX {
	public static class Req extends BaseReq {
		@Override
		public int getType() {
			return 3;
		}
	}
}
