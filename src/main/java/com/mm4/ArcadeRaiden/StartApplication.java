/*
 * Application subclass whose onCreate only calls the superclass.
 */
package com.mm4.ArcadeRaiden;

import android.app.Application;

public class StartApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
