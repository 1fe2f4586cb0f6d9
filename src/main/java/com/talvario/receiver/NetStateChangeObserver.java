package com.talvario.receiver;

/**
 * Connected and disconnected are separate callbacks; only the connected one carries the network
 * type.
 */
public interface NetStateChangeObserver {
    /**
     * 网络连接时回调
     *
     * @param netStatus 网络类型
     */
    void onNetConnected(String netStatus);

    /**
     * 网络中断时回调
     */
    void onNetDisconnected();
}
