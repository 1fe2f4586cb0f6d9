/*
 * Application subclass that keeps a static reference to itself, applies a saved language
 * preference at startup and reapplies it after configuration changes. setLocale accepts "lang" or
 * "lang_COUNTRY", stores the Locale, makes it the JVM default and updates the base resources. On
 * low memory it clears MemoryManager. It also caches the package version code as a string.
 */
package com.evrinex.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.MemoryManager;

import java.util.Locale;

public class ValriNorApplication extends Application
{
	private static ValriNorApplication sInstance;
	private String appVersion;
	private Locale currentLocale = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// getInstance returns null until this assignment runs.
		sInstance = this;

		Configuration sysConfig = getBaseContext().getResources().getConfiguration();
		
		SharedPreferences globalPrefs = FeatureToggles.getPreferences(this);
		final String langCode = globalPrefs.getString("pref_loc", "");
		// An empty preference means no override, and the locale is changed only when its language
		// differs from the system's.
		if (!"".equals(langCode) && !sysConfig.locale.getLanguage().equals(langCode))
			setLocale(sysConfig, langCode);
	}
	
	public void setLocale(Configuration config, String lang)
	{
		if (config == null)
			config = getBaseContext().getResources().getConfiguration();
		// "pt_BR" gives Locale("pt", "BR") and "de" gives Locale("de"); any parts after the second
		// are ignored.
		String[] parts = lang.split("_");
		if (parts.length > 1)
			currentLocale = new Locale(parts[0], parts[1]);
		else
			currentLocale = new Locale(lang);
		Locale.setDefault(currentLocale);

		Configuration newConfig = new Configuration(config);
		newConfig.locale = currentLocale;
		getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// currentLocale stays null until setLocale has run, so system changes pass through
		// unchanged until then.
		if (currentLocale != null)
		{
			Configuration config = new Configuration(newConfig);
			config.locale = currentLocale;
			Locale.setDefault(currentLocale);
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
	}

	public static Context getInstance()
	{
		return sInstance;
	}

	@Override
	public void onLowMemory()
	{
		MemoryManager.getInstance().clear();
		Analytics.logEvent("low memory warning");
	}
	
	public String getAppVersion()
	{
		if (appVersion == null)
		{
			try
			{
				// On failure, "1" is returned without being cached, so the next call tries again.
				appVersion = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
			}
			catch (Exception ex)
			{
				DebugLog.logError(getPackageName(), "Error getting version sending 1 as defualt");
				return "1";
			}
		}

		return appVersion;
	}

	// handle crash
	private final Thread.UncaughtExceptionHandler exceptionHandler = new UncaughtExceptionListener(this);

}
