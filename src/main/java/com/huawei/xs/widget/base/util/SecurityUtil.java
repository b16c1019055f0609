/*
 * Security helpers. decrypt and encrypt forward unchanged to AesCipher. generateRandomKey makes a
 * 128-bit AES key from a seeded SHA1PRNG and renders it through toHex as 16 hex characters, which
 * as text fit AesCipher's 16-byte key. xorStrings combines two strings byte by byte.
 */
package com.huawei.xs.widget.base.util;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class SecurityUtil
{
  public static String decrypt(String key, String data, String iv)
  {
    return AesCipher.decrypt(key, data, iv);
  }
  
  public static String encrypt(String key, String data, String iv)
  {
    return AesCipher.encrypt(key, data, iv);
  }
  
  public static String generateRandomKey()
  {
    byte[] raw = null;
    try
    {
      KeyGenerator kgen = KeyGenerator.getInstance("AES");
      SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
      // generateSeed takes a byte count, so this seeds with 128 bytes drawn from a second SHA1PRNG
      // instance.
      sr.setSeed(SecureRandom.getInstance("SHA1PRNG").generateSeed(128));
      kgen.init(128, sr);
      SecretKey skey = kgen.generateKey();
      raw = skey.getEncoded();
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {}
    // If either algorithm is unavailable raw stays null and the result is an empty string.
    return toHex(raw);
  }
  
  private static void appendHexByte(StringBuffer buf, byte b)
  {
    // The & 0xF mask removes sign extension from b >> 4; byte 0xA5 (-91) shifts to -6, masks to 10
    // and gives 'A', then '5'.
    buf.append("0123456789ABCDEF".charAt(b >> 4 & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
  }
  
  // Returns only the first 16 hex characters
  public static String toHex(byte[] buf)
  {
    if (buf != null)
    {
      StringBuffer result = new StringBuffer(2 * buf.length);
      for (int n = 0; n < buf.length; n++) {
        appendHexByte(result, buf[n]);
      }
      // A 16-byte key yields 32 characters and keeps the first 16; fewer than 8 bytes leaves under
      // 16 characters and substring throws StringIndexOutOfBoundsException.
      return result.toString().substring(0, 16);
    }
    return "";
  }
  
  // XORs the UTF-8 bytes, cycling the shorter input over the longer one
  public static String xorStrings(String string1, String string2)
  {
    // A null or empty argument on either side yields an empty string.
    if ((TextUtils.isEmpty(string1)) || (TextUtils.isEmpty(string2))) {
      return "";
    }
    try
    {
        byte[] b1 = string1.getBytes("UTF-8");
        byte[] b2 = string2.getBytes("UTF-8");
        int retLen = b1.length > b2.length ? b1.length : b2.length;
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < retLen; i++)
        {
          int temp;
          // Example: b1 = {1,2} and b2 = {3,4,5} give 1^3 = 2, 2^4 = 6, then i = 2 wraps b1 to
          // index 0 for 1^5 = 4.
          if (b1.length <= b2.length) {
            if (i >= b1.length) {
              temp = b1[(i % b1.length)] ^ b2[i];
            } else {
              temp = b1[i] ^ b2[i];
            }
          } else if (b1.length >= b2.length) {
            if (i >= b2.length) {
              temp = b1[i] ^ b2[(i % b2.length)];
            } else {
              temp = b1[i] ^ b2[i];
            }
          }
          else {
              temp = -1;
          }
          // Each XOR value becomes one char directly, so a negative value such as -1 turns into
          // char 0xFFFF.
          result.append((char)temp);
        }
        return result.toString();
    }
    catch (UnsupportedEncodingException e)
    {
      LogApi.d("XSSecurityUtil", "UnsupportedEncodingException " + e.getMessage());
    }
    return "";
  }
}
