/*
 * Supplies JSON configuration text that PAConfigCenter.init prefers over the bundled asset file.
 */
package com.taobao.android.activitytransition;

public interface IConfigProvider {
    String config();
}
