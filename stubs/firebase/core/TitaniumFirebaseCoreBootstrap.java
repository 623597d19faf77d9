// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TitaniumFirebaseCoreBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
