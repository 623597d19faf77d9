// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package fh.imagefactory;

import org.appcelerator.titanium.TiApplication;

public class ImagefactoryModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
