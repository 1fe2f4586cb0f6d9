// Stand-in for the maker's network SDK (not served): environment.
package anet.channel.entity;

public enum ENV {
    ONLINE, PREPARE, TEST;

    public static ENV valueOf(int env) {
        return env == 1 ? PREPARE : env == 2 ? TEST : ONLINE;
    }
}
