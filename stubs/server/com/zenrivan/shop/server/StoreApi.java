package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: my store: dashboard, settings, commission, withdrawals, accounts, store orders.
 */
class StoreApi {

    static void register(ShopServer s) {
    }
}
