/*
 * DES-encrypts a string with a key built from a password's bytes and returns the ciphertext as
 * Base64 text, or null when the input is empty or any step fails. main only prints one sample
 * encryption.
 */
package com.garrira.maryuntvlib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES {
    public static void main(String[] args) {
        String src = "1212121";
        String key = "1234567812345678";
        String enc = encrypt(src, key);
        try {
            System.out.println("加密后：" + enc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String encrypt(String datasource, String password) {
        String sr = null ;
        try {
            if(!TextUtils.isEmpty(datasource)) {
                SecureRandom random = new SecureRandom();
                // DESKeySpec uses only the first 8 bytes, so the sample key 1234567812345678
                // encrypts as 12345678; a password shorter than 8 bytes throws and the method
                // returns null.
                DESKeySpec desKey = new DESKeySpec(password.getBytes());
                //创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey securekey = keyFactory.generateSecret(desKey);
                //Cipher对象实际完成加密操作
                Cipher cipher = Cipher.getInstance("DES");
                //用密匙初始化Cipher对象
                cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
                //现在，获取数据并加密
                //正式执行加密操作
                sr = Base64.encodeToString(cipher.doFinal(datasource.getBytes()), Base64.DEFAULT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sr;
    }
}
