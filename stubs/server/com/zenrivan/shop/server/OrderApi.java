package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: orders, after-sales, addresses and picking.
 */
class OrderApi {

    static void register(ShopServer s) {
    }
}
