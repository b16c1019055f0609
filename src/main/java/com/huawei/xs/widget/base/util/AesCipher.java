/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. encrypt and decrypt both
 * turn the key string into a 16-byte key through toKeyBytes and use the iv string's bytes as the
 * IV. They then hand off to encryptBytes, which returns Base64 text, or to decryptBytes, which
 * Base64 input is decoded for first and which returns UTF-8 text. If the cipher step throws,
 * either path logs the error and returns null.
 */
package com.huawei.xs.widget.base.util;

import android.util.Base64;

import com.huawei.rcs.log.LogApi;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AesCipher
{
  

  private static String decryptBytes(byte[] key, byte[] data, byte[] iv)
  {
    String result = null;
    try
    {
      SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 2 is Cipher.DECRYPT_MODE; AES needs a 16-byte IV, so an iv string whose bytes are
      // another length makes init throw and the method return null.
      cipher.init(2, skeySpec, new IvParameterSpec(iv));
      byte[] decrypted = cipher.doFinal(data);
      result = new String(decrypted, "UTF-8");
    }
    catch (Exception e)
    {
      LogApi.e("XSSecurityUtil", "decrypt failed! ErrorMsg:" + e.getMessage());
    }
    return result;
  }

  static String decrypt(String key, String data, String iv)
  {
    byte[] keyBytes = toKeyBytes(key);
    byte[] dataBytes = Base64.decode(data, 0);
    byte[] content = iv.getBytes();
    return decryptBytes(keyBytes, dataBytes, content);
  }

  // Zero-padded or truncated to a 16-byte AES key
  private static byte[] toKeyBytes(String keyText)
  {
    // Example: key "abc" gives bytes 0x61 0x62 0x63 followed by 13 zero bytes.
    byte[] keyBytes = new byte[16];
    Arrays.fill(keyBytes, (byte)0);
    byte[] keyTextBytes = keyText.getBytes();
    int length = Math.min(keyBytes.length, keyTextBytes.length);
    System.arraycopy(keyTextBytes, 0, keyBytes, 0, length);
    return keyBytes;
  }

  static String encrypt(String key, String data, String iv)
  {
    byte[] keyBytes = toKeyBytes(key);
    byte[] dataBytes = data.getBytes();
    byte[] content = iv.getBytes();
    return encryptBytes(keyBytes, dataBytes, content);
  }

  private static String encryptBytes(byte[] key, byte[] data, byte[] iv)
  {
    String result = null;
    try
    {
      SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE.
      cipher.init(1, skeySpec, new IvParameterSpec(iv));
      byte[] encrypted = cipher.doFinal(data);
      // Flag 0 is Base64.DEFAULT, whose output can contain line breaks; replaceAll removes only
      // space characters.
      result = Base64.encodeToString(encrypted, 0).replaceAll(" ", "");
      LogApi.i("XSSecurityUtil", "encrypt String : " + result);
    }
    catch (Exception e)
    {
      result = null;
      
      LogApi.e("XSSecurityUtil", "encrypt failed! ErrorMsg:" + e.getMessage());
    }
    return result;
  }
}
