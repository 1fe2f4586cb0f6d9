/*
 * Keeps three vendor catalogues for colors, floor tiles and wallpapers, each parsed by fastjson
 * from JSON text embedded in the class into a JSONObject. Each catalogue maps a vendor display
 * name to an object with three string fields: "icon", "url" and "json_url". The three public
 * static fields are the shared state. init() fills all of them eagerly and unconditionally, while
 * each getter parses its own copy of the same text only when its field is still null. Callers can
 * therefore use the getters without ever calling init(), but a later init() replaces whatever
 * objects the getters had already handed out.
 */
package com.evrinex.valrinor.util.parsedObjects;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Has only static members, and nothing here touches the network or files: the catalogues exist as
 * soon as the text is parsed, and the addresses inside are plain strings passed on to whoever
 * reads them. Each JSON literal is written twice, once in init() and once in its getter. The two
 * copies must stay identical, or the data a caller sees will depend on which of the two paths ran
 * first in the process.
 */
public class LocalVendors {

    /**
     * Color vendor map with two entries, null until init() or getColorVendors() runs. It is public
     * and non-final, so any code can reassign it or set it back to null; a null makes
     * getColorVendors() parse the literal again on its next call.
     */
    public static JSONObject COLOR_VENDORS;
    /**
     * Floor-tile vendor map with thirteen entries, following the same null-means-reparse rule
     * through getFloorVendors().
     */
    public static JSONObject FLOOR_VENDORS;
    /**
     * Wallpaper vendor map with seven entries, rebuilt by getWallpaperVendors() whenever that
     * method finds it null.
     */
    public static JSONObject WALLPAPER_VENDORS;

    /**
     * Parses the three literals in a fixed order (color, floor, wallpaper) and assigns each field
     * without checking whether it is already set, so every call allocates three new objects. A
     * reference a caller obtained earlier keeps pointing at the old object: entries added or
     * removed through it no longer show in the field, and later readers get fresh, unmodified
     * data.
     */
    public static void init() {
        // Fastjson throws a JSONException on malformed text. If this first parse failed, no field
        // would change. If the floor or wallpaper literal failed instead, the fields parsed before
        // it would already be replaced and the later ones would stay as they were, leaving a mix
        // of old and new maps.
        COLOR_VENDORS = JSON.parseObject(
                "{\n" +
                        "    \"mythic paint\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/Mythic_Logo_android.jpg\",\n" +
                        "      \"url\": \"http://www.paint-vendor-one.example/file/en/product.php?page=product\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/colorPalette_Mythic_paint.json\"\n" +
                        "    },\n" +
                        "    \"Sherwin paint\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/sherwin_williams_logo_android.jpg\",\n" +
                        "      \"url\": \"https://www.paint-vendor-two.example/painting-contractors\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/colorPalette_Sherwin_williams.json\"\n" +
                        "    }\n" +
                        "  }");
        // Thirteen entries, several of which share the same "url" value, so that field cannot tell
        // vendors apart, while every "json_url" here is distinct. Most keys are non-ASCII text,
        // and a lookup only matches with the exact same Unicode string.
        FLOOR_VENDORS = JSON.parseObject(
                "{\n" +
                        "    \"Mirage Floors\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/mirage/Mirage_Logo_android.jpg\",\n" +
                        "      \"url\": \"http://www.floor-vendor-one.example/ENG/\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles-mirage.json\"\n" +
                        "    },\n" +
                        "    \"Margaritelli Floors\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/margaritelli/margaritelli1.jpg\",\n" +
                        "      \"url\": \"https://www.floor-vendor-two.example/en/atelier\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles-margaritelli.json\"\n" +
                        "    },\n" +
                        "    \"德尔地板\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/deer/deer.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_deer.json\"\n" +
                        "    },\n" +
                        "    \"得高\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/degao/degao.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_degao.json\"\n" +
                        "    },\n" +
                        "    \"箭牌\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/jianpai/jianpai.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_jianpai.json\"\n" +
                        "    },\n" +
                        "    \"CasaItaliana\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/casaitaliana/casaitaliana1.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_casaitaliana.json\"\n" +
                        "    },\n" +
                        "    \"卢森\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/lusen/lusen.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_lusen.json\"\n" +
                        "    },\n" +
                        "    \"马可波罗\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/makeboluo/makeboluo.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_makeboluo.json\"\n" +
                        "    },\n" +
                        "    \"蒙娜丽莎\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/mengnalisha/mengnalisha.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_mengnalisha.json\"\n" +
                        "    },\n" +
                        "    \"明禾吉利\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/minghejili/minghejili.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_minghejili.json\"\n" +
                        "    },\n" +
                        "    \"生活家\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/shenghuojia/shenghuojia.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_shenghuojia.json\"\n" +
                        "    },\n" +
                        "    \"Boen\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/boen/boen.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_boen.json\"\n" +
                        "    },\n" +
                        "    \"塞尚\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/saishang/saishang.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_saishang.json\"\n" +
                        "    }\n" +
                        "  }");
        // Seven entries whose keys contain spaces, capitals and '&'. Map lookups compare the whole
        // key exactly and case-sensitively, so a name with different spacing or case returns null
        // from getJSONObject. The "icon" values mostly end in .jpg but one ends in .png, and they
        // sit under two different directory names, so no icon path can be built from a pattern.
        WALLPAPER_VENDORS = JSON.parseObject(
                "{\n" +
                        "    \"OSBORNE & LITTLE\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/OSBORNE_LITTLE/osborne_little_logo_android.jpg\",\n" +
                        "      \"url\": \"http://www.wallpaper-vendor-one.example/\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-OSBORNE_LITTLE.json\"\n" +
                        "    },\n" +
                        "    \"Cole & Son\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/cole_son/cole_and_son_android.jpg\",\n" +
                        "      \"url\": \"http://www.wallpaper-vendor-two.example/en/\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-cole_son.json\"\n" +
                        "    },\n" +
                        "    \"Koroseal\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/KorosealWallpapers/logo_koroseal_android.jpg\",\n" +
                        "      \"url\": \"http://www.wallpaper-vendor-three.example/\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-koroseal.json\"\n" +
                        "    },\n" +
                        "    \"Sherwin\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/SherwinWallpapers/sherwin_williams_logo_android.jpg\",\n" +
                        "      \"url\": \"http://www.paint-vendor-two.example/\",\n" +
                        "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-sherwin.json\"\n" +
                        "    },\n" +
                        "    \"Cotto\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/CottoWallpapers/cotto-logo.png\",\n" +
                        "      \"url\": \"http://www.paint-vendor-two.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpapers-cotto.json\"\n" +
                        "    },\n" +
                        "    \"格莱美\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/gelaimei/gelaimei.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpaper_gelaimei.json\"\n" +
                        "    },\n" +
                        "    \"索弗仑\": {\n" +
                        "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/suofolun/suofolun.jpg\",\n" +
                        "      \"url\": \"http://www.design-app.example/\",\n" +
                        "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpaper_suofolun.json\"\n" +
                        "    }\n" +
                        "  }");
    }

