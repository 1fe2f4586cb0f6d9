package com.valrinor.common.tools;

/** The common collection helper under this package's name. */
public class CollectionUtils extends com.valrinor.common.utils.CollectionUtils {
}
