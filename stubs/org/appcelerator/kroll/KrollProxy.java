// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
package org.appcelerator.kroll;

import android.app.Activity;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy
{
	private final KrollObject krollObject = new KrollObject();
	protected final KrollDict properties = new KrollDict();

	public KrollObject getKrollObject()
	{
		return krollObject;
	}

	/** The running root activity. */
	public Activity getActivity()
	{
		return TiApplication.getInstance().getRootActivity();
	}

	public boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	/** Called by the host with the dictionary that JavaScript created the proxy with. */
	public void handleCreationDict(KrollDict options)
	{
		properties.putAll(options);
	}
}
