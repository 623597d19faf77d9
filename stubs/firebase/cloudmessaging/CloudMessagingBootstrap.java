// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package firebase.cloudmessaging;

import org.appcelerator.kroll.KrollExternalModule;

public class CloudMessagingBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
