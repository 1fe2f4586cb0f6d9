/*
 * Copies an array of tag records into a read-only list that showExitHashTags stores as
 * mHashTagData.
 */
package com.valrinor.talvario.designing.hashtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SaveHashTagPresenter_$$ExternalSynthetic0 {
  public static List toUnmodifiableList(Object[] arr) {
    ArrayList<Object> arrayList = new ArrayList<Object>(arr.length);
    for (Object e : arr) {
        // A null element throws NullPointerException before the list is built, so no partial list
        // is ever returned.
        Objects.requireNonNull(e);
        arrayList.add(e);
    }
    return Collections.unmodifiableList(arrayList);
  }
}
