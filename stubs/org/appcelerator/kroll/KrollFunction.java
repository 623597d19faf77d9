// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
// The JavaScript side supplies the function; the stand-in runs no JavaScript.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction
{
	Object call(KrollObject krollObject, HashMap args);
}
