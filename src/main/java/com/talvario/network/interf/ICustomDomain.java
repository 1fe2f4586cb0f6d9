/*
 * Supplies a domain string for each of the online, pre and test environments.
 */
package com.talvario.network.interf;

public interface ICustomDomain {

    //custom domain
    String onlineDomain();

    String preDomain();

    String testDomain();
}
