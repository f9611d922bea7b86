package com.dormelor.akura.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads values from properties files on the classpath.
 */
public class PropertyReader {

	private static final String PROPERTIES_EXTENSION = ".properties";

	/**
	 * Reads the value of a key in the classpath file fileName.properties.
	 * 
	 * @param fileName
	 * @param key
	 * @return the value, or null when the key is not in the file
	 */
	public static String getPropertyValue(String fileName, String key) {
		Properties properties = new Properties();
		// The file is read again on every call and must exist on the classpath. A missing resource
		// gives a null stream, which load rejects.
		try (InputStream input = PropertyReader.class.getClassLoader()
			.getResourceAsStream(fileName + PROPERTIES_EXTENSION)) {
			properties.load(input);
		} catch (IOException e) {
			// Read failures are rethrown unchecked, so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
		return properties.getProperty(key);
	}
}
