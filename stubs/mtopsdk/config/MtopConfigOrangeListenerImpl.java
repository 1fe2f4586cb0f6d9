// Stand-in for the maker's mtop SDK (not served): remote-config listener; no remote config exists here.
package mtopsdk.config;

public class MtopConfigOrangeListenerImpl {
}
