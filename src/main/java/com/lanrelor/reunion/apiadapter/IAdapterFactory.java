package com.lanrelor.reunion.apiadapter;

/**
 * Hands out a channel's adapters.
 */
public interface IAdapterFactory {
    IUserAdapter adtUser();

    IActivityAdapter adtActivity();

    IPayAdapter adtPay();
}
