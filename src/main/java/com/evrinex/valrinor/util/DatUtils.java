/*
 * Decrypts an AES/CBC payload whose key and IV are derived from a GUID. makeKeyAndCallDecrypt
 * normalizes the GUID and uses its characters from index 16 on as the IV bytes. It joins a prefix
 * built by stringTransform from the two Constants tables with the GUID to form a hex string, which
 * hexStringToByteArray turns into the key for decrypt. Any failure along the way is printed and
 * logged, and the method returns null.
 */
package com.evrinex.valrinor.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DatUtils {

    public static byte[] makeKeyAndCallDecrypt(byte[] encrypted, String guid) {
        
        byte[] decrypted = null;
        
        try{
            // Drops everything from the first underscore on, then the dashes; for example
            // "AB-CD_x" becomes "ABCD".
            guid = guid.split("_")[0].replace("-", ""); //if stored GUID was with extension. Throw the extension
            guid = guid.toLowerCase();
            
            // A 32-digit hex GUID leaves 16 characters, which is the 16-byte IV size AES requires;
            // other lengths make the cipher init throw, and the catch below handles that.
            byte[] iv = guid.substring(16).getBytes("ASCII");
            
            String part = stringTransform(Constants.KEY_AS_INT_ARRAY) + guid;
            
            byte[] key = DatUtils.hexStringToByteArray(part);
            
            decrypted = DatUtils.decrypt(key, iv, encrypted);
        }
        catch (Exception ex){
            ex.printStackTrace();
            Log.d("_TESTING_", "Error on decryption of: " + guid);
        }
        
        return decrypted;
    }
    
    public static String stringTransform(int[] keyAsInt) {
        char[] result = new char[keyAsInt.length];
        for(int i=0; i<keyAsInt.length; i++) {
            // Pairs the two tables index by index, so KEY_XOR must be at least as long as the int
            // array.
            result[i] = (char)(keyAsInt[i]^Constants.KEY_XOR[i]);
        }
        return String.valueOf(result);
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] encrypted) throws Exception {
        
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/ISO10126PADDING");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        byte[] decrypted = cipher.doFinal(encrypted);

        return decrypted;
    }
    
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits becomes one byte; for example "a3" gives (10 << 4) + 3 =
            // 0xa3.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                                 + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }
}
