/*
 * Marker type for custom panel operations; it declares no methods.
 */
package com.talvario.panel.custom;

public interface ICustomPanelOperation {
}
