/*
 * Two static helpers: loading a UTF-8 properties file from the classpath, and signing text with
 * HmacSHA1 into a Base64 string.
 */
package cn.cysalor.ih.imq;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tools {

	/**
	 * 从类路径(src/main/resources)读取配置文件(UTF-8), 文件不存在时抛出 IllegalArgumentException
	 */
	public static Properties loadProperties(String fileName) {
		Properties properties = new Properties();
		// try-with-resources closes the stream; getResourceAsStream returns null instead of
		// throwing for an absent name, which the next check turns into an error.
		try (InputStream in = Tools.class.getClassLoader().getResourceAsStream(fileName)) {
			if (in == null) {
				throw new IllegalArgumentException("Can not find " + fileName);
			}
			// A UTF-8 reader is used because Properties.load(InputStream) reads ISO-8859-1, which
			// would garble non-Latin values.
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (java.io.IOException e) {
			// The IOException is wrapped unchecked, so callers such as static field initialisers
			// need no try/catch.
			throw new IllegalArgumentException(e);
		}
		return properties;
	}

	/**
	 * HmacSHA1签名, 返回Base64字符串 (MQTT连接密码)
	 */
	public static String macSignature(String text, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
		// An empty secretKey makes SecretKeySpec throw IllegalArgumentException; a null text or
		// key throws NullPointerException.
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		// The result is always 28 characters: the 20-byte SHA-1 MAC encodes to 27 Base64
		// characters plus one '=' pad.
		return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}
}
