// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base: a request that an app and WeChat hand each other.
 */
public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
