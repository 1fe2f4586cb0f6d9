// Stand-in for the maker's ACCS push SDK (not served): a push channel failure.
package com.taobao.accs;

public class AccsException extends Exception {
    public AccsException(String msg) { super(msg); }
}
