/*
 * Downloads the whole body at a URL and parses it as one JSON object. fromjson reads the body in
 * 4096-byte chunks and decodes it as UTF-8.
 */
package com.ads.made;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MainG {

	public JSONObject fromjson(String url) throws JSONException {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			return new JSONObject(body.toString("UTF-8"));
		} catch (IOException e) {
			// Callers handle a single exception type: I/O failures are rethrown here, and a body
			// that is not JSON throws from the constructor.
			throw new JSONException("Could not download " + url + ": " + e);
		}
	}
}