    /**
     * Returns the shared color map, building it on first use when neither init() nor an earlier
     * call has set the field. The result is the field itself, not a copy. A caller that adds or
     * removes entries therefore changes what every later caller receives, until init() or a
     * reassignment replaces the object.
     */
    public static JSONObject getColorVendors() {
        // Only null triggers parsing. An empty JSONObject assigned from elsewhere is returned as
        // is, with no entries, and is never refilled here.
        if (COLOR_VENDORS == null) {
            // Same text as the color literal in init(). Suppose a third vendor is added only in
            // init(): a process that calls init() then sees three vendors, while one that only
            // goes through this getter sees two. Edits must go into both copies.
            COLOR_VENDORS = JSON.parseObject(
                    "{\n" +
                            "    \"mythic paint\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/Mythic_Logo_android.jpg\",\n" +
                            "      \"url\": \"http://www.paint-vendor-one.example/file/en/product.php?page=product\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/colorPalette_Mythic_paint.json\"\n" +
                            "    },\n" +
                            "    \"Sherwin paint\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/sherwin_williams_logo_android.jpg\",\n" +
                            "      \"url\": \"https://www.paint-vendor-two.example/painting-contractors\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/ColorFiles/colorPalette_Sherwin_williams.json\"\n" +
                            "    }\n" +
                            "  }");
        }
        // Non-null once the branch has run, because the literal is a non-empty object; a parse
        // error would throw before this return and leave the field null for the next call to
        // retry.
        return COLOR_VENDORS;
    }

