/*
 * Exposes a view to JavaScript through the mmssender module. createView builds an ExampleView
 * whose native view is a composite layout, arranged according to the proxy's layout property. The
 * message method and property only write debug logs.
 */
package com.quararia.mmssender;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = MmssenderModule.class)
public class ExampleProxy extends TiViewProxy
{
	private static final String TAG = "ExampleProxy";

	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy)
		{
			super(proxy);

			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

			if (proxy.hasProperty("layout")) {
				String layout = TiConvert.toString(proxy.getProperty("layout"));
				// Values other than horizontal and vertical keep the default arrangement. Matching
				// is case-sensitive, so Vertical stays default.
				if (layout.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layout.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}

			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}

	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new ExampleView(this);

		// Both flags ask the layout to fill the parent in each dimension.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;

		return view;
	}

	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Log.d(TAG, "created with message: " + options.get("message"));
		}
	}

	@Kroll.method
	public void printMessage(String message)
	{
		Log.d(TAG, "printing message: " + message);
	}

	@Kroll.getProperty
	public String getMessage()
	{
		// Constant: setMessage only logs its argument and stores nothing, so this getter never
		// reflects a value set from JavaScript.
		return "Hello World from my module";
	}

	@Kroll.setProperty
	public void setMessage(String value)
	{
		Log.d(TAG, "set message property: " + value);
	}
}
