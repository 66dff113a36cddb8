/*
 * HTTP helper that opens URLs in an external viewer, URL-encodes text as UTF-8 and performs
 * blocking GET requests that return the body as a UTF-8 string. On Android, get has to run off the
 * main thread, as Alipay does from its worker thread.
 */
package cn.pelmeno.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

class HTTP {
	static final String ALIPAY_DOWNLOAD = "http://download.example/cpbilling/alipay.jsp";
	private final Context context;

	public HTTP(Context context) {
		this.context = context;
	}

	void open(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}

	String encode(String string) throws UnsupportedEncodingException {
		return URLEncoder.encode(string, "utf-8");
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then decodes all bytes at once,
	 * so multibyte UTF-8 characters split across chunks stay intact.
	 */
	private String read(InputStream is) throws IOException {
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		while (true) {
			int len;
			if ((len = is.read(buffer)) == -1) {
				break;
			}
			bo.write(buffer, 0, len);
		}
		bo.flush();
		bo.close();
		return new String(bo.toByteArray(), "utf-8");
	}

	String get(String spec) throws IOException,
			MalformedURLException {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(spec).openConnection();
			// Only connecting is limited to 30 seconds; no read timeout is set.
			c.setConnectTimeout(30 * 1000);
			int responseCode = c.getResponseCode();
			// Any status of 400 or above becomes an IOException such as "404:Not Found"; lower
			// codes are read as the body.
			if (400 <= responseCode) {
				throw new IOException(responseCode + ":" + c.getResponseMessage());
			}
			BufferedInputStream is = new BufferedInputStream(c.getInputStream());
			return read(is);
		} finally {
			// disconnect runs in finally, after read has consumed the whole stream.
			c.disconnect();
		}
	}
}
