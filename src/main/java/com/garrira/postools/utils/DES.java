package com.garrira.postools.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES with a key made from a number: encrypt is the shared library's DES + Base64, decrypt turns
 * its output back.
 */
public class DES {
    private final String key;

    public DES(int keyNo) {
        key = String.format("%08d", keyNo);
    }

    public String encrypt(String data) {
        return com.garrira.maryuntvlib.utils.DES.encrypt(data, key);
    }

    /**
     * Returns null for empty or undecryptable input.
     */
    public String decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
