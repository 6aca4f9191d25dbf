/*
 * Wraps android.util.Log so the d, e and i calls print only when isShowLog is true. The
 * one-argument forms use the tag "PTLog". The two-argument forms use the caller's tag.
 */
package com.allavik.app3333.Util;

import android.util.Log;

public class PTLog {
	private static String TAG = "PTLog";
	/**
	 * This is false and nothing in the class changes it, so every call here currently logs
	 * nothing.
	 */
	private static boolean isShowLog = false;

	
	  public static void d (String msg) {
		  if(isShowLog)
	        Log.d(TAG, msg);
	    }

	    public static void e (String msg) {
	    	if(isShowLog)
	        Log.e(TAG, msg);
	    }

	    public static void i (String msg) {
	    	if(isShowLog)
	        Log.i(TAG, msg);
	    }
	    
	    public static void d (String tag, String msg) {
	    	if(isShowLog)
	        Log.d(tag, msg);
	    }

	    public static void e (String tag, String msg) {
	    	if(isShowLog)
	        Log.e(tag, msg);
	    }

	    public static void i (String tag, String msg) {
	    	if(isShowLog)
	        Log.i(tag, msg);
	    }

}
