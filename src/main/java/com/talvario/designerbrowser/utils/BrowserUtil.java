package com.talvario.designerbrowser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;

import org.json.JSONArray;
import org.json.JSONTokener;

public class BrowserUtil {

    /** The string resource "uik_icon_<name>" holding the icon font glyph, or 0. */
    public static int getIconFontId(String name) {
        Context context = com.talvario.appinfo.AppGlobals.getApplication();
        return context == null ? 0 : context.getResources().getIdentifier("uik_icon_" + name, "string", context.getPackageName());
    }

    /** The glyph of id (or "i") drawn white on a round dark badge, 20dp. */
    public static BitmapDrawable getIconFontDrawable(int id, Context context) {
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF666666);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        String glyph = id != 0 ? context.getString(id) : "i";
        canvas.drawText(glyph, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static float getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimension(value.data, context.getResources().getDisplayMetrics());
        }
        return 48 * context.getResources().getDisplayMetrics().density;
    }

    /** True when the url asks for no title bar (query hideNavBar=true/1/YES). */
    public static boolean checkNavBarHidden(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        String value = uri.getQueryParameter("hideNavBar");
        return "true".equalsIgnoreCase(value) || "1".equals(value) || "YES".equalsIgnoreCase(value);
    }

    /** Script giving a JSON object of the page's meta tags named in keys (content by name). */
    public static String getMetaDataScript(String[] keys) {
        return "(function(){var k=" + new JSONArray(java.util.Arrays.asList(keys))
                + ",r={};for(var i=0;i<k.length;i++){var m=document.querySelector('meta[name=\"'+k[i]+'\"]');"
                + "if(m){r[k[i]]=m.getAttribute('content');}}return JSON.stringify(r);})()";
    }

    /** evaluateJavascript hands back a JSON value: a quoted string is unquoted; null becomes "". */
    public static String cleanJsResult(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        try {
            Object v = new JSONTokener(value).nextValue();
            return v instanceof String ? (String) v : value;
        } catch (Exception e) {
            return value;
        }
    }
}
