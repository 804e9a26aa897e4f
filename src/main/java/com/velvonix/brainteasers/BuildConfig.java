package com.velvonix.brainteasers;

public final class BuildConfig {
	
	public static final boolean DEBUG = false;
}
