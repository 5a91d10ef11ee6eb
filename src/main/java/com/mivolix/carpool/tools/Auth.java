/*
 * Builds an upload token: the access key, a signature and the encoded policy, joined by colons.
 * The signature is HMAC-SHA1 under the secret key, taken over the encoded policy.
 */
package com.mivolix.carpool.tools;

import android.util.Base64;

import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 七牛上传凭证：AccessKey、对上传策略的 HMAC-SHA1 签名和上传策略，后两者为 URL 安全的 Base64
 */
public class Auth {
	private final String accessKey;
	private final String secretKey;

	private Auth(String accessKey, String secretKey) {
		this.accessKey = accessKey;
		this.secretKey = secretKey;
	}

	public static Auth create(String accessKey, String secretKey) {
		return new Auth(accessKey, secretKey);
	}

	/**
	 * 上传到 bucket、一小时内有效的凭证
	 */
	public String uploadToken(String bucket) {
		try {
			// The deadline is in Unix seconds, one hour after now.
			String policy = new JSONObject().put("scope", bucket)
					.put("deadline", System.currentTimeMillis() / 1000 + 3600).toString();
			// Uses the URL-safe alphabet without line breaks, for both the policy and the
			// signature.
			int flags = Base64.URL_SAFE | Base64.NO_WRAP;
			String encoded = Base64.encodeToString(policy.getBytes("UTF-8"), flags);
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
			return accessKey + ":" + Base64.encodeToString(mac.doFinal(encoded.getBytes("UTF-8")), flags) + ":" + encoded;
		} catch (Exception e) {
			// Encoding, algorithm, key and JSON errors are rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
