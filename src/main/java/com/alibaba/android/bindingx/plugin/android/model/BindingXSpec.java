/*
 * Declares an empty public model class with no fields or methods.
 */
package com.alibaba.android.bindingx.plugin.android.model;

public class BindingXSpec {

}
