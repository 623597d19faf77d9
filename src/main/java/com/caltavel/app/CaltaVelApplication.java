/*
 * Starts the app process in a fixed order. It installs app metadata and asset decryption, then
 * builds a V8 runtime with native bootstraps for five module ids plus one CommonJS source
 * provider. It then initialises the Kroll runtime, runs each module's static onAppCreate hook and
 * records each module's metadata. Classes are loaded by name through reflection, so a missing or
 * broken module shows up only when this method runs. Every failure is logged and rethrown as a
 * RuntimeException, which ends onCreate rather than continuing with only some of the modules set
 * up.
 */
package com.caltavel.app;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class CaltaVelApplication extends TiApplication {

	private static final String TAG = "CaltaVelApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// appInfo must be assigned before postAppInfo() so the posted values come from
		// CaltaVelAppInfo.
		appInfo = new CaltaVelAppInfo(this);
		postAppInfo();
		// Registered ahead of KrollRuntime.init, so the runtime starts with it already in place.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime runtime = new V8Runtime();

		try {
			// Class.forName throws ClassNotFoundException if the bootstrap class is absent. The
			// raw Class cast lets the result pass to addExternalModule without a generic check.
			runtime.addExternalModule("fh.imagefactory", (Class) Class.forName("fh.imagefactory.ImagefactoryBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: fh.imagefactory.ImagefactoryBootstrap");
			// Checked throwables such as ClassNotFoundException are wrapped because onCreate
			// declares none. Runtime exceptions are rethrown as they are.
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		try {
			runtime.addExternalModule("com.quararia.mmssender", (Class) Class.forName("com.quararia.mmssender.MmssenderBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.quararia.mmssender.MmssenderBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		try {
			runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.CloudMessagingBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: firebase.cloudmessaging.CloudMessagingBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		try {
			runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TitaniumFirebaseCoreBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: firebase.core.TitaniumFirebaseCoreBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		try {
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		try {
			// Static call, unlike the instance calls above. It pairs the ti.playservices id with a
			// CommonJS source provider in addition to its native bootstrap.
			V8Runtime.addExternalCommonJsModule("ti.playservices", (Class) Class.forName("ti.playservices.CommonJsSourceProvider"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: ti.playservices.CommonJsSourceProvider");
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 

		// Comes after all the registrations above, so the runtime is initialised with the complete
		// set.
		KrollRuntime.init(this, runtime);
		postOnCreate();

		try {
			// invoke(null, this) calls a static onAppCreate(TiApplication) and passes this
			// application. It runs only after postOnCreate.
			Class.forName("fh.imagefactory.ImagefactoryModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: fh.imagefactory.ImagefactoryModule.onAppCreate()");
			// A hook that throws arrives wrapped in InvocationTargetException. Unwrapping it
			// rethrows the hook's own exception, so the log and stack trace show the real cause.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			} 
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 
		// Metadata is recorded only after the hook returns without error, because a failure above
		// leaves onCreate first.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("fhimagefactory", "fh.imagefactory", "eea6f1c5-368d-4684-978a-22209612e983", "3.0.1", "fhimagefactory", "Alex Doe", "Specify your license", "Freshheads"));

		try {
			Class.forName("com.quararia.mmssender.MmssenderModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: com.quararia.mmssender.MmssenderModule.onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			} 
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("mmssender", "com.quararia.mmssender", "b5138384-e412-40c1-b68c-ffeaf71712a1", "2.0.0", "mmssender", "Your Name", "Specify your license", "Copyright (c) 2017 by Your Company"));

		try {
			Class.forName("firebase.cloudmessaging.CloudMessagingModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: firebase.cloudmessaging.CloudMessagingModule.onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			} 
			if (!(t instanceof RuntimeException)) {
				t = new RuntimeException(t);
			} 
			throw (RuntimeException)t;
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "2.0.1", "titanium-firebase-cloud-messaging", "Sam Roe", "Apache 2", "Copyright (c) 2018-present by Sam Roe"));

		// firebase.core gets metadata but no onAppCreate call, unlike the three modules before it.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "5.0.0", "titanium-firebase-core", "Chris Poe", "Apache 2", "Copyright (c) 2017-present by Chris Poe"));

		KrollModuleInfo info = new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "16.1.2", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2019 by Axway Appcelerator");
		// Flags playservices as a JavaScript module, matching the CommonJS source provider
		// registered earlier.
		info.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(info);
	}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
