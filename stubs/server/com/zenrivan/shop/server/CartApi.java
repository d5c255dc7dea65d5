package com.zenrivan.shop.server;

/**
 * Part of the shop server stand-in: the cart, checkout and the pay password.
 */
class CartApi {

    static void register(ShopServer s) {
    }
}
