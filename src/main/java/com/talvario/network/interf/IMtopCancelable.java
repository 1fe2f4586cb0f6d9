/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.talvario.network.interf;

public interface IMtopCancelable {

}
