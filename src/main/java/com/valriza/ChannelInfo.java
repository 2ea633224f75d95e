/*
 * Returns the channel id of the api's ItemMapper, or null while no mapper is loaded.
 */
package com.valriza;

class ChannelInfo
{
  private final ValriZaApi api;

  ChannelInfo(ValriZaApi api)
  {
    this.api = api;
  }

  // The channel id of ItemMapper.xml.
  String getChannel()
  {
    ItemMapper mapper = this.api.getItemMapper();
    return mapper != null ? mapper.getChannelId() : null;
  }
}
