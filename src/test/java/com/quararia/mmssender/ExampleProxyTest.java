/*
 * Builds ExampleProxy the way the host does: the constructor, then handleCreationDict, which
 * copies the creation dictionary into the proxy's properties. It then checks the view the proxy
 * makes and the log lines its message calls write. getOrCreateView hands createView the root
 * activity through KrollProxy.getActivity, so each test first starts CaltaVelActivity to set that
 * activity.
 */
package com.quararia.mmssender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltavel.app.CaltaVelActivity;

import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The proxy as the host creates it and shows its view on the running CaltaVelActivity. */
@RunWith(RobolectricTestRunner.class)
public class ExampleProxyTest
{
	@Before
	public void openApp()
	{
		// Without a running root activity, getActivity returns null and createView would receive
		// no context.
		Robolectric.buildActivity(CaltaVelActivity.class).setup();
	}

	private static ExampleProxy created(Map<String, Object> creationDict)
	{
		ExampleProxy proxy = new ExampleProxy();
		proxy.handleCreationDict(new KrollDict(creationDict));
		return proxy;
	}

	private static TiCompositeLayout viewOf(Map<String, Object> creationDict)
	{
		// getOrCreateView calls createView only once per proxy and then passes the creation
		// properties to processProperties. The cast expects the native view to be a
		// TiCompositeLayout.
		return (TiCompositeLayout) created(creationDict).getOrCreateView().getNativeView();
	}

	@Test
	public void viewIsArrangedByLayoutAndFillsItsParent()
	{
		TiCompositeLayout view = viewOf(Map.of("layout", "vertical"));
		assertEquals(LayoutArrangement.VERTICAL, view.getArrangement());
		// setNativeView attaches the TiUIView's own LayoutParams, whose fill flags start false, so
		// true means the proxy's view set both.
		TiCompositeLayout.LayoutParams params = (TiCompositeLayout.LayoutParams) view.getLayoutParams();
		assertTrue(params.autoFillsHeight && params.autoFillsWidth);

		// With an empty creation dictionary, no layout is given and the arrangement falls back to
		// DEFAULT.
		assertEquals(LayoutArrangement.DEFAULT, viewOf(Map.of()).getArrangement());
	}

	@Test
	public void messageCallsLog()
	{
		ExampleProxy proxy = created(Map.of("message", "created"));
		proxy.printMessage("hi");
		proxy.setMessage("new");
		// The getter returns a fixed text, whatever the creation dictionary or setMessage gave.
		assertEquals("Hello World from my module", proxy.getMessage());

		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExampleProxy")) {
			log += item.msg + "\n";
		}
		// The three lines must appear in call order: creation, printMessage, then setMessage.
		assertEquals("created with message: created\nprinting message: hi\nset message property: new\n", log);
	}
}