    /**
     * Lazy accessor for the thirteen floor-tile vendors, with the same first-use parsing,
     * shared-instance return and retry-after-null behaviour as getColorVendors().
     */
    public static JSONObject getFloorVendors() {
        // An init() call made before this point makes the branch a no-op, and the object init()
        // built is what gets returned.
        if (FLOOR_VENDORS == null) {
            // Duplicate of the floor literal in init(): both must list the same thirteen keys with
            // the same three field values per key, or results differ by call path.
            FLOOR_VENDORS = JSON.parseObject(
                    "{\n" +
                            "    \"Mirage Floors\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/mirage/Mirage_Logo_android.jpg\",\n" +
                            "      \"url\": \"http://www.floor-vendor-one.example/ENG/\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles-mirage.json\"\n" +
                            "    },\n" +
                            "    \"Margaritelli Floors\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/margaritelli/margaritelli1.jpg\",\n" +
                            "      \"url\": \"https://www.floor-vendor-two.example/en/atelier\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles-margaritelli.json\"\n" +
                            "    },\n" +
                            "    \"德尔地板\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/deer/deer.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_deer.json\"\n" +
                            "    },\n" +
                            "    \"得高\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/degao/degao.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_degao.json\"\n" +
                            "    },\n" +
                            "    \"箭牌\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/jianpai/jianpai.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_jianpai.json\"\n" +
                            "    },\n" +
                            "    \"CasaItaliana\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/casaitaliana/casaitaliana1.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_casaitaliana.json\"\n" +
                            "    },\n" +
                            "    \"卢森\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/lusen/lusen.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_lusen.json\"\n" +
                            "    },\n" +
                            "    \"马可波罗\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/makeboluo/makeboluo.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_makeboluo.json\"\n" +
                            "    },\n" +
                            "    \"蒙娜丽莎\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/mengnalisha/mengnalisha.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_mengnalisha.json\"\n" +
                            "    },\n" +
                            "    \"明禾吉利\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/minghejili/minghejili.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_minghejili.json\"\n" +
                            "    },\n" +
                            "    \"生活家\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/shenghuojia/shenghuojia.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_shenghuojia.json\"\n" +
                            "    },\n" +
                            "    \"Boen\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/boen/boen.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_boen.json\"\n" +
                            "    },\n" +
                            "    \"塞尚\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/saishang/saishang.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/FloortileFiles/floortiles_saishang.json\"\n" +
                            "    }\n" +
                            "  }");
        }
        // A typical read is getFloorVendors().getJSONObject(name).getString("json_url"). With a
        // name that is not a key, getJSONObject returns null and the chained getString throws a
        // NullPointerException, so callers that take names from outside should check containsKey
        // first.
        return FLOOR_VENDORS;
    }

    /**
     * Lazy accessor for the seven wallpaper vendors. It parses the literal below only while the
     * field is null and otherwise returns the same shared object that init() or an earlier call
     * stored.
     */
    public static JSONObject getWallpaperVendors() {
        // Checked on every call, so clearing WALLPAPER_VENDORS from outside forces a fresh parse
        // of the unmodified literal here.
        if (WALLPAPER_VENDORS == null) {
            // Must match the wallpaper literal in init() key for key and field for field. Changing
            // a vendor's "json_url" in only one copy would make the address a caller gets depend
            // on whether init() ran before the first call to this getter.
            WALLPAPER_VENDORS = JSON.parseObject(
                    "{\n" +
                            "    \"OSBORNE & LITTLE\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/OSBORNE_LITTLE/osborne_little_logo_android.jpg\",\n" +
                            "      \"url\": \"http://www.wallpaper-vendor-one.example/\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-OSBORNE_LITTLE.json\"\n" +
                            "    },\n" +
                            "    \"Cole & Son\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/cole_son/cole_and_son_android.jpg\",\n" +
                            "      \"url\": \"http://www.wallpaper-vendor-two.example/en/\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-cole_son.json\"\n" +
                            "    },\n" +
                            "    \"Koroseal\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/KorosealWallpapers/logo_koroseal_android.jpg\",\n" +
                            "      \"url\": \"http://www.wallpaper-vendor-three.example/\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-koroseal.json\"\n" +
                            "    },\n" +
                            "    \"Sherwin\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/SherwinWallpapers/sherwin_williams_logo_android.jpg\",\n" +
                            "      \"url\": \"http://www.paint-vendor-two.example/\",\n" +
                            "      \"json_url\": \"http://static-cdn.example/ConfigFiles/Ver_1/WallpapersAndroid/wallpapers-sherwin.json\"\n" +
                            "    },\n" +
                            "    \"Cotto\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/CottoWallpapers/cotto-logo.png\",\n" +
                            "      \"url\": \"http://www.paint-vendor-two.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpapers-cotto.json\"\n" +
                            "    },\n" +
                            "    \"格莱美\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/gelaimei/gelaimei.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpaper_gelaimei.json\"\n" +
                            "    },\n" +
                            "    \"索弗仑\": {\n" +
                            "      \"icon\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/suofolun/suofolun.jpg\",\n" +
                            "      \"url\": \"http://www.design-app.example/\",\n" +
                            "      \"json_url\": \"https://static-cdn.example/ConfigFiles/Ver_1/WallpaperFiles/wallpaper_suofolun.json\"\n" +
                            "    }\n" +
                            "  }");
        }
        // Returns the field, not a copy. Callers that modify the map share those changes with
        // every later caller in the process.
        return WALLPAPER_VENDORS;
    }

}
