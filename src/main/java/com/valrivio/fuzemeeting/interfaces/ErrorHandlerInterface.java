/*
 * Single callback through which shared code hands an error text to the screen that displays it.
 */
package com.valrivio.fuzemeeting.interfaces;

/**
 * Implemented by screens that show an error text in their own form. An empty message clears the
 * error.
 */
public interface ErrorHandlerInterface {
    void onError(String msg);
}
