/*
 * Host callbacks: open the camera or gallery, call toEmptyV1 with a source, and report the source
 * page.
 */
package com.valrinor.hsdesign.interf;

public interface IToolV1Conductor {

    void toCamera();

    void toGallery();

    void toEmptyV1(String source);

    String sourcePage();

}
