// Stand-in for the Titanium runtime (no registry serves it): only what this app and its module call.
// The JavaScript object behind a proxy.
package org.appcelerator.kroll;

public class KrollObject
{
}
