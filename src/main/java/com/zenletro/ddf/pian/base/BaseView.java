/*
 * Callers subclass it inline as the typed callback passed into each CPresenter method.
 */
package com.zenletro.ddf.pian.base;

/**
 * Receives one CPresenter reply: result with the parsed bean, or error when none arrived.
 */
public abstract class BaseView<T> {
    public abstract void result(T bean);

    public abstract void error();
}
