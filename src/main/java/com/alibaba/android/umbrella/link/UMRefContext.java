/*
 * Declares an empty public class in the link package, with no members.
 */
package com.alibaba.android.umbrella.link;

public class UMRefContext {

}
