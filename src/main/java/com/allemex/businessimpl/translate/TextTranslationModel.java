/*
 * Holds the state of one piece of text that can be shown as its original or as a translation. It
 * stores the original, a translation that is filled in later, and a display status.
 * TranslateTextManager changes the status and TranslateTextView renders it.
 */
package com.allemex.businessimpl.translate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class TextTranslationModel {
    public enum Status{
        ShowOrigin,Translating,ShowTranslation;

        /**
         * Flips between the two display states. Translating is returned unchanged, so a toggle
         * during a pending request leaves that state alone.
         */
        public Status toggle(){
            if(this==ShowOrigin){
                return ShowTranslation;
            }
            if(this==ShowTranslation){
                return ShowOrigin;
            }
            return this;
        }
    }
    public String origin;
    public String translation;
    @NonNull
    public Status status = Status.ShowOrigin;

    public TextTranslationModel(){

    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean hasTranslation(){
        // A null or empty translation counts as none, which makes the manager send a request
        // instead of showing it.
        return !TextUtils.isEmpty(translation);
    }



    public void setStatus(@NonNull Status status) {
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }
}
