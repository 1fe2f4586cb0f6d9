/*
 * Host callbacks for opening the camera or the gallery, with no source page.
 */
package com.valrinor.hsdesign.interf;

public interface IToolV3Conductor {

    void toCamera();

    void toGallery();

}
