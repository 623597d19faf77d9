// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.setRootActivity(this);
		app.verifyCustomModules(this);
	}
}
