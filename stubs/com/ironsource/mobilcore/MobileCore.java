package com.ironsource.mobilcore;

import android.app.Activity;

/**
 * Stand-in for the MobileCore ad service, which no registry serves: only the members that Setting
 * and Out call. It shows no ad; asked for an interstitial, it prints one line.
 */
public class MobileCore {
	public enum LOG_TYPE {
		DEBUG
	}

	public enum AD_UNITS {
		INTERSTITIAL
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void showInterstitial(Activity activity, Object listener) {
		System.out.println("MobileCore stand-in: interstitial asked by "
				+ activity.getClass().getSimpleName() + ", none shown");
	}
}
