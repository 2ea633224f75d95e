/*
 * Reaches CocosPluginManager's private parsePluginsXml by reflection and feeds it XML strings. It
 * checks that entries are grouped under their operator attribute and that an entry without a type
 * gets 256. Flags are set only by the exact value "true". An unparsable type or malformed XML
 * makes the parse return false.
 */
package com.valriza.framework;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** plugins.xml parsing: entries by operator, type 256 by default, flags only for "true", a bad type or malformed XML ends the parse. */
@RunWith(RobolectricTestRunner.class)
public class PluginsXmlTest {
	@Test
	public void parsesEntriesByOperatorAndStopsAtABadType() throws Exception {
		// A null argument is enough here because only the parse is exercised.
		CocosPluginManager manager = new CocosPluginManager(null);
		Method parse = CocosPluginManager.class.getDeclaredMethod("parsePluginsXml", InputStream.class);
		parse.setAccessible(true);
		String xml = "<plugins><plugin class='a.A' operator='1' type='5' default='true' onload='yes'/>"
				+ "<plugin class='a.B' operator='1' force='true'/><plugin class='a.C' operator='2' type='x'/>"
				+ "<plugin class='a.D' operator='3' type='7'/></plugins>";
		// The parse returns false at a.C's type of x. a.A and a.B are already stored, and a.D
		// after it is never read.
		assertEquals(false, parse.invoke(manager, new ByteArrayInputStream(xml.getBytes("UTF-8"))));
		// Only operator 1 has entries, because the parse stopped before operators 2 and 3 were
		// added.
		assertEquals(1, manager.getEntryMap().size());
		StringBuilder entries = new StringBuilder();
		for (CocosPluginEntry entry : manager.getEntryMap().get("1"))
			entries.append(entry.pluginClass + " " + entry.type + " " + entry.isDefault + " " + entry.onload + " " + entry.isForce + ";");
		// a.A keeps type 5 and default true, but onload is false because "yes" is not "true". a.B
		// has no type, so it gets 256, and force is true.
		assertEquals("a.A 5 true false false;a.B 256 false false true;", entries.toString());

		// Malformed XML (an unclosed attribute value) fails the parse instead of reporting success.
		String broken = "<plugins><plugin class='a.A' operator='1' type='5'/><plugin class='a.B' operator='1 type='6'/></plugins>";
		assertEquals(false, parse.invoke(new CocosPluginManager(null), new ByteArrayInputStream(broken.getBytes("UTF-8"))));
	}
}
