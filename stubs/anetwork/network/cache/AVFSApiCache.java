// Stand-in for the maker's network SDK (not served): API cache store handed to mtop; nothing is cached here.
package anetwork.network.cache;

public class AVFSApiCache {
}
