package com.valriza;

/**
 * What ValriZaApi registers with ValriZaService; the service calls nothing on it yet.
 */
public interface ServiceCallback
{
}
