/*
 * Sends Android log lines whose tag is "IPP_" plus a module name and optional sub-tag, and whose
 * message starts with a local "MM-dd HH:mm:ss.SSS" timestamp. The GL and DAL shortcuts fix the
 * module and pass through d, w or e, which rebuild the tag and message on every call. Exception
 * logging tags with the file, method and line of the second stack frame instead.
 */
package com.pax.gl;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLog {

	public static enum ELogModule {
		GL, 
		DAL,
		EMV,
		IPPI,
		IPPS,
		IPPSI
	}
	
	public static String getDebugInfo(Exception ex) {
		// Index 1 is the frame that called the method where the exception was created, e.g.
		// "Foo.java_run_42". A trace shorter than two frames throws
		// ArrayIndexOutOfBoundsException.
		StackTraceElement ste = ex.getStackTrace()[1];
		return ste.getFileName() + "_" + ste.getMethodName() + "_" + ste.getLineNumber();
	}
	
	public static String buildTag(Exception ex) {
		return new StringBuffer().append("IPP").append("_").append(getDebugInfo(ex)).toString();
	}
	
	public static String buildTag(ELogModule mod) {
		return new StringBuffer().append("IPP").append("_").append(mod.name()).toString();
	}
	
	public static String buildTag(ELogModule mod, String subTag) {
		return new StringBuffer().append("IPP").append("_").append(mod.name()).append("_").append(subTag).toString();
	}
	
	public static String buildMsg(String msg) {
		// Built on each call, so no formatter instance is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
		return new StringBuffer().append(sdf.format(new Date())).append(" ").append(msg).toString();
	}
	
	public static void gld(String tag, String msg) {
		d(ELogModule.GL, tag, msg);
	}
	
	public static void glw(String tag, String msg) {
		w(ELogModule.GL, tag, msg);
	}
	
	public static void gle(String tag, String msg) {
		e(ELogModule.GL, tag, msg);
	}
	
	public static void dald(String tag, String msg) {
		d(ELogModule.DAL, tag, msg);
	}
	
	public static void dalw(String tag, String msg) {
		w(ELogModule.DAL, tag, msg);
	}
	
	public static void dale(String tag, String msg) {
		e(ELogModule.DAL, tag, msg);
	}
	
	public static void d(ELogModule mod, String subTag, String msg) {
		Log.d(buildTag(mod, subTag), buildMsg(msg));
	}
	
	public static void w(ELogModule mod, String subTag, String msg) {
		Log.w(buildTag(mod, subTag), buildMsg(msg));
	}
	
	public static void e(ELogModule mod, String subTag, String msg) {
		Log.e(buildTag(mod, subTag), buildMsg(msg));
	}
	
	public static void e(Exception ex) {
		// A null exception message is appended by StringBuffer as the text "null".
		Log.e(buildTag(ex), buildMsg(ex.getMessage()));
	}
	
}
