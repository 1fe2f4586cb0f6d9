/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

@Keep
public class SaveContestTagEvent {

}
