// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollDict extends HashMap<String, Object>
{
	public KrollDict()
	{
	}

	public KrollDict(Map<String, Object> map)
	{
		super(map);
	}
}
