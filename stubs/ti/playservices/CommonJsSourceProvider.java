// Stand-in for an outside Titanium module that no registry serves: only what CaltaVelApplication loads.
package ti.playservices;

public class CommonJsSourceProvider
{
}
