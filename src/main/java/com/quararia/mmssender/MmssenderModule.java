package com.quararia.mmssender;

import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollObject;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Mmssender", id="com.quararia.mmssender")
public class MmssenderModule extends KrollModule
{

	/**
	 * These fields are filled by the validate methods and read right after by the send call in the
	 * same init method, so every init call overwrites what the previous one left.
	 */
	private String mmsType = "";
	private String filePath = "";
	private String fileName = "";
	private String phoneNumber = "";
	private String textContent = "";
	private String extension = "";
	private String phoneNumbers[]=null;
	private ArrayList files = null;
	/**
	 * Static and shared by all instances: the last callback registered is the one every later
	 * result goes to.
	 */
	public static KrollFunction MMS_CALL_BACK=null;
	private int errorCode = -1;
	public static KrollObject KROLL_OBJ=null;
	private static final String TAG = "MmssenderModule";

	public MmssenderModule()
	{
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(TAG, "inside onAppCreate");
	}

	// Methods
	@Kroll.method
	public String example()
	{
		Log.d(TAG, "example called");
		return "hello world";
	}

	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(TAG, "get example property");
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(TAG, "set example property: " + value);
	}
	
	
	/**
	 * This function to accept parameters from titanium sdk user 
	 * to send mms to a single recipient.
	 *
	 * @param blocksObj HashMap containing the mms parameters and the callback
	 */
     @Kroll.method
     public void initMMS(HashMap blocksObj)
     {
    	 // Set first so that every sendCallBack below, including validation errors, calls back on
    	 // this module's object.
    	 KROLL_OBJ=getKrollObject();
    	 Object callback = blocksObj.get("callBack");
    	 // Registered before validation so that invalid input can still be reported. A value that
    	 // is not a KrollFunction leaves the earlier callback in place.
    	 registerCallBack(callback);
    	 try 
    	 {
			if(validateInput(blocksObj, false))
			{
				MmsSender mmsSender = new MmsSender();
				mmsSender.sendMMS(getActivity(), mmsType, fileName, filePath, extension, phoneNumber, textContent);
			}
    		else
			{
				sendCallBack(errorCode, "invalid input");
			}
		}
		catch (Exception e)
    	{
			sendCallBack(-1, "Error "+e.getMessage());
		}
    	 
      }
    
     
     /**
 	 * This function to accept parameters from titanium sdk user
 	 * to send mms to multiple recipients.
 	 *
 	 * @param blocksObj HashMap containing the mms parameters, the phone numbers and the callback
 	 */
     @Kroll.method
     public void initMMSMultiple(HashMap blocksObj)
     {
    	 KROLL_OBJ=getKrollObject();
    	 Object callBack=blocksObj.get("callBack");
    	 registerCallBack(callBack);
    	 try 
    	 {
			if(validateInput(blocksObj, true))
			{
				// A value under "numbers" that is not an Object[] throws a ClassCastException
				// here, which is reported with code -1.
				Object[] phNumbers = (Object[])blocksObj.get("numbers");
				// On failure, validatePhoneNumbers has already sent its own error, so there is no
				// else here.
				if(validatePhoneNumbers(phNumbers))
				{
					MmsSender mmsSender = new MmsSender();
					mmsSender.sendMMSMultiple(getActivity(), mmsType, fileName, filePath, extension, phoneNumbers, textContent);
				}
			}
    		else
			{
				sendCallBack(errorCode, "invalid input");
			}
		}
		catch (Exception e)
    	{
			sendCallBack(-1, "Error "+e.getMessage());
		}
    	 
      }
     
     
     /**
 	 * This function to accept parameters from titanium sdk user
 	 * to send mms with multiple media files to multiple recipients.
 	 *
 	 * @param blocksObj HashMap containing the mms parameters, the phone numbers, the file paths and the callback
 	 */
     @Kroll.method
     public void initMMSMediaMultiple(HashMap blocksObj)
     {
    	 Log.e(TAG, "initMMSMediaMultiple  1");
    	 KROLL_OBJ=getKrollObject();
    	 Object callBack=blocksObj.get("callBack");
    	 registerCallBack(callBack);
    	 try 
    	 {
    		 Log.e(TAG, "initMMSMediaMultiple  2");
			if(validateMultiMediaInput(blocksObj))
			{
				Log.e(TAG, "initMMSMediaMultiple  3");
				Object[] phNumbers = (Object[])blocksObj.get("numbers");
				Object[] filePaths = (Object[])blocksObj.get("filePaths");
				// The && skips the file path conversion when the numbers are invalid, so only one
				// error callback is sent.
				if(validatePhoneNumbers(phNumbers) && validateFilePaths(filePaths))
				{
					Log.e(TAG, "initMMSMediaMultiple  15 ");
					MmsSender mmsSender = new MmsSender();
					// The files list was filled with content URIs by validateFilePaths just above.
					mmsSender.sendMMSMultipleMedia(getActivity(), mmsType, files, phoneNumbers, textContent);
					Log.e(TAG, "initMMSMediaMultiple  16 ");
				}
			}
    		else
			{
    			Log.e(TAG, "initMMSMediaMultiple  17");
				sendCallBack(errorCode, "invalid input");
			}
		}
		catch (Exception e)
    	{
			Log.e(TAG, "initMMSMediaMultiple  18");
			sendCallBack(-1, "Error "+e.getMessage());
			e.printStackTrace();
		}
    	 
      }
    
    
     
     /**
  	 * This function to accept reference to callback from titanium user.
 	*
  	 * @param callBack the reference to callback function passed by titanium user
 	 */
     private void registerCallBack(Object callBack)
     {
    	 if(null != callBack)
     	 {
    		if(callBack instanceof KrollFunction)
    		{
    			MMS_CALL_BACK=(KrollFunction)callBack;
    		}
    	 }
    	 else
    	 {
    		 Log.e(TAG, "Invalid kroll object");
    	 }
     }
     
     
     /**
   	 * This function to send parameters to titanium user in the form of callback function.
  	*
   	 * @param errorCode the Int value for the error occurred during parameter validation or it may be success code
   	 * @param msg String message that describe error code to the error
  	 */
     private void sendCallBack(int errorCode, String msg)
     {
    	 // The callback receives {msg, msgcode}. With no callback registered yet, the result is
    	 // only logged.
    	 HashMap<String, Object> responseObj = new HashMap<String, Object>();
    	 responseObj.put("msg", msg);
    	 responseObj.put("msgcode", errorCode);
    	 if(null == MMS_CALL_BACK)
    	 {
    		 Log.e(TAG, "No callback for: "+msg);
    		 return;
    	 }
    	 MMS_CALL_BACK.call(KROLL_OBJ, responseObj);
      }
     
     
     /**
	 * This function to validate the input parameters.
	*
	 * @param blocksObj HashMap containing the mms parameters
	 * @param isMultiple true if the mms goes to multiple recipients, so no single number is read
	 * 
	 * @return boolean true if the input is valid ,else false will be returned
	 */
    private boolean validateInput(HashMap blocksObj, boolean isMultiple)
	{
		boolean isSuccess = false;
		if(null != blocksObj)
		{
			// Error codes here: 0 for a null map, then 1 to 6 for the first missing value in the
			// order checked below. A value of the wrong type throws a ClassCastException instead.
			errorCode = -1;
			if(!isMultiple)
			{
				// In multiple mode "number" is not read, and phoneNumber keeps its last value.
				phoneNumber = (String)blocksObj.get("number"); 
			}
			textContent = (String)blocksObj.get("content"); //this parameter represents the message
			filePath = (String)blocksObj.get("path"); //this parameter represents the file path to the file
			mmsType = (String)blocksObj.get("type"); //this parameter represents the type of the media to be uploaded like video or image
			fileName = (String)blocksObj.get("fileName"); // this parameter represents the name of the file which is attached to the mms
			// This runs before the fileName null check. A null name yields a null extension, and
			// the earlier check then reports code 5.
			extension = getFileExtension(fileName);
			
			if(null == phoneNumber && !isMultiple)
			{
				errorCode = 1;
			}
			else if(null == textContent)
			{
				errorCode = 2;
			}	
			else if(null == filePath)
			{
				errorCode = 3;
			}
			else if(null == mmsType)
			{
				errorCode = 4;
			}
			else if(null == fileName)
			{
				errorCode = 5;
			}
			else if(null == extension)
			{
				errorCode = 6;
			}
			else
			{
				isSuccess = true;
			}
		}
		else
		{
			errorCode = 0;
		}
		return isSuccess;
	}
    
    
    /**
	 * This function to validate the input parameters for a multiple media mms.
	*
	 * @param blocksObj HashMap containing the mms parameters
	 * 
	 * @return boolean true if the input is valid ,else false will be returned
	 */
    private boolean validateMultiMediaInput(HashMap blocksObj)
	{
		boolean isSuccess = false;
		if(null != blocksObj)
		{
			// These codes differ from validateInput: 1 for missing content, 2 for missing
			// "mimeType". The key is "mimeType", not "type".
			errorCode = -1;
			textContent = (String)blocksObj.get("content"); //this parameter represents the message
			mmsType = (String)blocksObj.get("mimeType"); //this parameter represents the type of the media to be uploaded like video or image
			Log.e(TAG, "txtContent "+textContent);
			Log.e(TAG, "mmsType "+mmsType);
			if(null == textContent)
			{
				errorCode = 1;
			}
			else if(null == mmsType)
			{
				errorCode = 2;
			}
			else
			{
				isSuccess = true;
			}
		}
		else
		{
			errorCode = 0;
		}
		return isSuccess;
	}
    
    
    /**
	 * This function to find the extension of a file name.
	*
	 * @param fileName String file name from which the file extension needs to be found
	 * 
	 * @return String the file extension, or null if it could not be found
	 */
    private String getFileExtension(String fileName)
	{
    	String fileExtension=null;
		try
		{
			// The last dot-separated part is returned: "clip.tar.mp4" gives "mp4". A name without
			// a dot, or ending in one, gives the name itself, for example "photo." gives "photo".
			String[] filenameArray = fileName.split("\\.");
			fileExtension = filenameArray[filenameArray.length-1];
		}
		catch (Exception e) 
		{                   
			// A null name throws here, and null is returned.
			Log.e(TAG, " "+e.getMessage());
		}
		return fileExtension;
	}
    
    
    /**
    * This function to validate the phone numbers.
    *
    * @param phNumbers the Object[] object representing phone numbers to which mms has to be sent
    * 
    * @return boolean the true value will be returned if phone numbers valid else false will be returned
    */
   private boolean validatePhoneNumbers(Object[] phNumbers)
   {
   	boolean isValid = false;
   	try
   	{
   		Log.e(TAG, "initMMSMediaMultiple  4");
   		if(null != phNumbers && phNumbers.length>0)
   		{
   			// The numbers are copied into the field that the send call reads. A non-String element
   			// throws a ClassCastException, and the catch reports it.
   			phoneNumbers=new String[phNumbers.length];
   			int i=0;
   			for(Object phNo : phNumbers)
   			{
   				phoneNumbers[i]=(String)phNo;
   				i++;
   			}
   			isValid = true;
   		}
   		else
   		{
   			Log.e(TAG, "initMMSMediaMultiple  5");
   			sendCallBack(-1, "Error phone numbers must not be null");
   		}
   	}
   	catch (Exception e) 
   	{
   		Log.e(TAG, "initMMSMediaMultiple  6");
   		sendCallBack(-1, "Error "+e.getMessage());
		e.printStackTrace();
	}
   	return isValid;
   }

   
   /**
    * This function to validate the file paths passed by the user
    *
    * @param fPaths the file paths to be sent
    * 
    * @return boolean the true value will be returned if paths are valid else false will be returned
    */
   private boolean validateFilePaths(Object[] fPaths)
   {
   	boolean isValid = false;
   	try
   	{
   		Log.e(TAG, "initMMSMediaMultiple  7");
   		if(null != fPaths && fPaths.length>0)
   		{
   			// The list is rebuilt on each call, so URIs from an earlier call are not resent.
   			files = new ArrayList(); //Arraylist of type Uri 
   			Log.e(TAG, "initMMSMediaMultiple  8");
   			Uri uri;
   			for(Object path : fPaths) 
   			{
   				Log.e(TAG, "initMMSMediaMultiple  9");
   		        File file = new File((String)path);
   		        Log.e(TAG, "initMMSMediaMultiple  10");
   		        // The authority must match the FileProvider declared for this package. A file
   		        // outside its configured paths makes getUriForFile throw, which fails the whole
   		        // list.
   		        uri = FileProvider.getUriForFile(getActivity(), "com.quararia.mmssender.GenericFileProvider", file);
   		        Log.e(TAG, "initMMSMediaMultiple  11");
   		        files.add(uri);
   		        Log.e(TAG, "initMMSMediaMultiple  12");
   		    }
   			isValid = true;
   		}
   		else
   		{
   			Log.e(TAG, "initMMSMediaMultiple  13");
   			sendCallBack(-1, "Error file paths must not be null");
   		}
   	}
   	catch (Exception e) 
   	{
   		Log.e(TAG, "initMMSMediaMultiple  14 "+e.getMessage());
		e.printStackTrace();
		sendCallBack(-1, "Error "+e.getMessage());
	}
   	return isValid;
   }
}
