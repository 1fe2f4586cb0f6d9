// Stand-in for the maker's WindVane hybrid SDK (not served): scripts run on pages whose url matches a pattern.
package android.taobao.windvane.jspatch;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class WVJsPatch {
    private static final WVJsPatch INSTANCE = new WVJsPatch();
    private final Map<Pattern, String> rules = new LinkedHashMap<>();

    public static WVJsPatch getInstance() { return INSTANCE; }

    /** patch: a JSON object {"url regex": "script", ...}; empty clears the rules. */
    public synchronized void config(String patch) {
        rules.clear();
        if (patch == null || patch.trim().isEmpty()) return;
        try {
            JSONObject o = new JSONObject(patch);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) { String k = it.next(); rules.put(Pattern.compile(k), o.optString(k)); }
        } catch (Exception ignored) {}
    }

    public synchronized List<String> scriptsFor(String url) {
        List<String> out = new ArrayList<>();
        if (url != null) for (Map.Entry<Pattern, String> e : rules.entrySet()) if (e.getKey().matcher(url).find()) out.add(e.getValue());
        return out;
    }
}
