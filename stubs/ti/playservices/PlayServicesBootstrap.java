// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
