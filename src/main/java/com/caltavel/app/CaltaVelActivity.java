/*
 * Root launcher activity that adds no behavior to TiRootActivity.
 */
package com.caltavel.app;

import org.appcelerator.titanium.TiRootActivity;

public final class CaltaVelActivity extends TiRootActivity
{

}
