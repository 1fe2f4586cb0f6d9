/*
 * Session renewal result holding the session id, the expiry timestamp as text, and the user id.
 */
package com.talvario.valrinor.beans;

import java.io.Serializable;

public class HSRenewBean implements Serializable {
    public String sessionId;
    public String expiredTimestamp;
    public String userId;
}
