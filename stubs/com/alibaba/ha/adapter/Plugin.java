// Stand-in for the maker's HA SDK (not served): the parts the HA adapter can start.
package com.alibaba.ha.adapter;

public enum Plugin { crashreporter, ut, tlog, telescope, onlineMonitor, apm }
