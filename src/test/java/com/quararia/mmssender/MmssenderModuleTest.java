/*
 * Drives MmssenderModule's three send calls with argument maps shaped the way JavaScript passes
 * them, on a freshly started CaltaVelActivity. A successful call starts one chooser and calls back
 * nothing. The chooser's EXTRA_INTENT is a SEND or SEND_MULTIPLE intent with address, body, a
 * generic MIME type and content URIs from the module's FileProvider authority. Its first initial
 * intent is a SEND_MSG intent with the exact MIME type. A failed call starts nothing; instead it
 * calls callBack once with a msgcode and a msg, which answers collects. Test files are created
 * under external storage so that their URIs fall under URI_PREFIX.
 */
package com.quararia.mmssender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.caltavel.app.CaltaVelActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollFunction;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The module's calls as JavaScript makes them, on the app started from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class MmssenderModuleTest
{
	/**
	 * A file's path relative to external storage follows this prefix. For example,
	 * Movies/harvest.mp4 becomes URI_PREFIX + "Movies/harvest.mp4".
	 */
	private static final String URI_PREFIX = "content://com.quararia.mmssender.GenericFileProvider/external_files/";

	private final List<HashMap> answers = new ArrayList<>();
	/**
	 * Every call the module makes to callBack appends its argument map, so answers holds one entry
	 * per call in order.
	 */
	private final KrollFunction callBack = (krollObject, args) -> answers.add(args);
	private Activity activity;
	private MmssenderModule module;

	@Before
	public void openApp() throws Exception
	{
		// FileProvider keeps its roots per authority across tests, while each test gets new storage.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map) cache.get(null)).clear();
		// Each test gets its own activity, whose started intents are read through shadowOf.
		activity = Robolectric.buildActivity(CaltaVelActivity.class).setup().get();
		module = new MmssenderModule();
	}

	/**
	 * callBack is put first, and the rest are read as key, value pairs. A later "callBack" key
	 * would replace it, and an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private HashMap args(Object... keysAndValues)
	{
		HashMap map = new HashMap();
		map.put("callBack", callBack);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private static String sharedFile(String name) throws IOException
	{
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// This creates the folders for nested names such as Movies/harvest.mp4. The file is left
		// empty, since only its existence and location matter.
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file.getPath();
	}

	private Intent startedChooser()
	{
		// This takes the started intent off the queue and gives null when none was started, so
		// each call can be checked only once.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	private static Intent sendMsgIntent(Intent chooser)
	{
		Intent sendMsg = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
		assertEquals("android.intent.action.SEND_MSG", sendMsg.getAction());
		return sendMsg;
	}

	/**
	 * Exactly one callback is required. The list is then cleared so that the next failing call is
	 * checked alone.
	 */
	private void assertAnswer(Object msgcode, String msg)
	{
		assertEquals(1, answers.size());
		assertEquals(msgcode, answers.get(0).get("msgcode"));
		assertEquals(msg, answers.get(0).get("msg"));
		answers.clear();
	}

	@Test
	public void initMMSSendsOneFileToOneNumber() throws Exception
	{
		assertEquals("hello world", module.example());
		assertEquals("hello world", module.getExampleProp());
		module.setExampleProp("x");
		// Index 3 is the fourth line logged under this tag since the app started, and index 0 is
		// the onAppCreate line.
		assertEquals("set example property: x", ShadowLog.getLogsForTag("MmssenderModule").get(3).msg);

		module.initMMS(args("number", "5551234", "content", "Fresh pears", "path", sharedFile("photo.png"),
			"type", "image", "fileName", "photo.png"));

		Intent chooser = startedChooser();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The SEND intent carries the generic type built from "type", while the SEND_MSG intent
		// below carries the exact type of the file, here image/png.
		assertEquals("image/*", send.getType());
		assertEquals("5551234", send.getStringExtra("address"));
		assertEquals("Fresh pears", send.getStringExtra("sms_body"));
		assertEquals(Uri.parse(URI_PREFIX + "photo.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("image/png", sendMsgIntent(chooser).getType());
		assertTrue(answers.isEmpty());
	}

	@Test
	public void initMMSMultipleJoinsTheNumbers() throws Exception
	{
		module.initMMSMultiple(args("numbers", new Object[] { "5551234", "5559876" }, "content", "New crop",
			"path", sharedFile("Movies/harvest.mp4"), "type", "video", "fileName", "harvest.mp4"));

		Intent chooser = startedChooser();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("video/*", send.getType());
		// The numbers array is joined with ";" into one address, on both the SEND and the SEND_MSG
		// intent.
		assertEquals("5551234;5559876", send.getStringExtra("address"));
		assertEquals(Uri.parse(URI_PREFIX + "Movies/harvest.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		Intent sendMsg = sendMsgIntent(chooser);
		assertEquals("video/mp4", sendMsg.getType());
		assertEquals("5551234;5559876", sendMsg.getStringExtra("address"));
	}

	@Test
	public void initMMSMediaMultipleSendsEveryFile() throws Exception
	{
		module.initMMSMediaMultiple(args("numbers", new Object[] { "5551234", "5559876" }, "content", "Price list",
			"mimeType", "image/jpeg", "filePaths", new Object[] { sharedFile("a.jpg"), sharedFile("b.jpg") }));

		Intent chooser = startedChooser();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals("5551234;5559876", send.getStringExtra("address"));
		assertEquals("Price list", send.getStringExtra("sms_body"));
		// The URIs must come back in the order of filePaths.
		assertEquals(List.of(Uri.parse(URI_PREFIX + "a.jpg"), Uri.parse(URI_PREFIX + "b.jpg")),
			send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
		assertEquals("image/jpeg", sendMsgIntent(chooser).getType());
	}

	@Test
	public void badInputAnswersThroughTheCallback() throws Exception
	{
		String photo = sharedFile("photo.png");
		module.initMMS(args("number", "5551234", "path", photo, "type", "image", "fileName", "photo.png"));
		// A missing "content" answers code 2. Note the types: this one and the later -1 are
		// Integers, while the missing-file code is the String "-1", and assertEquals tells them
		// apart.
		assertAnswer(2, "invalid input");
		module.initMMS(args("number", "5551234", "content", "c", "path", photo + ".gone", "type", "image",
			"fileName", "photo.png"));
		assertAnswer("-1", "File Not Exists");
		// An empty numbers array gets the same answer as a null one.
		module.initMMSMultiple(args("numbers", new Object[0], "content", "c", "path", photo, "type", "image",
			"fileName", "photo.png"));
		assertAnswer(-1, "Error phone numbers must not be null");

		// The app's private files directory lies outside external storage, so FileProvider finds
		// no root for it.
		File privateFile = new File(activity.getFilesDir(), "private.png");
		privateFile.createNewFile();
		module.initMMSMediaMultiple(args("numbers", new Object[] { "5551234" }, "content", "c",
			"mimeType", "image/png", "filePaths", new Object[] { photo, privateFile.getPath() }));
		// FileProvider's own message, naming the canonical path, is passed on after "Error ".
		assertAnswer(-1, "Error Failed to find configured root that contains " + privateFile.getCanonicalPath());
		// None of the four failing calls started anything, even the last one, whose first file was
		// valid.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
