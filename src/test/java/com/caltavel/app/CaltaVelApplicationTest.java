/*
 * Checks, on the application Robolectric builds from the manifest, what startup leaves behind in
 * the runtime's static registries and what launching the app does. Startup must install
 * AssetCryptImpl as the asset decryptor and hand five external module classes to the V8Runtime. It
 * must record five custom module infos in a fixed order and post the app info. The launcher intent
 * must open CaltaVelActivity, which then becomes the app's root activity.
 */
package com.caltavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as Robolectric starts it from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class CaltaVelApplicationTest
{
	/**
	 * The cast holds only while the manifest names CaltaVelApplication. Robolectric has already
	 * run its onCreate before each test, so the registries read below are filled.
	 */
	private final CaltaVelApplication app = (CaltaVelApplication) RuntimeEnvironment.getApplication();

	@Test
	public void startRegistersModulesAndStartsRuntime()
	{
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
		// This throws ClassCastException if startup hands KrollRuntime.init any runtime other than
		// a V8Runtime.
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Map equality ignores order, so this demands exactly these five library names, each with
		// its bootstrap class, and no others.
		assertEquals(Map.of(
				"fh.imagefactory", fh.imagefactory.ImagefactoryBootstrap.class,
				"com.quararia.mmssender", com.quararia.mmssender.MmssenderBootstrap.class,
				"firebase.cloudmessaging", firebase.cloudmessaging.CloudMessagingBootstrap.class,
				"firebase.core", firebase.core.TitaniumFirebaseCoreBootstrap.class,
				"ti.playservices", ti.playservices.PlayServicesBootstrap.class),
			runtime.getExternalModules());
		assertSame(ti.playservices.CommonJsSourceProvider.class, V8Runtime.getExternalCommonJsModules().get("ti.playservices"));
		// Index 0 is the first line logged under this tag since the app started, so the module's
		// onAppCreate ran during startup.
		assertEquals("inside onAppCreate", ShadowLog.getLogsForTag("MmssenderModule").get(0).msg);

		StringBuilder ids = new StringBuilder();
		// The infos sit in a LinkedHashMap keyed by id, so they come back in registration order,
		// and a repeated id replaces its entry rather than adding one.
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfos()) {
			ids.append(info.getId()).append(' ');
			// Only ti.playservices may be flagged as a JavaScript module; each other id must
			// report false.
			assertEquals(info.getId().equals("ti.playservices"), info.isJSModule());
		}
		// Each id is followed by a space, so the expected text ends with one.
		assertEquals("fh.imagefactory com.quararia.mmssender firebase.cloudmessaging firebase.core ti.playservices ", ids.toString());
	}

	@Test
	public void runtimeHoldsAppInfo()
	{
		// getAppInfo returns only what postAppInfo copied, so a null here means startup never
		// posted its info.
		ITiAppInfo info = app.getAppInfo();
		assertEquals("com.caltavel.app", info.getId());
		assertEquals("Greenleaf Foods", info.getName());
		assertEquals("1.0.7", info.getVersion());
		assertEquals("production", info.getDeployType());
		assertFalse(info.isAnalyticsEnabled());
	}

	@Test
	public void launcherOpensCaltaVelActivity()
	{
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.caltavel.app");
		assertEquals(CaltaVelActivity.class.getName(), launch.getComponent().getClassName());

		// setup() runs onCreate, where TiRootActivity stores the activity as the app's root
		// activity, so this very instance must come back.
		Activity activity = Robolectric.buildActivity(CaltaVelActivity.class, launch).setup().get();
		assertSame(activity, app.getRootActivity());
	}
}
