/*
 * Single host callback that returns the source page string, with no navigation methods.
 */
package com.valrinor.hsdesign.interf;

public interface IToolV2Conductor {

    String sourcePage();

}
