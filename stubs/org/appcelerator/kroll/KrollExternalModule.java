// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
