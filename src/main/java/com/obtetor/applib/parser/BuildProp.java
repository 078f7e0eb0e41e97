/*
 * Loads the system partition's build.prop into a Properties object and answers key lookups from
 * it. getInstance builds a fresh instance on every call, so the file is reread each time. Any
 * IOException from opening or loading the file goes to the caller.
 */
package com.obtetor.applib.parser;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads properties from build.prop
 */
public class BuildProp {

	private final Properties props;

	private BuildProp() throws IOException {
		InputStream is = new FileInputStream(new File(
				Environment.getRootDirectory(), "build.prop"));
		props = new Properties();
		props.load(is);
		is.close();
	}

	public static BuildProp getInstance() throws IOException {
		return new BuildProp();
	}

	public String getProperty(String key) {
		return props.getProperty(key);
	}

	public String getPropertyOrDefault(String key, String str) {
		return props.getProperty(key, str);
	}

}
