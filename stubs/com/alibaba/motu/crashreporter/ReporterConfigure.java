// Stand-in for the maker's crash reporter SDK (not served): reporter switches.
package com.alibaba.motu.crashreporter;

public class ReporterConfigure {
    public boolean enableDebug, enableDumpSysLog, enableDumpRadioLog, enableDumpEventsLog, enableCatchANRException, enableANRMainThreadOnly, enableDumpAllThread, enableDeduplication;

    public void setEnableDebug(boolean b) { enableDebug = b; }
    public void setEnableDumpSysLog(boolean b) { enableDumpSysLog = b; }
    public void setEnableDumpRadioLog(boolean b) { enableDumpRadioLog = b; }
    public void setEnableDumpEventsLog(boolean b) { enableDumpEventsLog = b; }
    public void setEnableCatchANRException(boolean b) { enableCatchANRException = b; }
    public void setEnableANRMainThreadOnly(boolean b) { enableANRMainThreadOnly = b; }
    public void setEnableDumpAllThread(boolean b) { enableDumpAllThread = b; }
}
