/*
 * Parses the whole XML once in the constructor and keeps only the root element. Every lookup walks
 * the DOM again with getElementsByTagName, which searches all descendants, not only direct
 * children. An item is found by the text of its itemCode, and a plugin's parameters by the type
 * attribute of the sdk elements inside that item. Any parse or configuration error surfaces as one
 * IOException.
 */
package com.valriza;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The items of assets/ItemMapper.xml: the root holds a channelId, one config element per
 * operator (its "operator" attribute) and the items; each item has itemCode, itemName,
 * itemPrice (fen), itemNumber and one sdk element per plugin type (its "type" attribute) with
 * that plugin's parameters.
 */
public class ItemMapper
{
	private final Element root;

	public ItemMapper(InputStream stream)
		throws IOException
	{
		try
		{
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new IOException("ItemMapper.xml: " + e);
		}
	}

	// The first element with that name under the element whose attribute has that value, or null.
	private static Element findChild(Element element, String name, String attribute, String value)
	{
		NodeList nodes = element.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Element child = (Element)nodes.item(i);
			// getAttribute returns "" for a missing attribute, so an element without it never
			// matches a non-empty value.
			if (child.getAttribute(attribute).equals(value))
				return child;
		}
		return null;
	}

	private Element findItem(String payCode)
	{
		NodeList items = getItemNodes();
		// A null code skips the loop and yields null.
		for (int i = 0; (payCode != null) && (i < items.getLength()); i++)
		{
			Element item = (Element)items.item(i);
			// The item's text is trimmed before the exact comparison. When codes repeat, the first
			// item in document order wins.
			if (payCode.equals(getElementText(item, "itemCode")))
				return item;
		}
		return null;
	}

	public NodeList getItemNodes()
	{
		return root.getElementsByTagName("item");
	}

	// The text of the first element with that name under the element, or null.
	public String getElementText(Element element, String name)
	{
		NodeList nodes = element.getElementsByTagName(name);
		// Trimmed, so whitespace and line breaks around the text in the XML do not matter.
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
	}

	public String getNodeValue(String name, Element element)
	{
		return getElementText(element, name);
	}

	// itemCode, itemName, itemPrice and itemNumber of the item, or null for an unknown code; and
	// payCode, by which a plugin finds the item again (CocosPluginManager.exec reads it).
	public Map getItemInfo(String payCode)
	{
		Element item = findItem(payCode);
		if (item == null)
			return null;
		HashMap<String, String> info = new HashMap<String, String>();
		// The code that was asked for. It equals the item's trimmed itemCode, since the lookup
		// matched it exactly.
		info.put("payCode", payCode);
		for (String name : new String[] { "itemCode", "itemName", "itemPrice", "itemNumber" })
			info.put(name, getElementText(item, name));
		return info;
	}

	// The item's parameters for one plugin type, or null.
	public Element getItemElement(String payCode, int sdkType)
	{
		Element item = findItem(payCode);
		// For example, sdkType 3 matches <sdk type="3">. Because the search covers all
		// descendants, the first such element anywhere under the item wins.
		return item != null ? findChild(item, "sdk", "type", String.valueOf(sdkType)) : null;
	}

	// The settings of one operator (e.g. "46000"), or null.
	public Element getConfigElement(String operator)
	{
		return findChild(root, "config", "operator", operator);
	}

	public String getChannelId()
	{
		return getElementText(root, "channelId");
	}
}
