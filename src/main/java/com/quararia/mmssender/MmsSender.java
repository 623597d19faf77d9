/*
 * Opens a messaging-app chooser that sends text plus media to one or more phone numbers. Each
 * entry point builds a standard send intent and a second android.intent.action.SEND_MSG intent,
 * which is offered first in the chooser. Both intents carry address, sms_body and EXTRA_STREAM.
 * Nothing is reported on success. Each failure path instead calls MmssenderModule.MMS_CALL_BACK
 * with KROLL_OBJ and a map holding msg and msgcode -1, so that callback must be set before a
 * failing call.
 */
package com.quararia.mmssender;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.appcelerator.kroll.common.Log;

public class MmsSender {


	public void sendMMS(Context activity,String type,String filename, String absolutePath,
			String exts, String phone, String msg) {
		// absolutePath is used as given. A nonexistent path sends nothing and takes the callback
		// branch below.
		File media = new File(absolutePath);
		if (media.exists()) {

			// Converts the file into a content URI under the GenericFileProvider authority.
			// FileProvider throws IllegalArgumentException for a file outside its configured
			// paths, and this method does not catch it.
			Uri imageUri = FileProvider.getUriForFile(activity, "com.quararia.mmssender.GenericFileProvider", media);

			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			// address and sms_body are extra keys read by messaging apps, not Intent constants.
			i.putExtra("address", phone);
			i.putExtra("sms_body", msg);
			i.putExtra(Intent.EXTRA_STREAM, imageUri);

			// Alternative intent for messaging apps that listen for SEND_MSG
			Intent htcIntent = new Intent();
			htcIntent.setAction("android.intent.action.SEND_MSG");
			htcIntent.putExtra("address", phone);
			htcIntent.putExtra("sms_body", msg);
			htcIntent.putExtra(Intent.EXTRA_STREAM, imageUri);


			if (type.equalsIgnoreCase("image")) {
				htcIntent.setType("image/" + exts);
				i.setType("image/*");
			} else {
				htcIntent.setType("video/" + exts);
				i.setType("video/*");
			}

			// EXTRA_INITIAL_INTENTS places the SEND_MSG intent ahead of the apps that match the
			// main intent.
			Intent chooserIntent = Intent.createChooser(i, "Select a Messaging App");
			chooserIntent.putExtra(
					Intent.EXTRA_INITIAL_INTENTS, new Intent[] { htcIntent });

			activity.startActivity(chooserIntent);
		} else {

			HashMap<String, String> resultSet = new HashMap<String, String>();
			resultSet.put("msg", "File Not Exists");
			resultSet.put("msgcode", "-1");
			MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);

		}
	}

	/**
	 * Multi-recipient form of sendMMS. A null or empty phones array is reported before the file is
	 * checked.
	 */
	public void sendMMSMultiple(Context activity,String type,String filename, String absolutePath,
			String exts, String[] phones, String msg) {
		StringBuilder sb=new StringBuilder();

		if(phones!=null && phones.length>0){

			// Joins numbers with semicolons and no trailing separator: {555, 777} becomes 555;777,
			// and a single number is passed alone.
			for (int i = 0; i < phones.length; i++) {
				sb.append(phones[i]);
				if(i!=(phones.length-1)){
					sb.append(";");
				}
			}

			File media = new File(absolutePath);
			if (media.exists()) {

				Uri imageUri = FileProvider.getUriForFile(activity, "com.quararia.mmssender.GenericFileProvider", media);
				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.putExtra("address", sb.toString());
				i.putExtra("sms_body", msg);
				i.putExtra(Intent.EXTRA_STREAM, imageUri);

				Intent htcIntent = new Intent();
				htcIntent.setAction("android.intent.action.SEND_MSG");
				htcIntent.putExtra("address", sb.toString());
				htcIntent.putExtra("sms_body", msg);
				htcIntent.putExtra(Intent.EXTRA_STREAM, imageUri);


				if (type.equalsIgnoreCase("image")) {
					htcIntent.setType("image/" + exts);
					i.setType("image/*");
				} else {
					htcIntent.setType("video/" + exts);
					i.setType("video/*");
				}

				Intent chooserIntent = Intent.createChooser(i, "Select a Messaging App");
				chooserIntent.putExtra(
						Intent.EXTRA_INITIAL_INTENTS, new Intent[] { htcIntent });

				activity.startActivity(chooserIntent);
			} else {

				HashMap<String, String> resultSet = new HashMap<String, String>();
				resultSet.put("msg", "File Not Exists");
				resultSet.put("msgcode", "-1");
				MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);

			}
		}
		else{
			HashMap<String, String> resultSet = new HashMap<String, String>();
			resultSet.put("msg", "No phone numbers found");
			resultSet.put("msgcode", "-1");
			MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);
		}


	}

	/**
	 * Sends several media items to several recipients. Checks run in order: recipients first, then
	 * a non-empty list of content URIs.
	 */
	public void sendMMSMultipleMedia(Context activity, String type,
			ArrayList uris, String[] phones, String msg) {

		StringBuilder sb=new StringBuilder();

		Log.e("MmssenderModule", "sendMMSMultipleMedia  18");

		if(phones!=null && phones.length>0){

			Log.e("MmssenderModule", "sendMMSMultipleMedia  19");

			// Recipients are joined the same way as in sendMMSMultiple, only after the null or
			// empty check above.
			for (int i = 0; i < phones.length; i++) {
				sb.append(phones[i]);
				Log.e("MmssenderModule", "sendMMSMultipleMedia  20");
				if(i!=(phones.length-1)){
					sb.append(";");
				}
			}


			// uris is a raw list handed straight to putParcelableArrayListExtra, so its elements
			// must be Parcelable, such as Uri. No file existence check happens here, unlike the
			// other two methods.
			if(uris!=null && uris.size()>0){
				// Exceptions thrown while building or starting the chooser are caught and reported
				// through the callback, with Error prefixed to the message. One example is when no
				// activity can handle the intent.
				try {
					Log.e("MmssenderModule", "sendMMSMultipleMedia  22");

					Intent intent=new Intent();
					intent.setAction(Intent.ACTION_SEND_MULTIPLE);
					intent.putExtra("address", sb.toString());
					intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					// The main intent accepts any MIME type. The alternative intent below uses the
					// type argument verbatim as its MIME type, rather than building one from an
					// extension.
					intent.setType("*/*");
					intent.putExtra("sms_body", msg);

					Log.e("MmssenderModule", "sendMMSMultipleMedia  23");

					Intent htcIntent = new Intent();
					htcIntent.setAction("android.intent.action.SEND_MSG");
					htcIntent.putExtra("address", sb.toString());
					htcIntent.putExtra("sms_body", msg);
					htcIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					htcIntent.setType(type);

					Log.e("MmssenderModule", "sendMMSMultipleMedia  24");

					Intent chooserIntent = Intent.createChooser(intent, "Select Messaging App");
					chooserIntent.putExtra(
							Intent.EXTRA_INITIAL_INTENTS, new Intent[] { htcIntent });

					activity.startActivity(chooserIntent);

					Log.e("MmssenderModule", "sendMMSMultipleMedia  25");

				} catch (Exception e) {
					Log.e("MmssenderModule", "sendMMSMultipleMedia  26");

					HashMap<String, String> resultSet = new HashMap<String, String>();
					resultSet.put("msg", "Error "+e.getMessage());
					resultSet.put("msgcode", "-1");
					MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);

					e.printStackTrace();
					Log.e("MmssenderModule", "sendMMSMultipleMedia  27");

				}

			} else {
				Log.e("MmssenderModule", "sendMMSMultipleMedia  28");
				HashMap<String, String> resultSet = new HashMap<String, String>();
				resultSet.put("msg", "Error no File path found");
				resultSet.put("msgcode", "-1");
				MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);
				Log.e("MmssenderModule", "sendMMSMultipleMedia  29");

			}

		}
		else{
			Log.e("MmssenderModule", "sendMMSMultipleMedia  21");
			HashMap<String, String> resultSet = new HashMap<String, String>();
			resultSet.put("msg", "No phone numbers found");
			resultSet.put("msgcode", "-1");
			MmssenderModule.MMS_CALL_BACK.call(MmssenderModule.KROLL_OBJ, resultSet);
		}



	}

}
