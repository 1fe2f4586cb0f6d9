/*
 * Process-wide connect and socket timeouts in milliseconds used as request defaults; both stay -1
 * until assigned.
 */
package com.talvario.network;

/**
 * Mtop configuration
 *
 */

public class TalvarioMtopConfig {
    public static int CONNECT_TIME_OUT_MS = -1;
    public static int SOCKET_TIME_OUT_MS = -1;

    public static int getConnectTimeOut() {
        return CONNECT_TIME_OUT_MS;
    }

    public static int getSocketTimeOut() {
        return SOCKET_TIME_OUT_MS;
    }
}
