/*
 * The texts of a confirm dialog, as public fields with matching accessors. The dialog can be
 * cancelled unless cancelable is set to false.
 */
package com.valrinor.common.bean;

/** Texts of a confirm dialog. */
public class DialogBean {
    public String title;
    public String mess;
    public String positive;
    public String negative;
    /**
     * True by default, so a new dialog can be cancelled unless this is set to false.
     */
    public boolean cancelable = true;

    public DialogBean() {
    }

    /**
     * Leaves title null, so this constructor builds a dialog with no title unless setTitle is
     * called.
     */
    public DialogBean(String mess, String positive, String negative) {
        this.mess = mess;
        this.positive = positive;
        this.negative = negative;
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getMess() { return mess; }

    public void setMess(String mess) { this.mess = mess; }

    public String getPositive() { return positive; }

    public void setPositive(String positive) { this.positive = positive; }

    public String getNegative() { return negative; }

    public void setNegative(String negative) { this.negative = negative; }

    public boolean isCancelable() { return cancelable; }

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
}
