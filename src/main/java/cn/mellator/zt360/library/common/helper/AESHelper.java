/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key built from
 * the caller's string and a fixed IV built from the SIV constant. Encryption turns the content
 * into ciphertext and returns it as Base64 text without line breaks. Decryption reverses that: it
 * Base64-decodes first, then reads the plaintext as UTF-8. Cryptographic errors come back as
 * return values rather than exceptions: decrypt returns null, and encrypt returns null or an empty
 * string.
 */
package cn.mellator.zt360.library.common.helper;

import app.util.CommonUtils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    private static final String TAG = "AESHelper";
    private static final String SIV = "YOUR_16_BYTE_IV_";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * The key bytes are the UTF-8 encoding of aesKey, so it must encode to 16, 24 or 32 bytes;
     * otherwise init throws InvalidKeyException, which is caught, and null is returned.
     */
    public static String decrypt(String content, String aesKey) {
        // Decoding happens outside the try, so malformed Base64, which makes Base64.decode throw
        // IllegalArgumentException, reaches the caller instead of returning null.
        byte[] encryptContent = Base64.decode(content, Base64.DEFAULT);
        try {
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance(AESHelper.CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key, getIv());
            byte[] decryptContent = cipher.doFinal(encryptContent);
            return new String(decryptContent, StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                 | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            CommonUtils.logError(TAG, "AES解密报错:{}", e);
        }
        return null;
    }

    /**
     * Returns null when the cipher throws, an empty string when content or key has no bytes, and
     * otherwise Base64 (NO_WRAP) ciphertext. For example, 5 content bytes pad to one 16-byte
     * block, which encodes to 24 Base64 characters.
     */
    public static String encrypt(String content, String aesKey) {
        byte[] byteContent = content.getBytes();
        byte[] enCodeFormat = aesKey.getBytes();
        byte[] initParam = AESHelper.SIV.getBytes();
        byte[] cipherByte = null;

        //判断是否为空
        if (byteContent != null && byteContent.length != 0 && enCodeFormat != null && enCodeFormat.length != 0) {
            try {
                //创建密钥
                SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
                //创建密码器
                Cipher cipher = Cipher.getInstance(AESHelper.CIPHER_ALGORITHM);
                // 使用CBC模式，需要一个向量iv
                if (initParam != null && initParam.length != 0) {
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
                    cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
                } else {
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                }

                //加密操作
                cipherByte = cipher.doFinal(byteContent);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        byte[] result;
        if (cipherByte != null && cipherByte.length != 0) {
            //采用base64算法进行转码
            result = Base64.encode(cipherByte, Base64.NO_WRAP);
        } else {
            // Reached only when content or key was empty, because a cipher failure has already
            // returned null above.
            result = new byte[0];
        }
        return new String(result);
    }

    /**
     * A new spec is built from SIV's bytes on each call; CBC needs exactly 16 bytes, the AES block
     * size, or init throws InvalidAlgorithmParameterException.
     */
    private static IvParameterSpec getIv() {
        byte[] ivBytes = SIV.getBytes();
        return new IvParameterSpec(ivBytes);
    }
}
