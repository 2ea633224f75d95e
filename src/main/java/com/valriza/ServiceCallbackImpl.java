/*
 * A callback with no members, made to be registered with the service. Its constructor ignores the
 * api.
 */
package com.valriza;

class ServiceCallbackImpl
  implements ServiceCallback
{
  ServiceCallbackImpl(ValriZaApi api)
  {
  }
}
