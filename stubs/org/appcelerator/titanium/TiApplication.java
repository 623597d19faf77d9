// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
// It keeps the app info that the app posts and the running root activity.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	private ITiAppInfo postedAppInfo;
	private Activity rootActivity;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	protected void postAppInfo()
	{
		postedAppInfo = appInfo;
	}

	protected void postOnCreate()
	{
	}

	public ITiAppInfo getAppInfo()
	{
		return postedAppInfo;
	}

	public Activity getRootActivity()
	{
		return rootActivity;
	}

	void setRootActivity(Activity activity)
	{
		rootActivity = activity;
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
