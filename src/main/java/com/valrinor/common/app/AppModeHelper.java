package com.valrinor.common.app;

/** The common app mode helper under this package's name. */
public class AppModeHelper extends com.valrinor.common.helper.AppModeHelper {
}
