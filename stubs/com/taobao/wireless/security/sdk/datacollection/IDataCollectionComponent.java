// Stand-in for the maker's security guard SDK (not served): device and environment facts, AES-encrypted with a key from the caller.
package com.taobao.wireless.security.sdk.datacollection;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.ta.utdid2.device.UTDevice;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IDataCollectionComponent {
    private final Context context;

    public IDataCollectionComponent(Context context) { this.context = context; }

    public String getEncryptedDevAndEnvInfo(int type, String key) throws Exception {
        JSONObject info = new JSONObject();
        info.put("type", type);
        info.put("utdid", UTDevice.getUtdid(context));
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        info.put("package", context.getPackageName());
        info.put("ts", System.currentTimeMillis());
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(iv));
        byte[] enc = c.doFinal(info.toString().getBytes(StandardCharsets.UTF_8)), out = new byte[16 + enc.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(enc, 0, out, 16, enc.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
