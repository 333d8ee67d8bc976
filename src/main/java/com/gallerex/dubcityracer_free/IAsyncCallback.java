/*
 * Pairs a piece of work with a completion callback.
 */
package com.gallerex.dubcityracer_free;

public interface IAsyncCallback {

	void workToDo();

	void onComplete();

}
