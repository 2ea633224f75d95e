/*
 * Reads the ItemMapper.xml that ships in the assets. Checks look-ups by pay code, by pay code and
 * plugin type, and by operator code, plus the channel id.
 */
package com.valriza;

import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.util.Map;

import org.junit.Test;

/** Look-ups in the shipped assets/ItemMapper.xml. */
public class ItemMapperTest {
	@Test
	public void findsItemsTheirPluginParametersAndOperatorSettings() throws Exception {
		ItemMapper mapper = new ItemMapper(new FileInputStream("src/main/assets/ItemMapper.xml"));
		Map item = mapper.getItemInfo("003");
		assertEquals("003|003|新手礼包|1000|1", item.get("payCode") + "|" + item.get("itemCode") + "|" + item.get("itemName")
				+ "|" + item.get("itemPrice") + "|" + item.get("itemNumber"));
		// An unknown or null pay code gives null rather than throwing.
		assertNull(mapper.getItemInfo("999"));
		assertNull(mapper.getItemInfo(null));
		// The second argument selects the plugin type's entry: 201 and 1 each have their own value
		// for item 003, and 255 has none.
		assertEquals("TOOL3", mapper.getNodeValue("alias", mapper.getItemElement("003", 201)));
		assertEquals("30000000000103", mapper.getNodeValue("paycode", mapper.getItemElement("003", 1)));
		assertNull(mapper.getItemElement("003", 255));
		assertEquals("300000000001", mapper.getNodeValue("appId", mapper.getConfigElement("46007")));
		// 46007 has operator settings; 46003 has no config element.
		assertNull(mapper.getConfigElement("46003"));
		assertEquals("10000001", mapper.getChannelId());
	}
}
