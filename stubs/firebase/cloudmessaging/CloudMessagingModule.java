// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public class CloudMessagingModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
