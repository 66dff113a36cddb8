/*
 * Verifies a pay result by cutting out the signed content and the signature by their markers. The
 * content is checked with SHA256withRSA over its UTF-8 bytes, using the fixed public key, and the
 * outcome is reduced to 0 or 1.
 */
package cn.pelmeno.billing;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature that a pay result of the Alipay payment service carries: the content of its
 * result={...} part ends with &sign="..." over what stands before it.
 */
class ResultChecker {
	/**
	 * Base64 of an X.509 SubjectPublicKeyInfo, decoded again on every call.
	 */
	private static final String ALIPAY_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCS+9P/1hxZ8jmO4C8EuFrA/U5iVW/i7awtSsY5kj2UTEDvEzUfsmjD2FE+wFJMhFlbMKiG5WweyXof5opG9jpJFnQapCPUCVBNs2knS8p8Ev9zQR8xw0tnVTFq7WvMuaocfOOLA+htIWJaDIeJ7VqMtCICRgoieq2ii2EOm03sBwIDAQAB";
	private static final String RESULT = ";result={";
	private static final String SIGN = "&sign=\"";
	private final String payResult;

	ResultChecker(String payResult) {
		this.payResult = payResult;
	}

	/**
	 * 1 when the signed part of the result does not verify with the payment service's public key;
	 * 0 when it verifies, or when nothing is signed (a cancelled payment).
	 */
	int checkSign() {
		int start = payResult.indexOf(RESULT);
		int sign = payResult.lastIndexOf(SIGN);
		// A result with no result part, or with no sign marker after it, is not checked. For
		// "resultStatus={6001};memo={…};result={}", start is found but sign is -1, which is below
		// start, so the method returns 0.
		if (start < 0 || sign < start) {
			return 0;
		}
		try {
			// The content runs from just after "result={" up to the last &sign=" and excludes both
			// markers.
			String content = payResult.substring(start + RESULT.length(), sign);
			// If the closing "} is missing, lastIndexOf gives -1 and substring throws; the catch
			// turns that into 1, as it does for bad Base64 or a signature of the wrong length.
			String signature = payResult.substring(sign + SIGN.length(), payResult.lastIndexOf("\"}"));
			Signature verifier = Signature.getInstance("SHA256WithRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(ALIPAY_PUBLIC_KEY, Base64.DEFAULT))));
			verifier.update(content.getBytes("utf-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
