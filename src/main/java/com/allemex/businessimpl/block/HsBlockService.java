/*
 * Holds the callback contract that reports a block or unblock outcome.
 */
package com.allemex.businessimpl.block;

public class HsBlockService {


    public interface IBlockCallback {
        void onSuccess();

        void onError();

    }
}
