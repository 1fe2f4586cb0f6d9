// Stand-in for the maker's mtop SDK (not served): receives the stats of each finished call.
package mtopsdk.mtop.common;

import java.util.Map;

public interface MtopStatsListener {
    void onStats(Map<String, String> statsMap);
}
