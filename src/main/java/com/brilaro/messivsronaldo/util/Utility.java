/*
 * Small helpers shared by the screens: a connectivity check, the start of a database update,
 * loading a banner ad and MD5 hashing. Each instance wraps one Context, and UpdateDb needs that
 * Context to be an Activity.
 */
package com.brilaro.messivsronaldo.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brilaro.messivsronaldo.services.DbService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utility {

	// The web API's address; a run off the device names another with this system property.
	static final String SERVER = System.getProperty("messivsronaldo.server", "http://203.0.113.10:82");
	
	Context context = null;
	ProgressDialog dialog = null;
	DbService dbService = null;
	int version = 0;
	
	public Utility(Context context)
	{
		this.context = context;
	}
	
	
	public boolean isInternetConnected()
	{
		// Reports true whenever any network is active, whether or not it can reach the server.
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 if (connectivity.getActiveNetworkInfo() != null) 
		 {
			 return true;
		 } 
		 else
			  return false;
	}
	
	public void UpdateDb(ProgressDialog dialog)
	{
		// The cast throws ClassCastException unless this Utility was built with an Activity.
		Activity activity = (Activity)context;
		this.dialog = dialog;
		new GetVersion(activity,dialog).execute();
	}
	
	public void showAdd(AdView adView)
	{
		// A default request with no extra settings, handed straight to the view.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	public static final String md5(final String s) {
	    final String MD5 = "MD5";
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = java.security.MessageDigest
	                .getInstance(MD5);
	        // getBytes uses the platform default charset, so non-ASCII input can hash differently
	        // on devices with different defaults.
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();

	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < messageDigest.length; i++) {
	            // The mask turns a signed byte into 0..255. For example, -1 becomes 255 and "ff",
	            // while 10 gives "a", which the loop pads to "0a", so the result is always 32 hex
	            // digits.
	            String h = Integer.toHexString(0xFF & messageDigest[i]);
	            while (h.length() < 2)
	                h = "0" + h;
	            hexString.append(h);
	        }
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	    }
	    // Returned only when the MD5 algorithm is unavailable.
	    return "";
	}
	
	
		
}
