/*
 * Callbacks for a task run in three steps: before, background, after.
 */
package com.valrinor.talvario.helpers.interfaces;

public interface IAsyncTaskHandler {
    void onPreExecute();

    Object doInBackground(Object... voids);

    void onPostExecute(Object o);
}
