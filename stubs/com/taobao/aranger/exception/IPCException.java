// Stand-in for the maker's ARanger IPC SDK (not served): a cross-process call failure.
package com.taobao.aranger.exception;

public class IPCException extends Exception {
    public IPCException(String msg) { super(msg); }
}
