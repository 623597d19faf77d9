// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
package org.appcelerator.titanium.util;

public final class TiConvert
{
	public static String toString(Object value)
	{
		return value == null ? null : value.toString();
	}
}
