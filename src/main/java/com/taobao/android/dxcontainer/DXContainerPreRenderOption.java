/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.taobao.android.dxcontainer;

public interface DXContainerPreRenderOption {
}
