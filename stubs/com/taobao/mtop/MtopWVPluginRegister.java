// Stand-in for the maker's mtop web bridge (not served): would register the web view's mtop plugin; web pages here get no mtop bridge.
package com.taobao.mtop;

public class MtopWVPluginRegister {
    public static void register() {
    }
}
