/*
 * Marker type for carousel scrolling strategies; it declares no methods.
 */
package com.talvario.commonview.carousel;

public interface CarouselScroller {
}
